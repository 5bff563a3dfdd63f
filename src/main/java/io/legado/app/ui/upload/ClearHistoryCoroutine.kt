/*
 * Deletes all upload history, reloads the statistics, then posts a success message with the
 * deleted count.
 */
package io.legado.app.ui.upload

internal class ClearHistoryCoroutine(
    val model: DirectLinkUploadViewModel,
) {
    suspend operator fun invoke(): Unit {
        val deleted = model.uploadManager.uploadHistoryDao.deleteAll()
        model.loadStats()
        model.messageState.value = ImportSuccessMessage("已清除 $deleted 条历史记录")
    }
}
