/*
 * Renders one of a fixed set of small Compose UI pieces, chosen by an integer index, so one class
 * can fill many composable slots. Each instance pairs an index with one click callback. For most
 * indexes, invoke wraps a shared content lambda from a per-screen holder object in a TextButton or
 * IconButton wired to that callback. Three indexes build a whole TopAppBar in the secondary colors
 * and use a second instance, with the next index and the same callback, as the bar's navigation
 * icon. The same instance can also act as a dialog choice handler through onPageAnimSelected,
 * which updates the current book's page animation before calling the callback.
 */
package app.ui.compose

import android.content.DialogInterface

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.legado.app.model.BookReadHolder
import io.legado.app.ui.book.cacheSelector.CacheSelectorComposables
import io.legado.app.ui.book.read.TextMenuIcons
import io.legado.app.ui.book.readRecord.ReadRecordComposables
import io.legado.app.ui.book.readRecord.ReadRecordScreenComposables
import io.legado.app.ui.book.source.check.CheckSourceComposables
import io.legado.app.ui.book.storage.StorageComposables
import io.legado.app.ui.config.CoverHtmlComposables
import io.legado.app.ui.config.CoverHtmlTemplateComposables
import io.legado.app.ui.config.ValidationComposables
import io.legado.app.ui.config.covergallery.CoverGallerySingletons
import io.legado.app.ui.debug.CurlTestComposables
import io.legado.app.ui.debug.DebugToolsComposables
import io.legado.app.ui.debug.EncodeToolsComposables
import io.legado.app.ui.debug.HttpDebugComposables
import io.legado.app.ui.debug.PingTestComposables
import io.legado.app.ui.debug.RegexTestComposables
import io.legado.app.ui.debug.ScreenContentLambda
import io.legado.app.ui.debug.TimestampConvertComposables

class ComposeContentLambda(
    val index: Int,
    val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Branches match exact index values. The else branch catches every value not listed,
        // including negatives and anything above 28, so an out-of-range index renders the
        // timestamp-conversion top bar rather than failing.
        when (index) {
            // Indexes 0 to 3 are the clear dialogs' confirm and dismiss buttons. They differ only
            // in which text lambda goes inside the TextButton, and the dialog that supplies
            // onClick decides what each button does.
            0 -> {
                // ClearAllConfirmDialog (ClearConfirmDialog.kt:58)
                TextButton(onClick = onClick, content = ClearConfirmDialogComposables.clearAllConfirmText)
            }

            1 -> {
                // ClearAllConfirmDialog (ClearConfirmDialog.kt:66)
                TextButton(onClick = onClick, content = ClearConfirmDialogComposables.clearAllDismissText)
            }

            2 -> {
                // ClearConfirmDialog (ClearConfirmDialog.kt:30)
                TextButton(onClick = onClick, content = ClearConfirmDialogComposables.clearConfirmText)
            }

            3 -> {
                // ClearConfirmDialog (ClearConfirmDialog.kt:38)
                TextButton(onClick = onClick, content = ClearConfirmDialogComposables.clearDismissText)
            }

            4 -> {
                // BookCacheSelectorScreen (BookCacheSelectorScreen.kt:81)
                IconButton(onClick = onClick, content = CacheSelectorComposables.topBarIcon)
            }

            // Invoking with index 5 draws nothing, so placing such an instance in a composable
            // slot leaves that slot empty.
            5 -> {
                // Index 5 is only used as a dialog click handler, see onPageAnimSelected
            }

            6 -> {
                // ProcessTextConfigContent (TextMenuConfigDialog.kt:238)
                IconButton(onClick = onClick, content = TextMenuIcons.processTextIcon)
            }

            7 -> {
                // TextMenuConfigDialogContent (TextMenuConfigDialog.kt:109)
                IconButton(onClick = onClick, content = TextMenuIcons.textMenuIcon)
            }

            8 -> {
                // BookReadRecordScreen (BookReadRecordActivity.kt:240)
                IconButton(onClick = onClick, content = ReadRecordComposables.topBarIcon)
            }

            9 -> {
                // ReadRecordScreen (ReadRecordScreen.kt:221)
                IconButton(onClick = onClick, content = ReadRecordScreenComposables.topBarIcon)
            }

            10 -> {
                // ResultDetailDialog (CheckSourceScreen.kt:1293)
                TextButton(onClick = onClick, content = CheckSourceComposables.resultDetailButtonText)
            }

            11 -> {
                // SourcePickerDialog (CheckSourceScreen.kt:1415)
                TextButton(onClick = onClick, content = CheckSourceComposables.sourcePickerButtonText)
            }

            12 -> {
                // CheckSourceTopBar (CheckSourceScreen.kt:442)
                IconButton(onClick = onClick, content = CheckSourceComposables.topBarIcon)
            }

            13 -> {
                // StorageManageScreen (StorageManageScreen.kt:127)
                IconButton(onClick = onClick, content = StorageComposables.topBarIcon)
            }

            14 -> {
                // CoverHtmlCodeScreen (CoverHtmlCodeScreen.kt:180)
                IconButton(onClick = onClick, content = CoverHtmlComposables.topBarIcon)
            }

            15 -> {
                // CoverHtmlTemplateListScreen (CoverHtmlTemplateListScreen.kt:66)
                IconButton(onClick = onClick, content = CoverHtmlTemplateComposables.topBarIcon)
            }

            16 -> {
                // ValidationErrorDetailDialog (FileValidationDialog.kt:254)
                TextButton(onClick = onClick, content = ValidationComposables.errorDetailButtonText)
            }

            // The cover gallery uses three entries from the same holder: this top bar icon, then a
            // group-name text button, then a thumbnail icon.
            17 -> {
                IconButton(onClick = onClick, content = CoverGallerySingletons.topBarIcon)
            }

            18 -> {
                TextButton(onClick = onClick, content = CoverGallerySingletons.groupNameButtonText)
            }

            19 -> {
                // The 24 dp size constrains this button to the icon's size; the other IconButtons
                // here take no size modifier.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(24.dp),
                    content = CoverGallerySingletons.thumbIcon
                )
            }

            20 -> {
                // CurlTestScreen (CurlTestScreen.kt:172)
                IconButton(onClick = onClick, content = CurlTestComposables.topBarIcon)
            }

            // The app bar and its back button are split across indexes 21 and 22. The
            // navigationIcon slot builds a fresh instance with index 22 and the same onClick, so
            // tapping the icon runs this instance's callback, while the bar itself has no click
            // handler. The scrolled container color matches the normal one, so the bar keeps its
            // color when content scrolls under it.
            21 -> {
                // DebugToolsScreen (DebugToolsScreen.kt:86)
                TopAppBar(
                    title = DebugToolsComposables.title,
                    navigationIcon = { ComposeContentLambda(22, onClick).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        scrolledContainerColor = MaterialTheme.colorScheme.secondary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSecondary,
                        titleContentColor = MaterialTheme.colorScheme.onSecondary,
                        actionIconContentColor = MaterialTheme.colorScheme.onSecondary
                    )
                )
            }

            // Rendered on its own, this index gives just the navigation button without the bar
            // around it.
            22 -> {
                // DebugToolsScreen navigation icon (DebugToolsScreen.kt:108)
                IconButton(onClick = onClick, content = DebugToolsComposables.navigationIcon)
            }

            // Same pattern as index 21, with index 24 as the navigation button; changing the
            // paired number would put a different widget into the navigation slot.
            23 -> {
                // EncodeToolsScreen (EncodeToolsScreen.kt:60)
                TopAppBar(
                    title = EncodeToolsComposables.title,
                    navigationIcon = { ComposeContentLambda(24, onClick).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        scrolledContainerColor = MaterialTheme.colorScheme.secondary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSecondary,
                        titleContentColor = MaterialTheme.colorScheme.onSecondary,
                        actionIconContentColor = MaterialTheme.colorScheme.onSecondary
                    )
                )
            }

            // Navigation button nested into the encode tools bar of index 23.
            24 -> {
                IconButton(onClick = onClick, content = EncodeToolsComposables.navigationIcon)
            }

            25 -> {
                // HttpDebugScreen (HttpDebugScreen.kt:212)
                IconButton(onClick = onClick, content = HttpDebugComposables.topBarIcon)
            }

            26 -> {
                // PingTestScreen (PingTestScreen.kt:86)
                IconButton(onClick = onClick, content = PingTestComposables.topBarIcon)
            }

            // Pairs with index 28. The colors repeat the secondary scheme of the other bars, so a
            // color change has to be made in each bar branch, including the fallback.
            27 -> {
                // RegexTestScreen (RegexTestScreen.kt:292)
                TopAppBar(
                    title = RegexTestComposables.title,
                    navigationIcon = { ComposeContentLambda(28, onClick).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        scrolledContainerColor = MaterialTheme.colorScheme.secondary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSecondary,
                        titleContentColor = MaterialTheme.colorScheme.onSecondary,
                        actionIconContentColor = MaterialTheme.colorScheme.onSecondary
                    )
                )
            }

            // The fallback after this branch differs from the other bars: its navigation icon
            // comes from ScreenContentLambda with index 0 and the same onClick, not from this
            // class.
            28 -> {
                // RegexTestScreen navigation icon (RegexTestScreen.kt:307)
                IconButton(onClick = onClick, content = RegexTestComposables.navigationIcon)
            }

            else -> {
                // TimestampConvertScreen (TimestampConvertScreen.kt:93)
                TopAppBar(
                    title = TimestampConvertComposables.title,
                    navigationIcon = { ScreenContentLambda(0, onClick).invoke() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        scrolledContainerColor = MaterialTheme.colorScheme.secondary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSecondary,
                        titleContentColor = MaterialTheme.colorScheme.onSecondary,
                        actionIconContentColor = MaterialTheme.colorScheme.onSecondary
                    )
                )
            }
        }
    }

    /**
     * Page animation choice of the read book dialog: stores [which] minus one
     * on the current book, then runs [onClick].
     */
    fun onPageAnimSelected(dialog: DialogInterface, which: Int) {
        // The dialog's choice position is shifted down by one before it is stored, so position 0
        // stores -1 and position 3 stores 2. If no book is held, the safe call skips the update.
        BookReadHolder.book?.setPageAnim(which - 1)
        // The callback runs whether or not a book was present, so the caller's follow-up happens
        // even when nothing was stored.
        onClick()
    }
}
