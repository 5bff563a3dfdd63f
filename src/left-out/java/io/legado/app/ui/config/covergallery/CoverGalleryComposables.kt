/*
 * Draws one of three Compose layouts from a single class, choosing by kind: the items of a group's
 * dropdown menu, two top-bar icon buttons, or a path bar above a file list. The nine constructor
 * slots are untyped, and invoke casts each one to the type its branch expects, so a slot of the
 * wrong class fails at its cast during composition. The secondary constructor fills the slots in
 * exactly the order the kind 1 branch reads them. expandedState is shared by every click handler
 * built in every branch. Each handler is wrapped in remember, so it is reused across
 * recompositions while its keys stay equal.
 */
package io.legado.app.ui.config.covergallery

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ClipboardManager
import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.ui.book.read.page.provider.ViewModelAction
import io.legado.app.ui.book.readRecord.DropdownItemAction
import io.legado.app.ui.book.readRecord.MenuDismissAction
import io.legado.app.ui.book.toc.rule.ViewModelStateAction
import io.legado.app.ui.debug.ClipboardPasteAction
import io.legado.app.ui.debug.PingTestComposables
import io.legado.app.ui.debug.RuleFormAction
import io.legado.app.ui.file.EmptyFileList
import io.legado.app.ui.file.FileList
import io.legado.app.ui.file.FileManageActions
import io.legado.app.ui.file.FileManageViewModel
import io.legado.app.ui.file.PathBar

/**
 * 组合内容，按 kind 区分：
 * 0 为分组卡片下拉菜单，1 为 Ping 测试顶栏按钮，其余为文件管理页面主体
 */
class CoverGalleryComposables(
    val content: Any?,
    val context: Any?,
    val firstState: Any?,
    val secondState: Any?,
    val thirdState: Any?,
    val fourthState: Any?,
    val fifthState: Any?,
    val expandedState: MutableState<*>,
    val kind: Int
) {

    /**
     * Maps the named states onto the generic slots (clipboard to content, showRuleFormState to
     * firstState, and so on through defaultFormState to fifthState) and fixes kind at 1.
     * expandedState moves out of the third argument position into its own field, so changing this
     * order would make the kind 1 casts pick up the wrong objects.
     */
    constructor(
        clipboard: ClipboardManager,
        context: Context,
        expandedState: MutableState<*>,
        showRuleFormState: MutableState<*>,
        pingResultState: MutableState<*>,
        pingResultMessageState: MutableState<*>,
        editFormState: MutableState<*>,
        defaultFormState: MutableState<*>
    ) : this(
        clipboard,
        context,
        showRuleFormState,
        pingResultState,
        pingResultMessageState,
        editFormState,
        defaultFormState,
        expandedState,
        1
    )

    /**
     * arg1 is read only by the last branch, as PaddingValues. Branches 0 and 1 ignore it, so any
     * value, null included, is accepted there.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(arg1: Any?) {
        // Only 0 and 1 are matched exactly; any other kind, such as 2 or -1, draws the file list
        // layout.
        when (kind) {
            0 -> {
                val group = content as CoverGalleryGroup
                val onEdit = context as () -> Unit
                val onDelete = firstState as () -> Unit
                val onSetDefault = secondState as () -> Unit
                val onUnsetDefault = thirdState as () -> Unit
                val onReroll = fourthState as () -> Unit
                val onManageBooks = fifthState as () -> Unit
                // This handler is rebuilt only when group, onEdit or onDelete changes; the other
                // callbacks are not among its keys.
                DropdownMenuItem(
                    text = { GroupMenuItemText(group) },
                    onClick = remember(group, onEdit, onDelete) {
                        DropdownItemAction(group, onEdit, onDelete, expandedState, 4)
                    },
                    leadingIcon = { GroupMenuItemIcon(group) }
                )
                // The set-default entry is shown only when group.isDefault is false, while
                // the unset-default entry below is shown only when it is true.
                if (!group.isDefault) {
                    DropdownMenuItem(
                        text = CoverGallerySingletons.setDefaultText,
                        onClick = remember(onSetDefault) {
                            MenuDismissAction(onSetDefault, expandedState, 3)
                        },
                        leadingIcon = CoverGallerySingletons.setDefaultIcon
                    )
                } else {
                    DropdownMenuItem(
                        text = CoverGallerySingletons.unsetDefaultText,
                        onClick = remember(onUnsetDefault) {
                            MenuDismissAction(onUnsetDefault, expandedState, 4)
                        },
                        leadingIcon = CoverGallerySingletons.unsetDefaultIcon
                    )
                }
                DropdownMenuItem(
                    text = CoverGallerySingletons.rerollText,
                    onClick = remember(onReroll) {
                        MenuDismissAction(onReroll, expandedState, 5)
                    },
                    leadingIcon = CoverGallerySingletons.rerollIcon
                )
                DropdownMenuItem(
                    text = CoverGallerySingletons.manageBooksText,
                    onClick = remember(onManageBooks) {
                        MenuDismissAction(onManageBooks, expandedState, 6)
                    },
                    leadingIcon = CoverGallerySingletons.manageBooksIcon
                )
            }
            1 -> {
                val clipboard = content as ClipboardManager
                val context = context as Context
                val showRuleFormState = firstState as MutableState<*>
                val pingResultState = secondState as MutableState<*>
                val pingResultMessageState = thirdState as MutableState<*>
                val editFormState = fourthState as MutableState<*>
                val defaultFormState = fifthState as MutableState<*>
                // The paste handler is kept until either clipboard or context changes.
                IconButton(
                    onClick = remember(clipboard, context) {
                        ClipboardPasteAction(clipboard, context, expandedState, 1)
                    },
                    content = PingTestComposables.clipboardActionIcon
                )
                IconButton(
                    onClick = remember {
                        RuleFormAction(
                            expandedState,
                            showRuleFormState,
                            pingResultState,
                            pingResultMessageState,
                            editFormState,
                            defaultFormState
                        )
                    },
                    content = PingTestComposables.ruleFormActionIcon
                )
            }
            else -> {
                val bitmap = content as ImageBitmap
                val model = context as FileManageViewModel
                val bitmap1 = firstState as ImageBitmap
                val bitmap2 = secondState as ImageBitmap
                val bitmap3 = thirdState as ImageBitmap
                val state = fourthState as State<*>
                val state1 = fifthState as State<*>
                // Here arg1 must be a PaddingValues, so a null or other value fails at this cast.
                val paddingValues = arg1 as PaddingValues
                // padding follows fillMaxSize, so the column fills the screen but its content
                // stays inside the given insets.
                Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    // Reading state.value during composition subscribes to it, so a new path list
                    // recomposes the bar. The value must be a List at that point.
                    PathBar(
                        state.value as List<*>,
                        bitmap,
                        remember(model) { ViewModelAction(model, 27) },
                        remember(model) { FileManageActions(model, 1) }
                    )
                    // An empty list shows the empty placeholder instead of FileList; state1.value
                    // is read twice within the same composition.
                    if ((state1.value as List<*>).isEmpty()) {
                        EmptyFileList()
                    } else {
                        // model.rootDir is read on every recomposition, while both action objects
                        // are rebuilt only when the model instance changes.
                        FileList(
                            state1.value as List<*>,
                            model.rootDir,
                            bitmap1,
                            bitmap2,
                            bitmap3,
                            remember(model) { FileManageActions(model, 2) },
                            remember(model) { ViewModelStateAction(model, expandedState, 12) }
                        )
                    }
                }
            }
        }
    }
}
