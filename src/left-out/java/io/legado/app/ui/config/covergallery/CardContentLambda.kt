/*
 * Renders one of two card bodies inside a Column: a cover gallery group card (mode 0) or a ping
 * test card (mode 1). Each secondary constructor fixes the mode and stores its arguments in
 * untyped slots, and each body casts those slots back to concrete types, so the constructor's slot
 * order and the body's casts must stay in step. invoke picks the body by mode and passes the
 * scope, composer and change flags through unchanged. MutableState values handed in are shared
 * with the handlers built here, which read and write them.
 */
package io.legado.app.ui.config.covergallery

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.ui.association.CoverItemsLambda
import io.legado.app.ui.book.read.ReadCardContent
import io.legado.app.ui.book.read.MenuToggleLambda
import io.legado.app.ui.debug.PingStartAction
import io.legado.app.ui.debug.ProgressRatioAction
import io.legado.app.ui.debug.PingTestComposables
import io.legado.app.ui.book.readRecord.DropdownTextLabel
import io.legado.app.ui.book.readRecord.StateToggleHandler
import app.ui.common.ComposeColorHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor is private, so instances come only from the two secondary constructors, which
 * keeps mode in line with what the slots hold. A slot of the wrong type fails with
 * ClassCastException during composition.
 */
internal class CardContentLambda private constructor(
    val mode: Int,
    val captured: Any?,
    val scope: Any?,
    val state: MutableState<*>,
    val slot: Any?,
    val slot2: Any?,
    val slot3: Any?,
    val slot4: Any?,
    val slot5: Any?,
    val slot6: Any?,
    val slot7: Any?,
    val slot8: Any?
) : (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * The parameter order differs from the storage order: slot7 (the delete callback) and slot8
     * (the group) come third and fourth here but are stored last. scope holds the add callback,
     * and slot through slot6 are the six callbacks handed to GroupMenuItems.
     */
    constructor(
        captured: List<*>,
        scope: () -> Unit,
        slot7: Function1<*, *>,
        slot8: CoverGalleryGroup,
        state: MutableState<Boolean>,
        slot: () -> Unit,
        slot2: () -> Unit,
        slot3: () -> Unit,
        slot4: () -> Unit,
        slot5: () -> Unit,
        slot6: () -> Unit
    ) : this(0, captured, scope, state, slot, slot2, slot3, slot4, slot5, slot6, slot7, slot8)

    /**
     * state holds the host text, slot the count text, slot2 the second field's text and slot3 the
     * running flag. slot4 through slot8 go untouched to PingStartAction, and slot8 also feeds the
     * progress bar.
     */
    constructor(
        captured: Context,
        scope: CoroutineScope,
        state: MutableState<String>,
        slot: MutableState<String>,
        slot2: MutableState<String>,
        slot3: MutableState<Boolean>,
        slot4: MutableState<*>,
        slot5: MutableState<*>,
        slot6: MutableState<*>,
        slot7: MutableState<*>,
        slot8: MutableState<*>
    ) : this(1, captured, scope, state, slot, slot2, slot3, slot4, slot5, slot6, slot7, slot8)

    /**
     * Being a val, the same body lambda is reused on every invoke of this instance.
     */
    private val groupCardBody: @Composable ColumnScope.() -> Unit = { GroupCard() }

    private val pingCardBody: @Composable ColumnScope.() -> Unit = { PingCard() }

    /**
     * Mode 0 selects the group card, and any other mode selects the ping card.
     */
    override fun invoke(
        ColumnScope: androidx.compose.foundation.layout.ColumnScope,
        Composer: androidx.compose.runtime.Composer,
        int: Int
    ) {
        // Composable bodies compile to (scope, composer, changed) functions and are called in that form
        @Suppress("UNCHECKED_CAST")
        val body = (if (mode == 0) groupCardBody else pingCardBody)
                as (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit
        body(ColumnScope, Composer, int)
    }

    /**
     * Builds a header row holding the default marker, the name, the image count, an add button and
     * an overflow menu. Under it sits either an add button when there are no images, or a
     * horizontal strip of thumbnails.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun GroupCard() {
        // Only the list's size and emptiness are read here. Its elements go unexamined to
        // CoverItemsLambda.
        val images = captured as List<*>
        val onAdd = scope as () -> Unit
        val group = slot8 as CoverGalleryGroup
        val onDelete = slot7 as Function1<*, *>
        // This one flag is shared by the menu button's handler, the dismiss handler and
        // GroupMenuItems, so all three read and write the same state.
        val expanded = state as MutableState<Boolean>
        Column(modifier = Modifier.padding(12.dp)) {
            // 标题行：图标 + 名称 + 计数 + 操作按钮 + 菜单
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Both the icon and its tint depend on isDefault(): the default group gets a
                // filled star in the accent colour, and any other group gets an outlined star in
                // the muted tint.
                Icon(
                    imageVector = if (group.isDefault()) Icons.Default.Star else Icons.Outlined.StarBorder,
                    contentDescription = null,
                    tint = if (group.isDefault()) ComposeColorHelper.pageAccentColor() else ComposeColorHelper.pageMutedIconTint()
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) gives this column the leftover width, which keeps the buttons at the
                // right edge and lets a long name ellipsize on one line.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            group.name,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                        )
                        if (group.isDefault()) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                "默认 · 随机",
                                style = MaterialTheme.typography.labelSmall,
                                color = ComposeColorHelper.pageAccentColor()
                            )
                        }
                    }
                    // The count comes from images.size, so three images read "3 张图片".
                    Text(
                        "${images.size} 张图片",
                        style = MaterialTheme.typography.bodySmall,
                        color = ComposeColorHelper.pageSecondaryTextColor()
                    )
                }
                // This button and the empty-state button share onAdd, so both start the same add
                // flow.
                IconButton(
                    onClick = onAdd,
                    content = CoverGalleryComposables.actionIcon
                )

                // 菜单展开状态
                Box(contentAlignment = Alignment.TopStart) {
                    IconButton(
                        onClick = remember { MenuToggleLambda(expanded, 29) },
                        content = CoverGalleryComposables.menuIcon
                    )
                    // Visibility reads expanded.value, so any write to expanded from the toggle,
                    // the dismiss handler or the menu items recomposes the menu.
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = remember { StateAction(expanded, 0) },
                        containerColor = ComposeColorHelper.pageCardElevatedContainerColor(),
                        content = GroupMenuItems(
                            group,
                            slot as () -> Unit,
                            slot2 as () -> Unit,
                            slot3 as () -> Unit,
                            slot4 as () -> Unit,
                            slot5 as () -> Unit,
                            slot6 as () -> Unit,
                            expanded,
                            0
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // 图片缩略（横滚）
            if (images.isEmpty()) {
                // An empty list shows this tonal button instead of an empty LazyRow.
                FilledTonalButton(
                    onClick = onAdd,
                    content = CoverGalleryComposables.emptyActionContent
                )
            } else {
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = remember(images, onDelete) { CoverItemsLambda(1, images, onDelete) }
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PingCard() {
        val context = captured as Context
        val coroutineScope = scope as CoroutineScope
        val host = state as MutableState<String>
        val count = slot as MutableState<String>
        val secondParam = slot2 as MutableState<String>
        // running controls the start button's enabled state, its content and whether the progress
        // section shows.
        val running = slot3 as MutableState<Boolean>
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                stringResource(R.string.debug_ping_host),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = host.value,
                onValueChange = remember { StateToggleHandler(host, 22) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = PingTestComposables.hostPlaceholder,
                trailingIcon = DropdownTextLabel(host, 17),
                singleLine = true
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedTextField(
                    value = count.value,
                    onValueChange = remember { StateToggleHandler(count, 23) },
                    modifier = Modifier.weight(1f),
                    label = PingTestComposables.countLabel,
                    singleLine = true
                )
                OutlinedTextField(
                    value = secondParam.value,
                    onValueChange = remember { StateToggleHandler(secondParam, 24) },
                    modifier = Modifier.weight(1f),
                    label = PingTestComposables.secondFieldLabel,
                    singleLine = true
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Button(
                onClick = remember(context, coroutineScope) {
                    PingStartAction(
                        context,
                        coroutineScope,
                        host,
                        count,
                        secondParam,
                        running,
                        slot4 as MutableState<*>,
                        slot5 as MutableState<*>,
                        slot6 as MutableState<*>,
                        slot7 as MutableState<*>,
                        slot8 as MutableState<*>
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !running.value && host.value.isNotBlank(),
                content = ReadCardContent(running, 7)
            )
            // This section appears and disappears as running.value flips, because reading it here
            // subscribes this composition to it.
            if (running.value) {
                Spacer(modifier = Modifier.height(8.dp))
                // 未填写或无效时按 4 次计算进度
                val total = count.value.toIntOrNull() ?: 4
                // The progress lambda is keyed on total, so editing the count during a run
                // rebuilds it. A count of "10" gives a total of 10, while "" or "ten" gives 4. It
                // also reads slot8's state.
                LinearProgressIndicator(
                    progress = remember(total) { ProgressRatioAction(total, slot8 as MutableState<*>, 0) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The stop handler is remembered once and bound to running, the same flag that
                // gates this section and the start button.
                OutlinedButton(
                    onClick = remember { StateAction(running, 15) },
                    modifier = Modifier.fillMaxWidth(),
                    content = PingTestComposables.stopButtonContent
                )
            }
        }
    }

}
