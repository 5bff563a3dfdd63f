/*
 * Draws one of seven small Compose UI fragments from a single callable object. The object holds
 * four untyped slots and a case index. On each composition, invoke casts the slots to the types
 * that case expects and draws the matching fragment: read-record toolbar actions, a source-check
 * action bar, cover-gallery actions, an HTTP response summary, an RSS-source dropdown, a
 * book-source dropdown, or an upload-history card. Callers must put each value in the slot
 * position its case reads. Clicks only write to MutableState flags or call the lambdas passed in,
 * so the screen that owns those states reacts on the next recomposition.
 */
package io.legado.app.ui.book.readRecord

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ManageSearch
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.RssSource
import io.legado.app.data.entities.UploadHistory
import io.legado.app.data.entities.UploadHistoryWithRule
import io.legado.app.ui.book.source.check.CheckSourceErrorState
import io.legado.app.ui.book.source.check.CheckSourceState
import io.legado.app.ui.book.source.check.CheckSourceSuccessState
import io.legado.app.ui.debug.ResponseInfoItem
import io.legado.app.utils.toastOnUi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The slots have no fixed types, so caseIndex alone decides how they are read. A slot of the wrong
 * class makes its cast throw when that case is composed. Generic arguments such as
 * List<BookSource> or (Int) -> Unit are not checked at the cast, so a wrong element type only
 * fails later, where the value is actually used.
 */
class ComposeLambda(
    val slotB: Any?,
    val slotC: Any?,
    val slotD: Any?,
    val slotE: Any?,
    val caseIndex: Int,
) {

    /**
     * Builds the case-3 response summary. It reorders the arguments into the slot layout case 3
     * reads: responseTime goes to slotB, responseSize to slotC, showResponse to slotD and
     * statusCode to slotE. The case index is fixed at 3.
     */
    constructor(
        showResponse: MutableState<*>,
        statusCode: MutableState<*>,
        responseTime: MutableState<*>,
        responseSize: MutableState<*>
    ) : this(responseTime, responseSize, showResponse, statusCode, 3)

    /**
     * Maps the arguments onto the layout shared by cases 4 and 5: source to slotB, sources to
     * slotC, expanded to slotD and onSelect to slotE. The caller passes the case index, which
     * picks between the RSS-source and book-source dropdowns.
     */
    constructor(
        source: Any?,
        expanded: MutableState<Boolean>,
        sources: List<*>,
        onSelect: (Int) -> Unit,
        caseIndex: Int
    ) : this(source, sources, expanded, onSelect, caseIndex)

    /**
     * Renders the book-source dropdown used by case 5. It reads the same slot layout as case 4,
     * but with BookSource values. It must be called with an ExposedDropdownMenuBoxScope receiver,
     * because both the anchor modifier and the menu itself are members of that scope.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderBookSourceDropdown(receiver: Any?) {
            // A null source is allowed and shows the placeholder text in the field instead of a
            // name.
            val bookSource = slotB as BookSource?
            val selectedBookSourceIndex = slotD as MutableState<Boolean>
            // The index handed to the callback is a position in this list as given. The caller
            // must resolve it against the same ordering it passed in.
            val sortedBookSources = slotC as List<BookSource>
            val updateHasBooks = slotE as (Int) -> Unit
            // A receiver of any other type throws here, before anything is drawn.
            val scope = receiver as ExposedDropdownMenuBoxScope
    
                //书源选择下拉菜单
                val selectedBookSourceName =
                    bookSource?.disPlayNameGroup ?: "请选择书源"
                // The field is read-only and its onValueChange ignores input. It only displays the
                // current choice and acts as the tap target that opens the menu.
                OutlinedTextField(
                    value = selectedBookSourceName,
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("书源") },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = selectedBookSourceIndex.value)
                    },
                    modifier = with(scope) {
                        // PrimaryNotEditable registers the field as the menu anchor, so the box
                        // toggles expansion on a tap instead of opening a keyboard.
                        Modifier
                            .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                            .fillMaxWidth()
                    },
                )
                // The Boolean held in selectedBookSourceIndex is the menu's expanded state.
                // Dismissing the menu by tapping outside or pressing back resets it to false.
                scope.ExposedDropdownMenu(
                    expanded = selectedBookSourceIndex.value,
                    onDismissRequest = { selectedBookSourceIndex.value = false },
                ) {
                    // Each item reports its index first and then collapses the menu. A source
                    // whose display name is null is listed under a placeholder label instead.
                    sortedBookSources.forEachIndexed { index, bookSource ->
                        DropdownMenuItem(
                            text = {
                                Text(bookSource.disPlayNameGroup ?: "未命名书源")
                            },
                            onClick = {
                                updateHasBooks(index)
                                selectedBookSourceIndex.value = false
                            }
                        )
                    }
                }
            }

    /**
     * This is the entry point every case goes through. The receiver is used only by cases 4 and 5;
     * all other cases ignore it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(receiver: Any?) {
        when (caseIndex) {
            0 -> {
        val viewModel = slotB as ReadRecordViewModel
        // A null value counts as off. Both the icon choice and the toggle test for == true / !=
        // true, so null or false sends true on the next tap, and true sends false.
        val globalSearchSelect = slotC as State<Boolean?>
        val showDeleteAllDialog = slotD as MutableState<Boolean>
        val showSearchRules = slotE as MutableState<Boolean>
    

            // 清空所有记录按钮
            IconButton(onClick = { showDeleteAllDialog.value = true }) {
                // Tapping only raises the dialog flag. Any actual deletion is left to whoever
                // observes showDeleteAllDialog.
                Icon(
                    Icons.Default.DeleteSweep,
                    contentDescription = "清空所有阅读记录",
                    tint = MaterialTheme.colorScheme.error
                )
            }

            // 规则选择按钮
            IconButton(onClick = { showSearchRules.value = true }) {
                // Like the delete button, this only sets showSearchRules to true. Closing the
                // rules view is up to the flag's owner.
                Icon(
                    imageVector = Icons.Default.ManageSearch,
                    contentDescription = "规则管理"
                )
            }

            // 全站搜索开关按钮
            IconButton(onClick = {
                viewModel.setGlobalSearchSelect(globalSearchSelect.value != true)
            }) {
                // The icon and its description show the action the tap will perform: SearchOff
                // while global search is on, Search while it is off or unset.
                Icon(
                    if (globalSearchSelect.value == true) Icons.Default.SearchOff
                    else Icons.Default.Search,
                    contentDescription = if (globalSearchSelect.value == true) "关闭全站搜索" else "开启全站搜索",
                )
            }
        }
        1 -> {
            val testCurl = slotB as () -> Unit
            // The upload button is always shown. Beside it, a success state adds a Done button
            // that calls onSuccess, and an error state adds a Close button that calls onError. Any
            // other state adds nothing.
            val state = slotC as CheckSourceState
            val onSuccess = slotD as () -> Unit
            val onError = slotE as () -> Unit
    
                // testCurl is passed straight to the button as its click handler, so it runs on
                // every tap without any state check.
                IconButton(onClick = testCurl) {
                    Icon(
                        Icons.Default.CloudUpload,
                        contentDescription = null
                    )
                }

                // 根据状态显示不同按钮
                when (state) {
                    is CheckSourceSuccessState -> {
                        IconButton(onClick = onSuccess) {
                            Icon(
                                Icons.Default.Done,
                                contentDescription = "成功"
                            )
                        }
                    }
                    is CheckSourceErrorState -> {
                        IconButton(onClick = onError) {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = "错误"
                            )
                        }
                    }
                    else -> {}
                }
            }
        2 -> {
            // The launcher takes Unit as its input. The no-argument launch() extension supplies
            // that Unit, so no input needs to be built at the call site.
            val localImagePickerLauncher = slotB as ManagedActivityResultLauncher<Unit, *>
            // The context is used only to read the help string and show it as a toast from the
            // help button.
            val context = slotC as Context
            // Both cleanup buttons only set their dialog flags to true. The clearing itself
            // happens wherever those flags are observed.
            val showClearCacheDialog = slotD as MutableState<Boolean>
            val showClearAllDialog = slotE as MutableState<Boolean>
    
                        // 从本地添加封面
                        IconButton(onClick = { localImagePickerLauncher.launch() }) {
                            Icon(
                                Icons.Default.PhotoLibrary,
                                contentDescription = stringResource(R.string.cover_from_local)
                            )
                        }

                        // 清理无效缓存
                        IconButton(onClick = { showClearCacheDialog.value = true }) {
                            Icon(
                                Icons.Default.CleaningServices,
                                contentDescription = stringResource(R.string.clear_invalid_cover_cache)
                            )
                        }

                        // 清空所有封面
                        IconButton(onClick = { showClearAllDialog.value = true }) {
                            Icon(
                                Icons.Default.DeleteForever,
                                contentDescription = stringResource(R.string.clear_all_covers)
                            )
                        }

                        // 帮助按钮
                        IconButton(onClick = { context.toastOnUi(context.getString(R.string.cover_gallery_help)) }) {
                            Icon(
                                Icons.AutoMirrored.Filled.Help,
                                contentDescription = stringResource(R.string.help)
                            )
                        }
                    }
        3 -> {
            // The slots are read in the order the case-3 constructor wrote them, not in argument
            // order: slotD holds the expand flag, slotE the status, slotB the time and slotC the
            // size.
            val showResponse = slotD as MutableState<Boolean>
            // The status is stored as a general Number and converted with toInt before it is shown
            // or classified. For example, a Double of 200.7 becomes 200.
            val statusCode = slotE as State<Number>
            val responseTime = slotB as State<Long>
            val responseSize = slotC as State<Long>
    
        // 响应信息
                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    // 标题栏
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                                    text = stringResource(R.string.debug_response_info),
                                    style = MaterialTheme.typography.titleSmall,
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.Bold
                                )

                                // Tapping flips showResponse. Because this button sits inside the
                                // panel drawn only when the panel is shown, in practice the tap
                                // collapses it.
                                IconButton(onClick = { showResponse.value = !showResponse.value }) {
                            Icon(
                                Icons.Default.ExpandLess,
                                contentDescription = "收起"
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                        // 状态信息
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // Color by status range: 200 to 299 is green and 300 to 399 is orange.
                            // Anything else is drawn in the theme's error color, including 404,
                            // 500, 0 and negative codes. For example, 302 is orange and 404 is the
                            // error color.
                            ResponseInfoItem(
                                        label = stringResource(R.string.debug_status_code),
                                value = statusCode.value.toInt().toString(),
                                valueColor = (
                                    when (statusCode.value.toInt()) {
                                        in 200..299 -> Color(0xFF4CAF50)      // Green
                                        in 300..399 -> Color(0xFFFF9800)      // Orange
                                                else -> MaterialTheme.colorScheme.error
                                    }
                                )
                            )

                                    // The duration is shown as the raw Long with an ms suffix,
                                    // with no unit scaling.
                                    ResponseInfoItem(
                                        label = stringResource(R.string.debug_duration),
                                value = "${responseTime.value}ms"
                            )

                                    // Sizes use binary steps of 1024 and stop at MB, so even very
                                    // large bodies are shown in megabytes.
                                    ResponseInfoItem(
                                        label = stringResource(R.string.debug_size),
                                value = when {
                                    // Values below 1024, including zero and negative values, are
                                    // printed as whole bytes. For example, 1023 shows as 1023 B.
                                    responseSize.value < 1024 -> "${responseSize.value} B"
                                    // Larger values get one decimal, formatted with the default
                                    // locale, so the separator may be a comma. For example, 1536
                                    // gives 1.5 KB, and 3145728 fails this test and falls through
                                    // to 3.0 MB.
                                    responseSize.value < 1024 * 1024 -> "%.1f KB".format(responseSize.value / 1024.0)
                                    else -> "%.1f MB".format(responseSize.value / (1024.0 * 1024.0))
                                }
                            )
                        }
                }
        }
        4 -> {
            // This mirrors the book-source dropdown but reads RssSource values. A null selection
            // shows the RSS placeholder text.
            val bookSource = slotB as RssSource?
            val selectedBookSourceIndex = slotD as MutableState<Boolean>
            val sortedBookSources = slotC as List<RssSource>
            // The callback receives the clicked item's position in sortedBookSources, exactly as
            // the list was passed in.
            val updateHasBooks = slotE as (Int) -> Unit
            // As in case 5, a receiver that is not an ExposedDropdownMenuBoxScope throws at this
            // cast.
            val scope = receiver as ExposedDropdownMenuBoxScope
    
                //订阅源选择下拉菜单
                val selectedBookSourceName =
                    bookSource?.displayNameGroup ?: "请选择订阅源"
                // The field is read-only and serves only as the anchor and display for the current
                // subscription source.
                OutlinedTextField(
                    value = selectedBookSourceName,
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("订阅源") },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = selectedBookSourceIndex.value)
                    },
                    modifier = with(scope) {
                        Modifier
                            .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                            .fillMaxWidth()
                    },
                )
                // Expansion is read from slotD, and a dismiss request writes false back to it.
                scope.ExposedDropdownMenu(
                    expanded = selectedBookSourceIndex.value,
                    onDismissRequest = { selectedBookSourceIndex.value = false },
                ) {
                    // Each item calls the callback with its index and then closes the menu. Unlike
                    // case 5, the display name is used here without a fallback.
                    sortedBookSources.forEachIndexed { index, bookSource ->
                        DropdownMenuItem(
                            text = {
                                Text(bookSource.displayNameGroup)
                            },
                            onClick = {
                                updateHasBooks(index)
                                selectedBookSourceIndex.value = false
                            }
                        )
                    }
                }
            }
        // This branch reuses the shared book-source renderer and passes the receiver through
        // unchanged.
        5 -> renderBookSourceDropdown(receiver)
        else -> {
            // Any caseIndex other than 0 through 5 lands here, including negative values, and is
            // treated as an upload-history card.
            val history = slotB as UploadHistory
            val ruleGroup = slotC as UploadHistoryWithRule
            val onCopyLink = slotD as () -> Unit
            val onDelete = slotE as () -> Unit
    
                // The card stacks, from top to bottom: the header, size and time, upload date, an
                // optional link or error box, and the action buttons.
                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    // 文件名 + 状态图标
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight makes this group take only the width left after the badge row
                        // is measured. A long file name is therefore cut off instead of pushing
                        // the badges out of view.
                        Row(
                                    modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                                    // Success shows a check in the primary color, and failure
                                    // shows an error icon in the error color.
                                    Icon(
                                        if (history.success) Icons.Default.CheckCircle else Icons.Default.Error,
                                contentDescription = null,
                                tint = if (history.success)
                                    MaterialTheme.colorScheme.primary
                                else
                                    MaterialTheme.colorScheme.error,
                                        modifier = Modifier.size(20.dp)
                            )
                                    Spacer(modifier = Modifier.width(8.dp))
                            // The name is kept to one line and ends in an ellipsis when it does
                            // not fit the weighted width.
                            Text(
                                        history.fileName,
                                        style = MaterialTheme.typography.titleSmall,
                                        fontWeight = FontWeight.Medium,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                            )
                        }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // 规则信息标签
                                    val ruleSummary = ruleGroup.displayRuleSummary
                                    // The rule badge and its trailing spacer appear only for a
                                    // non-blank summary, so a blank summary leaves no gap.
                                    if (ruleSummary.isNotBlank()) {
                                        Surface(
                                            shape = MaterialTheme.shapes.small,
                                            color = MaterialTheme.colorScheme.primaryContainer
                                        ) {
                                    Text(
                                                text = ruleSummary,
                                style = MaterialTheme.typography.labelSmall,
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                                                            )
                                        }
                                        Spacer(modifier = Modifier.width(8.dp))
                                    }

                                    // A second badge marks failed uploads. Successful uploads show
                                    // the rule badge only.
                                    if (!history.success) {
                                Surface(
                                    shape = MaterialTheme.shapes.small,
                                    color = MaterialTheme.colorScheme.errorContainer
                                ) {
                                    Text(
                                        text = "失败",
                                        style = MaterialTheme.typography.labelSmall,
                                        color = MaterialTheme.colorScheme.onErrorContainer,
                                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                                    )
                                }
                            }
                        }
                    }

                            Spacer(modifier = Modifier.height(8.dp))

                            // 文件大小和耗时
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                Text(
                                    text = when {
                                        // Below 1024 the size is shown in whole bytes. For
                                        // example, 1000 shows as 1000 B.
                                        history.fileSize < 1024 -> "${history.fileSize} B"
                                        // Below 1 MiB the size is shown in KB with one decimal.
                                        // For example, 2048 shows as 2.0 KB.
                                        history.fileSize < 1024 * 1024 -> "%.1f KB".format(history.fileSize / 1024.0)
                                        // Below 1 GiB it switches to MB. From 1073741824 upward,
                                        // the else branch shows GB. For example, 5368709120
                                        // becomes 5.0 GB.
                                        history.fileSize < 1024 * 1024 * 1024 -> "%.1f MB".format(history.fileSize / (1024.0 * 1024.0))
                                        else -> "%.1f GB".format(history.fileSize / (1024.0 * 1024.0 * 1024.0))
                                    },
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                                // The duration is shown only for successful uploads. Failed ones
                                // show just the size.
                                if (history.success) {
                                    Text(
                                        text = "耗时 ${history.duration}ms",
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                            }

                            // 上传时间
                            Spacer(modifier = Modifier.height(4.dp))
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    Icons.Default.Schedule,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // A new formatter is built on each recomposition. It uses the
                                // device's default locale and time zone, and it reads uploadTime
                                // as milliseconds since the epoch.
                                Text(
                                    text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                                        .format(Date(history.uploadTime)),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }

                            // 成功时显示下载链接
                            if (history.success && history.downloadUrl.isNotBlank()) {
                                // The link box appears only when the upload succeeded and the URL
                                // is non-blank.
                                Spacer(modifier = Modifier.height(8.dp))
                                Surface(
                                    shape = MaterialTheme.shapes.small,
                                    color = MaterialTheme.colorScheme.surfaceVariant,
                                ) {
                                    Text(
                                        text = history.downloadUrl,
                                        style = MaterialTheme.typography.labelSmall,
                                        color = MaterialTheme.colorScheme.primary,
                                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                                    )
                                        }
                                    }

                            // 失败时显示错误信息
                            if (!history.success && !history.errorMsg.isNullOrBlank()) {
                                // The error box requires both a failed upload and a message that
                                // is neither null nor blank. orEmpty below only satisfies the
                                // nullable type.
                                Spacer(modifier = Modifier.height(8.dp))
                                Surface(
                                    shape = MaterialTheme.shapes.small,
                                    color = MaterialTheme.colorScheme.errorContainer,
                                ) {
                                    Text(
                                        text = history.errorMsg.orEmpty(),
                                        style = MaterialTheme.typography.labelSmall,
                                        color = MaterialTheme.colorScheme.onErrorContainer,
                                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(12.dp))

                            // 操作按钮
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End
                            ) {
                                // This uses the same condition as the link box, so the copy button
                                // never appears without a visible link.
                                if (history.success && history.downloadUrl.isNotBlank()) {
                                    TextButton(onClick = onCopyLink) {
                                        Text("复制链接")
                                    }
                                }
                                // Delete is always offered. It calls onDelete directly, and any
                                // confirmation step would belong to that lambda.
                                TextButton(onClick = onDelete) {
                                    Text("删除")
                                }
                            }
                        }
                    }
        }
    }
}
