/*
 * Maps a list index to its item, then to the key keyOf derives.
 */
package io.legado.app.ui.book.source.check

// 按索引取出条目，交给 keyOf 计算列表项的 key。
class ItemKeyLambda(
    val keyOf: (BackupSummaryItemLike) -> Any,
    val items: List<BackupSummaryItemLike>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return keyOf(items.get(index))
    }
}
