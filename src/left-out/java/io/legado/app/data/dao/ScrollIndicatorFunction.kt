/*
 * Holds several callbacks keyed by `$kind`, where `$key` and `$deadLine` take a different meaning
 * in each. Kinds 0–2 pass them to DAO calls, and kind 3 draws a thin scroll thumb over list
 * content through a ContentDrawScope. Any other kind fills the bookshelf import dialog with an
 * edit field and OK, cancel and select-file buttons. The OK button is a DaoOrDialogFunction of
 * kind 1, so pressing it reads that same edit field and imports its text.
 */
package io.legado.app.data.dao

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection

import io.legado.app.R
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.ui.main.bookshelf.BaseBookshelfFragment
import io.legado.app.ui.main.bookshelf.SelectFileClickListener

import functions.LogClickHandler

import dialogs.AlertBuilder
import dialogs.AlertScope

import vectorpath.AlertUtils

class ScrollIndicatorFunction(
    val `$key`: Any?,
    val `$deadLine`: Long,
    val `$kind`: Int
) : LogClickHandler {
    override fun invoke(p0: Any?): Any? =
        when (`$kind`) {
        0 -> { // 0
            // In kinds 0–2, `$deadLine` is passed through unchanged as the second argument.
            CacheDao_Impl.queryByKey(`$key` as String, `$deadLine`, p0 as SQLiteConnection)
        }

        1 -> { // 1
            DirectLinkUploadRuleDao_Impl.performById(`$key` as DirectLinkUploadRuleDao_Impl
            , `$deadLine`, p0 as ad.f_2)
        }

        2 -> { // 2
            ServerDao_Impl.runGet(`$key` as ServerDao_Impl
            , `$deadLine`, p0 as SQLiteConnection)
        }

        3 -> { // 3
            /**
             * 右侧滚动指示条修饰器
             */
            val state = `$key` as LazyListState

            val scope = p0 as ContentDrawScope

            // Content is drawn first so the thumb paints over it.
            scope.drawContent()

            val totalItems = state.layoutInfo.totalItemsCount
            // An empty list draws no thumb, which also keeps the visible/total ratio below from
            // dividing by zero.
            if (totalItems > 0) {
                // `$deadLine` is read here as the packed value of a Compose Color, and the bar's
                // left edge sits 5dp in from the right side.
                with(scope) {
                    val visibleItems =
                        state.layoutInfo.visibleItemsInfo.size
                    // 滑块高度：显示行数/总行数，至少占 4%
                    val thumbH = (visibleItems.toFloat() / totalItems).coerceIn(0.04f, 1f) *
                            scope.size.height
                    // 滑块 Y 位置：根据首个可见项进度
                    val firstVisible = state.firstVisibleItemIndex
                    // Example: 100 items with 10 visible give a thumb 10% of the height and a
                    // scroll range of 90. A first visible index of 45 then gives 45/90 = 0.5, so
                    // the thumb sits halfway down the free height.
                    val scrollRange = (totalItems - visibleItems).toFloat()
                        .coerceAtLeast(0f)
                    // The divisor is clamped to at least 1, so a list that fits on screen puts the
                    // thumb at 0 instead of dividing by zero.
                    val thumbY =
                        (firstVisible.toFloat().coerceAtMost(scrollRange) /
                                (totalItems - visibleItems).coerceAtLeast(1).toFloat())
                            .coerceIn(0f, 1f) *
                                (scope.size.height - thumbH)
                    // 右侧细条：宽 3dp，圆角 1.5dp
                    scope.drawRoundRect(
                        Color(`$deadLine`.toULong()),
                        Offset(
                            scope.size.width -
                                    5.dp.toPx(), thumbY
                        ),
                        Size(3.dp.toPx(), thumbH),

                        CornerRadius(1.5.dp.toPx(), 1.5.dp.toPx())
                    )
                }
            }

            Unit
        }

        else -> { // else
            val fragment = `$key` as BaseBookshelfFragment
            val it = p0 as AlertScope
            val inputBinding =
                DialogEditTextBinding.inflate(fragment.layoutInflater)
            inputBinding.editView.setHint("url/json")

            val sheet = it as AlertBuilder
            sheet.builder.setView(inputBinding.root)

            sheet.okButton(
                DaoOrDialogFunction(
                    `$deadLine`,
                    inputBinding, 1, fragment
                )
            )

            AlertUtils.cancelButton(it)

            sheet.neutralButton(
                R.string.select_file,
                SelectFileClickListener(
                    fragment,
                    2
                )
            )
            Unit
        }
    }
}
