/*
 * Builds either a lazy list of check results or a set of debug log toolbar buttons with an
 * overflow menu. Each public constructor fills its own group of nullable fields and sets the
 * private kind. Content() branches on that kind and dereferences only the fields its constructor
 * supplied, so the non-null assertions hold for objects made through those constructors. Click
 * handlers are action objects that are remembered, so recomposition reuses them.
 */
package io.legado.app.ui.book.source.check

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import debugmenu.DebugLogMenuContent
import io.legado.app.ui.book.readRecord.StateIconContent
import io.legado.app.ui.config.covergallery.MutableStateAction
import io.legado.app.ui.debuglog.DebugLogAction
import io.legado.app.ui.debuglog.DebugLogScreenIcons
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

/**
 * Holds one of two contents, chosen by [kind]:
 * 0 is the check result list, 1 is the debug log top bar actions.
 */
class CheckSourceComposables2 private constructor(
    private val kind: Int,
    private val modifier: Modifier?,
    private val items: List<*>?,
    private val color: Long,
    private val first: Function1<*, *>?,
    private val third: Function1<*, *>?,
    private val fourth: Function1<*, *>?,
    private val onItemDelete: Function1<*, *>?,
    private val viewModel: DebugLogViewModel?,
    private val showClearDialog: MutableState<Boolean>?,
    private val canUndo: State<*>?,
    private val contextHolder: Context?,
    private val menuColors: MenuItemColors?,
    private val onMenuDismiss: (() -> Unit)?,
) {

    /**
     * Sets kind to 0 and leaves every debug log field null; color is passed on to ResultListItems
     * as is.
     */
    constructor(
        modifier: Modifier,
        items: List<*>,
        color: Long,
        first: Function1<*, *>,
        third: Function1<*, *>,
        fourth: Function1<*, *>,
        onItemDelete: Function1<*, *>,
    ) : this(0, modifier, items, color, first, third, fourth, onItemDelete, null, null, null, null, null, null)

    /**
     * Sets kind to 1 and leaves the list fields null; color is a packed value that the dropdown
     * converts with toULong().
     */
    constructor(
        viewModel: DebugLogViewModel,
        showClearDialog: MutableState<Boolean>,
        canUndo: State<*>,
        color: Long,
        contextHolder: Context,
        menuColors: MenuItemColors,
        onMenuDismiss: () -> Unit,
    ) : this(
        1, null, null, color, null, null, null, null,
        viewModel, showClearDialog, canUndo, contextHolder, menuColors, onMenuDismiss,
    )

    @Composable
    fun Content() {
        // Any kind other than 0 takes the debug log branch, though the constructors only produce 0
        // or 1.
        if (kind == 0) {
            // The list content is rebuilt only when one of these keys changes between
            // recompositions; otherwise LazyColumn keeps getting the same content object.
            val content = remember(items, color, first, third, fourth, onItemDelete) {
                ResultListItems(items!!, color, first!!, third!!, fourth!!, onItemDelete!!)
            }
            LazyColumn(
                modifier = modifier!!,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = content,
            )
        } else {
            val model = viewModel!!
            IconButton(
                onClick = remember(model) { DebugLogAction(model, 1) },
                content = DebugLogScreenIcons.firstActionIcon,
            )
            // With no key, this action is created once at this position and reused on later
            // recompositions.
            IconButton(
                onClick = remember { MutableStateAction(showClearDialog!!, 19) },
                content = DebugLogScreenIcons.secondActionIcon,
            )
            // Unlike the other buttons' fixed icons, this icon content is built from canUndo.
            IconButton(
                onClick = remember(model) { DebugLogAction(model, 2) },
                content = StateIconContent(canUndo!!, 3),
            )
            IconButton(
                onClick = remember(model) { DebugLogAction(model, 3) },
                content = DebugLogScreenIcons.fourthActionIcon,
            )
            // Menu open state lives in the composition, not the class, and is shared by the
            // overflow button, the dismiss handler and the menu content.
            val menuExpanded = remember { mutableStateOf(false) }
            // The Box makes the overflow button the dropdown's anchor.
            Box {
                IconButton(
                    onClick = remember { MutableStateAction(menuExpanded, 20) },
                    content = DebugLogScreenIcons.moreMenuIcon,
                )
                // Reading menuExpanded.value here makes this recompose when the state changes.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = remember { MutableStateAction(menuExpanded, 21) },
                    containerColor = Color(color.toULong()),
                    content = DebugLogMenuContent(model, contextHolder!!, menuColors!!, onMenuDismiss!!, menuExpanded),
                )
            }
        }
    }
}
