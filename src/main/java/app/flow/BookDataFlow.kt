/*
 * Summarizes a book's extraction flow across its stages and gives each instance its own identity:
 * a random flowId and a creation timestamp. summarize() walks every StageDataFlow, counting the
 * field records whose originalValue differs from result and the records each stage flags as
 * errors, then formats a Chinese summary string. equals and hashCode include flowId and startTime,
 * so two flows built from identical arguments still compare unequal.
 */
package app.flow

import java.util.UUID

/**
 * 数据流追踪相关数据类
 *
 * Book-级别数据流追踪器，记录各阶段与字段填充细节。
 */
data class BookDataFlow(
    val bookUrl: String?,
    val bookName: String?,
    val author: String?,
    val stages: List<StageDataFlow>,
    val sourceUrl: String?,
    val sourceName: String?
) {
    /**
     * These are declared in the body, not the constructor, so copy() gets a fresh id and time, and
     * the copy is never equal to its source.
     */
    val flowId: String = UUID.randomUUID().toString()
    val startTime: Long = System.currentTimeMillis()

    fun summarize(): String {
        // Only the list size is kept, so the stage pairing just shapes the list. != uses equals,
        // so a record with both values null counts as unchanged.
        val changedFields = stages.flatMap { stage ->
            stage.fields
                .filter { record -> record.originalValue != record.result }
                .map { record -> Pair(stage.stage, record) }
        }.size

        val ruleErrors = stages.flatMap { stage ->
            stage.getFlaggedFields().map { record -> Pair(stage.stage, record) }
        }.size

        val stageCount = stages.size

        // Example: 3 stages, 2 changed and 1 flagged give 共3个阶段，2个字段变更，1个错误; with zero errors the
        // error clause is dropped.
        val errorsPart = if (ruleErrors > 0) "，${ruleErrors}个错误" else ""
        return "共${stageCount}个阶段，${changedFields}个字段变更${errorsPart}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookDataFlow) return false
        return flowId == other.flowId && bookUrl == other.bookUrl && bookName == other.bookName &&
            author == other.author && sourceUrl == other.sourceUrl && sourceName == other.sourceName &&
            stages == other.stages && startTime == other.startTime
    }

    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = result * 31 + (bookUrl?.hashCode() ?: 0)
        result = result * 31 + (bookName?.hashCode() ?: 0)
        result = result * 31 + (author?.hashCode() ?: 0)
        result = result * 31 + (sourceUrl?.hashCode() ?: 0)
        result = result * 31 + (sourceName?.hashCode() ?: 0)
        result = result * 31 + stages.hashCode()
        result = result * 31 + startTime.hashCode()
        // endTime 恒为 null，哈希贡献为 0
        return result * 31
    }

    override fun toString(): String {
        return "BookDataFlow(id=$flowId, bookUrl=$bookUrl, bookName=$bookName, author=$author, sourceUrl=$sourceUrl, sourceName=$sourceName, stages=$stages, startTime=$startTime, endTime=null)"
    }
}
