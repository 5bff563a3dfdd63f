/*
 * Records the field fill results of one Stage and is stamped with its creation time;
 * BookDataFlow.summarize reads its fields and flagged records.
 */
package app.flow

/**
 * 阶段数据流追踪相关数据类
 *
 * Stage-级别数据流追踪器，用来追踪单个阶段内字段填充和数据变更。
 */
class StageDataFlow(
    val stage: Stage,
    val fields: MutableList<FieldFillRecord>
) {
    /**
     * This value takes part in equals and hashCode, so stages with equal fields that were created
     * in different milliseconds compare unequal.
     */
    val startTime: Long = System.currentTimeMillis()

    /**
     * Filters the mutable list at call time, so records added later are included.
     */
    fun getFlaggedFields(): List<FieldFillRecord> = fields.filter { it.isError }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StageDataFlow) return false
        return stage == other.stage && fields == other.fields && startTime == other.startTime
    }

    override fun hashCode(): Int {
        var result = stage.hashCode()
        result = result * 31 + fields.hashCode()
        result = result * 31 + startTime.hashCode()
        // endTime 恒为 null，哈希贡献为 0
        return result * 31
    }

    override fun toString(): String {
        return "StageDataFlow(stage=$stage, fields=$fields, startTime=$startTime, endTime=null)"
    }
}
