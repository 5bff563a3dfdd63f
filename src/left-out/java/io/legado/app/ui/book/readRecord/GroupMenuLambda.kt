/*
 * Packs a numeric type and four untyped slots (target, data, argument, extra) into one no-argument
 * callback. This lets the read record, backup, cover gallery, explore and URL record screens all
 * build their click handlers from this single class. Each constructor only fills the slots.
 * invoke() switches on type, casts the slots back to the types that branch expects and acts on
 * them. Those casts must match what the creator passed, or invoke() throws ClassCastException when
 * the click happens. Every branch except 5 returns Unit; branch 5 returns a new
 * SourceLoginJsExtensions.
 */
package io.legado.app.ui.book.readRecord

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordSession
import io.legado.app.databinding.ItemFindBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.config.BackupConfigFragment
import io.legado.app.ui.login.SourceLoginJsExtensions
import io.legado.app.ui.main.explore.ExploreAdapter
import io.legado.app.ui.main.explore.ExploreLoginCallback
import io.legado.app.ui.urlRecord.UrlRecordViewModel
import io.legado.app.utils.ClipboardUtils
import kotlinx.coroutines.launch

/**
 * 多个页面共用的点击回调，按 type 区分具体操作
 */
class GroupMenuLambda : () -> Any? {
    /**
     * Chooses the branch in invoke(): 0 to 5 each have their own branch, and any other value runs
     * the URL record toggle.
     */
    val type: Int
    /**
     * The meaning of the four slots changes with type, so read the matching branch in invoke()
     * before reusing a slot for something else.
     */
    val target: Any?
    val argument: Any?
    val data: Any?
    val extra: Any?

    constructor(fragment: BackupConfigFragment, path: String, items: List<*>, groupMap: SnapshotStateMap<*, *>) {
        // Always selects branch 3, which reads the fragment, path, items and group map back out of
        // these slots.
        type = 3
        target = fragment
        argument = path
        data = items
        extra = groupMap
    }

    /**
     * Puts the view model into target and keeps the caller's type, which fits the branches that
     * cast target to ReadRecordViewModel.
     */
    constructor(data: Any?, viewModel: ReadRecordViewModel, argument: Any?, extra: Any?, type: Int) {
        this.type = type
        this.data = data
        this.target = viewModel
        this.argument = argument
        this.extra = extra
    }

    /**
     * The third parameter is stored in extra and the MutableState in argument, so callers must
     * order them this way; branch 4 and the last branch read a MutableState<Boolean> from
     * argument.
     */
    constructor(target: Any?, data: Any?, extra: Any?, argument: MutableState<*>, type: Int) {
        this.type = type
        this.target = target
        this.data = data
        this.extra = extra
        this.argument = argument
    }

    /**
     * Stores the slots in the order given, and nothing checks their types until invoke() casts
     * them.
     */
    constructor(target: Any?, data: Any?, argument: Any?, extra: Any?, type: Int) {
        this.type = type
        this.target = target
        this.data = data
        this.argument = argument
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.type) {
            0 -> {
                // 处理选中的来源记录并关闭对话框
                val viewModel = this.target as ReadRecordViewModel
                val sourceRecords = this.data as List<ReadRecord>
                val readRecord = this.argument as State<*>
                val showDialog = this.extra as MutableState<Boolean>
                // Throws if the record state holds null, and this happens before the empty check
                // below.
                val record = readRecord.value!! as ReadRecord
                // An empty selection saves nothing, but the dialog is still closed below.
                if (sourceRecords.isNotEmpty()) {
                    // The save runs in viewModelScope, so the dialog closes without waiting for it
                    // to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.saveSourceRecords(record, sourceRecords)
                    }
                }
                showDialog.value = false
            }

            1 -> {
                // 有选中项时设置待执行操作并显示确认框
                val viewModel = this.target as ReadRecordViewModel
                val uiState = this.data as State<*>
                val pendingAction = this.argument as MutableState<(() -> Any?)?>
                val showConfirm = this.extra as MutableState<Boolean>
                // With no selected keys nothing happens: no action is staged and no confirm dialog
                // appears.
                if ((uiState.value as ReadRecordUiState).selectedKeys.isNotEmpty()) {
                    // Deletion is only staged here; it runs later, when something invokes
                    // pendingAction after the user confirms.
                    pendingAction.value = { viewModel.deleteSelected() }
                    showConfirm.value = true
                }
            }

            2 -> {
                // 选择模式下切换选中状态，否则回调点击
                val viewModel = this.target as ReadRecordViewModel
                val uiState = this.data as ReadRecordUiState
                val session = this.argument as ReadRecordSession
                val callback = this.extra as (String, String) -> Any?
                if (uiState.isSelectionMode) {
                    // The selection key is the triple deviceId, bookName, bookAuthor, so the same
                    // book read on two devices is selected separately.
                    viewModel.toggleSelection(
                        Triple(
                            session.deviceId,
                            session.bookName,
                            session.bookAuthor
                        )
                    )
                } else {
                    callback.invoke(session.bookName, session.bookAuthor)
                }
            }

            3 -> {
                // 取消上一个任务后重新启动
                val fragment = this.target as BackupConfigFragment
                val path = this.argument as String
                val items = this.data as List<*>
                val groupMap = this.extra as SnapshotStateMap<*, *>
                val job = fragment.refreshJob
                // Cancelling the running load before starting the next one leaves only the latest
                // path's load writing into groupMap, instead of two loads both filling it.
                job?.cancel(null)
                fragment.refreshJob = fragment.lifecycleScope.launch {
                    fragment.loadBackupItems(path, items, groupMap)
                }
            }

            4 -> {
                // 编辑菜单项
                val item = this.target as CoverGalleryGroup
                val onDefault = this.data as () -> Any?
                val onCustom = this.extra as () -> Any?
                val menuExpanded = this.argument as MutableState<Boolean>
                // Default groups go to onDefault and all others to onCustom; the menu is closed in
                // either case.
                if (item.isDefault()) {
                    onDefault.invoke()
                } else {
                    onCustom.invoke()
                }
                menuExpanded.value = false
            }

            5 -> {
                // 创建书源登录扩展
                val adapter = this.target as ExploreAdapter
                val sourceLazy = this.data as Lazy<*>
                val sourceItem = this.argument as BookSourcePart
                val binding = this.extra as ItemFindBookBinding

                // Reading sourceLazy.value here forces the lazy source to load; the activity
                // argument is null when the adapter's context is not an AppCompatActivity.
                return SourceLoginJsExtensions(
                    adapter.context as? AppCompatActivity,
                    sourceLazy.value as BookSource,
                    callback = ExploreLoginCallback(adapter, sourceItem, binding)
                )
            }

            else -> {
                // 切换URL记录开关
                val viewModel = this.target as UrlRecordViewModel
                val context = this.data as Context
                val recordState = this.extra as State<Boolean>
                val showDialog = this.argument as MutableState<Boolean>
                // The new setting is the negation of the displayed state, so false becomes true.
                // It is written to AppConfig, to preferences under "recordUrl" and to the view
                // model's clipboard listener, keeping all three in step.
                val current = recordState.value
                val enabled = !current

                AppConfig.recordUrl = enabled
                ClipboardUtils.putPrefBoolean(
                    AppContextHolder.getContext(),
                    "recordUrl",
                    enabled
                )
                viewModel.clipboardListener.value = enabled

                // The message is chosen from the old value: when it was false, the enable message
                // is shown.
                Toast.makeText(
                    context,
                    if (!current) "已开启URL记录" else "已关闭URL记录",
                    Toast.LENGTH_SHORT
                ).show()

                showDialog.value = false
            }
        }
        return Unit
    }
}
