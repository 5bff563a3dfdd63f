/*
 * Runs one of many small callback bodies through a single Function1, chosen by the integer
 * selector. The constructor stores two captured values, and each invoke casts them, plus the call
 * argument, to the types its branch expects. Some branches hand off to static helpers: Compose
 * runtime and text functions, DAO writes and queries that receive an androidx.sqlite connection,
 * and parcel reading. Others run inline UI work such as settings updates, dialog setup and
 * checkbox state. A selector must always be paired with values of the matching types; any mismatch
 * fails with ClassCastException when invoke runs, not when the object is built.
 */
package androidx.compose.runtime

import android.content.DialogInterface
import android.net.Uri
import android.os.Parcel
import android.view.MenuItem
import androidx.camera.core.impl.utils.a_2
import androidx.collection.LongSparseArray
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.lifecycle.l
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import handler.HandlerHolder
import keys.KeyBuilder
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.appDb
import io.legado.app.data.dao.BookmarkDao_Impl
import io.legado.app.data.dao.CacheDao_Impl
import io.legado.app.data.dao.CoverGalleryDao_Impl
import io.legado.app.data.dao.DirectLinkUploadRuleDao_Impl
import io.legado.app.data.dao.ReadRecordDao_Impl
import io.legado.app.data.dao.ReplaceRuleDao_Impl
import io.legado.app.data.dao.RssSourceDao_Impl
import io.legado.app.data.dao.UrlRecordDao_Impl
import io.legado.app.data.entities.Bookmark
import io.legado.app.data.entities.Cache
import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.data.entities.CoverGalleryImage
import io.legado.app.data.entities.DirectLinkUploadRule
import io.legado.app.data.entities.UrlRecord
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.databinding.DialogCustomGroupBinding
import io.legado.app.databinding.DialogEditSettingsBinding
import io.legado.app.help.SourceUrlHolder
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.ui.about.CrashLogsDialog
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.association.ImportDictRuleDialog
import io.legado.app.ui.association.ImportHttpTtsDialog
import io.legado.app.ui.association.ImportReplaceRuleDialog
import io.legado.app.ui.code.config.SettingsDialog
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.ContentBody
import io.legado.app.utils.FragmentUtils
import io.legado.app.utils.NamedItem
import io.legado.app.utils.dpToPx
import vectorpath.AlertUtils
import kotlin.jvm.internal.Ref
import dialogs.AlertBuilder
import dialogs.AndroidAlertBuilder
import okhttp3.Request
import kotlinx.coroutines.isActive

/**
 * Shared callback for several captured lambdas; [selector] picks which body runs
 * with the two captured values [first] and [second].
 */
class w_2(
    first: Any?,
    second: Any?,
    @JvmField val selector: Int,
) : Function1<Any?, Any> {

    /**
     * First captured value; its runtime type depends on the selector (for example a Recomposer, a
     * DAO, a dialog, a Ref or an SQL string).
     */
    @JvmField val first: Any? = first
    /**
     * Second captured value, cast per selector in the same way as first.
     */
    @JvmField val second: Any? = second

    /**
     * Every branch returns a value, using Unit where the branch only has side effects. The object
     * keeps no state between calls, so one instance can be invoked repeatedly.
     */
    override fun invoke(arg1: Any?): Any {
        when (selector) {
            0 -> return Recomposer.c(this.first as Recomposer, this.second as Throwable?, arg1 as Throwable?)
            1 -> return Recomposer.f(this.first as ControlledComposition, this.second as MutableScatterSet<Any>, arg1)
            2 -> return Operations.a(this.first as Operations, this.second as String, arg1)
            3 -> return `SnapshotStateList$Companion$CREATOR$1`.a(this.first as Parcel, this.second as ClassLoader, arg1 as Int)
            4 -> return FontFamilyResolverImpl.a(this.first as FontFamilyResolverImpl, this.second as TypefaceRequest, arg1 as Function1<Any?, Any?>)
            5 -> return TypefaceRequestCache.a(this.first as TypefaceRequestCache, this.second as TypefaceRequest, arg1 as TypefaceResult)
            6 -> return EditProcessor.a(this.first as EditCommand, this.second as EditProcessor, arg1 as EditCommand)
            // The throwable is only type-checked. The handler then drops the captured runnable, so
            // a pending post never runs after this callback fires.
            7 -> {
                arg1 as Throwable?
                val it = this.second as a_2
                val `this$0` = this.first as HandlerHolder
                `this$0`.handler.removeCallbacks(it)
                return Unit
            }
            8 -> {
                val number = arg1 as Int
                val `this$0` = this.first as SettingsDialog
                val binding = this.second as DialogEditSettingsBinding
                // The chosen scale is saved to preferences first, then applied to the live
                // settings, then shown on the label, so all three end up holding the same number.
                FragmentUtils.putPrefInt(number, `this$0`, "editFontScale")
                KeyBuilder.update(`this$0`.settings, number, null, null, null, 14)
                binding.textFontScale.setText(`this$0`.formatFontScale(number))
                return Unit
            }
            // Branches 9 to 20 capture the entity or array when they are built and receive the
            // database connection only at invoke time.
            9 -> return BookmarkDao_Impl.writeBookmark(this.first as BookmarkDao_Impl, this.second as Bookmark, arg1 as SQLiteConnection)
            10 -> return CacheDao_Impl.writeCaches(this.first as CacheDao_Impl, this.second as Array<Cache>, arg1 as SQLiteConnection)
            11 -> return CoverGalleryDao_Impl.writeImages(this.first as CoverGalleryDao_Impl, this.second as Array<CoverGalleryImage>, arg1 as SQLiteConnection)
            // Unlike its neighbours, branch 12 captures the connection and takes the relationship
            // map as the call argument.
            12 -> return CoverGalleryDao_Impl.fetchImagesRelationship(this.first as CoverGalleryDao_Impl, this.second as SQLiteConnection, arg1 as LongSparseArray<ArrayList<CoverGalleryImage>>)
            13 -> return CoverGalleryDao_Impl.writeImage(this.first as CoverGalleryDao_Impl, this.second as CoverGalleryImage, arg1 as SQLiteConnection)
            14 -> return CoverGalleryDao_Impl.executeForKey(this.first as CoverGalleryDao_Impl, this.second as String, arg1 as SQLiteConnection)
            15 -> return CoverGalleryDao_Impl.writeGroups(this.first as CoverGalleryDao_Impl, this.second as Array<CoverGalleryGroup>, arg1 as SQLiteConnection)
            16 -> return DirectLinkUploadRuleDao_Impl.writeRules(this.first as DirectLinkUploadRuleDao_Impl, this.second as Array<DirectLinkUploadRule>, arg1 as SQLiteConnection)
            17 -> return ReadRecordDao_Impl.writeReadRecord(this.first as ReadRecordDao_Impl, this.second as ReadRecord, arg1 as SQLiteConnection)
            // Branches 18 and 19 capture the SQL text itself instead of a DAO instance, and pass
            // it with the bound ids or arguments.
            18 -> return ReplaceRuleDao_Impl.executeWithIds(this.first as String, this.second as LongArray, arg1 as SQLiteConnection)
            19 -> return RssSourceDao_Impl.executeWithArgs(this.first as String, this.second as Array<String>, arg1 as SQLiteConnection)
            20 -> return UrlRecordDao_Impl.writeUrlRecords(this.first as UrlRecordDao_Impl, this.second as Array<UrlRecord>, arg1 as SQLiteConnection)
            // Sets the caller's useHost flag as a side effect, then parses the holder's rate into
            // a ConcurrentRecord stamped with the current time.
            21 -> {
                arg1 as String
                val `$useHost` = this.first as Ref.BooleanRef
                val `this$0` = this.second as SourceUrlHolder
                `$useHost`.element = true
                val rate2 = `this$0`.rate
                val i = rate2.indexOf("/")
                // For "3/1000", i is 1, which gives a count of 3 and a window of 1000. An
                // unparsable count falls back to 1 and an unparsable window to 0. A leading slash
                // ("/1000") gives i equal to 0, so it skips this path.
                if (i > 0) {
                    return AnalyzeUrl.ConcurrentRecord(
                        System.currentTimeMillis(),
                        rate2.substring(0, i).toIntOrNull() ?: 1,
                        rate2.substring(i + 1).toIntOrNull() ?: 0,
                        1
                    )
                }
                // Without a usable slash the whole string is read as the window with a count of 1.
                // For example, "500" gives (now, 1, 500, 1), while "/1000" fails to parse and
                // gives a window of 0.
                return AnalyzeUrl.ConcurrentRecord(
                    System.currentTimeMillis(),
                    1,
                    rate2.toIntOrNull() ?: 0,
                    1
                )
            }
            // The dialog interface is not used; the captured Uri is turned into a string and
            // passed to the captured callback.
            22 -> {
                (arg1 as DialogInterface)
                (this.first as Function1<String, Unit>).invoke((this.second as Uri).toString())
                return Unit
            }
            23 -> {
                (arg1 as Request.Builder)
                (arg1).url(this.first as String)
                arg1.put(this.second as ContentBody)
                return Unit
            }
            24 -> {
                val it = (arg1 as String)
                val dialog = this.first as CrashLogsDialog
                val item = this.second as NamedItem
                // Once the dialog's lifecycle scope has been cancelled, for example after the
                // dialog is destroyed, the text arriving late is dropped instead of being shown.
                if (dialog.lifecycleScope.isActive) {
                    FragmentUtils.showDialog(dialog, TextDialog(item.name, it))
                }
                return Unit
            }
            // Builds a group-name input whose dropdown offers the book source groups already
            // stored, then attaches it to the alert.
            25 -> {
                (arg1 as AlertBuilder<*>)
                val `this$0` = (this.first as ImportBookSourceDialog)
                val item = (this.second as MenuItem)
                val binding = DialogCustomGroupBinding.inflate(`this$0`.layoutInflater)
                val items = appDb.bookSourceDao.allGroups()
                binding.textInputLayout.setHint(R.string.group_name)
                binding.editView.run {
                    setFilterValues(items.toList())
                    // The dropdown height is given as 180 dp and converted to pixels for the
                    // current display density.
                    setDropDownHeight(180.dpToPx().toInt())
                }
                // This assumes the builder is the Android-backed implementation; any other
                // AlertBuilder throws here.
                val alert = arg1 as AndroidAlertBuilder
                alert.builder.setView(binding.root)
                // The cancel handler is given the dialog, the binding and the menu item so that it
                // can act on the entered group.
                alert.onCancel(l(9, `this$0`, binding, item))
                AlertUtils.addCancelButton(arg1)
                return Unit
            }
            26 -> {
                // Branches 26 to 28 share one pattern: they store the checkbox state at the row's
                // current layout position, then tell the dialog that the selection changed.
                val isChecked = arg1 as Boolean
                (this.first as ImportBookSourceDialog).viewModel.checkedStates.set(
                    (this.second as ItemViewHolder).layoutPosition,
                    isChecked
                )
                (this.first as ImportBookSourceDialog).onSelectionChanged()
                return Unit
            }
            27 -> {
                // Same as branch 26, but for the dictionary rule import list.
                var available = arg1 as Boolean
                (this.first as ImportDictRuleDialog).viewModel.checkedStates.set(
                    (this.second as ItemViewHolder).layoutPosition,
                    available
                )
                (this.first as ImportDictRuleDialog).onSelectionChanged()
                return Unit
            }
            28 -> {
                // Same again for the HTTP TTS import list.
                var available = arg1 as Boolean
                (this.first as ImportHttpTtsDialog).viewModel.checkedStates.set(
                    (this.second as ItemViewHolder).layoutPosition,
                    available
                )
                (this.first as ImportHttpTtsDialog).onSelectionChanged()
                return Unit
            }
            else -> {
                (arg1 as AlertBuilder<*>)
                // Any selector not matched above, not just 29, reaches this branch. It mirrors
                // branch 25 but reads replace-rule groups.
                val `this$0` = (this.first as ImportReplaceRuleDialog)
                val item = (this.second as MenuItem)
                val binding = DialogCustomGroupBinding.inflate(`this$0`.layoutInflater)
                val items = appDb.replaceRuleDao.allGroups()
                binding.textInputLayout.setHint(R.string.group_name)
                binding.editView.run {
                    setFilterValues(items.toList())
                    setDropDownHeight(180.dpToPx().toInt())
                }
                val alert = arg1 as AndroidAlertBuilder
                alert.builder.setView(binding.root)
                alert.onCancel(l(10, `this$0`, binding, item))
                // Unlike branch 25, this adds a "No" button rather than a cancel button.
                AlertUtils.addNoButton(arg1)
                return Unit

            }
        }
    }
}
