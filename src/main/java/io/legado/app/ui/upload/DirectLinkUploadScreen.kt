/*
 * Builds the direct-link upload screen from the view model's flows. Rules, history, statistics,
 * one-shot messages and the test-upload state are each collected as Compose state, and every user
 * action goes back to the view model as a method call. Three local states drive the overlays: the
 * top-bar menu flag, a pending confirmation named by its Chinese label, and the rule being edited,
 * where an id of 0 marks a new rule. RuleCard gives each rule its own menu, RuleEditDialog
 * collects the edited fields, and the pending test state picks one of three dialogs drawn after
 * the scaffold. Icons and labels from uploadPiece are looked up by index in a fixed table of 21
 * entries.
 */
package io.legado.app.ui.upload

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.legado.app.data.entities.DirectLinkUploadRule
import io.legado.app.data.entities.UploadHistoryWithRule
import io.legado.app.ui.debug.RuleFormAction
import io.legado.app.ui.debug.TimestampFormats.formatTimestamp
import io.legado.app.utils.ClipboardUtils
import io.legado.app.utils.toastOnUi

/**
 * Direct-link upload: the statistics, the rules (default star, test, edit, copy as JSON, delete),
 * adding or pasting a rule, importing the default rules, and the upload history with its links.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DirectLinkUploadScreen(viewModel: DirectLinkUploadViewModel, onBack: () -> Unit) {
    // The context is captured once here so the click lambdas below can reach the clipboard service
    // and show toasts.
    val context = LocalContext.current
    // Both lists start empty until their flows emit, so on the first frame the section headers
    // read 0.
    val rules by viewModel.allRules.collectAsState(emptyList())
    val history by viewModel.allRulesWithRule.collectAsState(emptyList())
    // These three collectAsState calls pass no initial value, which Compose only allows on a
    // StateFlow, so their current value is shown at once.
    val stats by viewModel.statsState.collectAsState()
    val message by viewModel.messages.collectAsState()
    val pending by viewModel.pendingFlow.collectAsState()
    var menu by remember { mutableStateOf(false) }
    // Holds the label of the action awaiting confirmation, either "导入默认规则" or "清除历史", and null
    // means no dialog. The dialog below tests only for "清除历史", so any other non-null label runs
    // the import.
    var confirm by remember { mutableStateOf<String?>(null) }
    // A non-null rule opens RuleEditDialog, and both saving and cancelling set it back to null.
    var editing by remember { mutableStateOf<DirectLinkUploadRule?>(null) }
    // Runs again each time a new message value arrives. An empty text, such as
    // UploadMessage.Idle's "", shows no toast.
    LaunchedEffect(message) {
        message?.text?.takeIf { it.isNotEmpty() }?.let { context.toastOnUi(it) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("直链上传") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
                actions = {
                    IconButton(onClick = { editing = DirectLinkUploadRule(uploadUrl = "", downloadUrlRule = "", summary = "", compress = false) }) {
                        // The add button opens the edit dialog with a blank rule. On save, an id
                        // of 0 sends it to addRule instead of updateRule.
                        Icon(Icons.Default.Add, "添加规则")
                    }
                    IconButton(onClick = { menu = true }, content = uploadPiece(6))
                    DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                        // Only the first clip item is read, as text. A missing or empty clip
                        // passes null to pasteRule.
                        DropdownMenuItem(text = uploadPiece(10), leadingIcon = uploadPiece(11), onClick = {
                            menu = false
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            viewModel.pasteRule(clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString())
                        })
                        // Import and clear only close the menu and record the action in confirm,
                        // so nothing runs until the confirmation dialog's OK button is pressed.
                        DropdownMenuItem(text = uploadPiece(13), leadingIcon = uploadPiece(14),
                            onClick = { menu = false; confirm = "导入默认规则" })
                        DropdownMenuItem(text = uploadPiece(15), leadingIcon = uploadPiece(16),
                            onClick = { menu = false; confirm = "清除历史" })
                    }
                }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            Card(Modifier.fillMaxWidth().padding(12.dp)) {
                Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceAround) {
                    Stat("总上传", stats.totalUploads.toString())
                    Stat("成功", stats.successfulUploads.toString())
                    Stat("失败", stats.failedUploads.toString())
                    // The three counts are shown raw, while the total byte size is formatted by
                    // ClipboardUtils.formatSize.
                    Stat("总大小", ClipboardUtils.formatSize(stats.totalUploadSize))
                }
            }
            Section("上传规则 (${rules.size})")
            // key(rule.id) ties each RuleCard's remembered menu flag to its rule, so after a rule
            // is deleted or the list is reordered an open menu does not move to a neighbouring
            // card.
            rules.forEach { rule -> key(rule.id) { RuleCard(rule, viewModel, context) { editing = rule } } }
            Section("上传历史 (${history.size})")
            // A LazyColumn inside a vertically scrolling Column must have a bounded height, or
            // measuring it fails. heightIn(max = 2000.dp) supplies that bound, and a longer
            // history scrolls inside the list.
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 2000.dp)) {
                // Items are keyed by the history row id. The whole list and the index are passed
                // on, together with deleteHistory and a copy callback.
                items(history.size, key = { history[it].history.id }) { index ->
                    UploadHistoryItemContent(index, history, viewModel::deleteHistory) {
                        // The callback receives the tapped entry and copies only its download URL.
                        ClipboardUtils.copyToClipboard(context, it.history.downloadUrl)
                        context.toastOnUi("已复制链接")
                    }
                }
            }
        }
    }
    // Save routes by id: 0 means addRule, any other id means updateRule. The dialog closes after
    // either call.
    editing?.let { rule -> RuleEditDialog(rule, { editing = null }) { edited ->
        if (edited.id == 0L) viewModel.addRule(edited) else viewModel.updateRule(edited)
        editing = null
    } }
    // Title and text entries are chosen by the pending action. Clearing uses 12 and 17, and
    // anything else uses 18 and 19.
    confirm?.let { action ->
        AlertDialog(
            onDismissRequest = { confirm = null },
            title = uploadPiece(if (action == "清除历史") 12 else 18),
            text = uploadPiece(if (action == "清除历史") 17 else 19),
            confirmButton = {
                TextButton(onClick = {
                    if (action == "清除历史") viewModel.clearHistory() else viewModel.importDefaultRules()
                    confirm = null
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { confirm = null }) { Text("取消") } }
        )
    }
    // Idle and any other state draw nothing. The loading dialog's onDismissRequest does nothing,
    // so a tap outside cannot close it while the test runs. Success and failure both return to the
    // idle state through resetPending, whether the user taps OK or dismisses.
    when (val state = pending) {
        is LoadingMessage -> AlertDialog(onDismissRequest = {}, confirmButton = uploadPiece(20), text = { Text("测试上传中…") })
        is TestSuccessMessage -> AlertDialog(
            onDismissRequest = viewModel::resetPending,
            title = { Text("测试成功") },
            text = { Text(state.downloadUrl) },
            confirmButton = { TextButton(onClick = viewModel::resetPending) { Text("确定") } }
        )
        is TestFailureMessage -> AlertDialog(
            onDismissRequest = viewModel::resetPending,
            title = { Text("测试失败") },
            text = { Text(state.message) },
            confirmButton = { TextButton(onClick = viewModel::resetPending) { Text("确定") } }
        )
        else -> Unit
    }
}

/**
 * Puts the value above its label, centred, for one cell of the statistics row.
 */
@Composable
private fun Stat(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.titleMedium)
        Text(label, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
private fun Section(title: String) {
    // Section title in the primary colour, used above the rule list and the history list.
    Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall)
}

/**
 * Tapping anywhere on the card opens that rule's own menu. The star sets the rule as default, and
 * the menu offers test, edit, copy as JSON and delete.
 */
@Composable
private fun RuleCard(rule: DirectLinkUploadRule, viewModel: DirectLinkUploadViewModel, context: Context, onEdit: () -> Unit) {
    var menu by remember { mutableStateOf(false) }
    // The first positional argument of this Card overload is its onClick.
    Card({ menu = true }, Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        Row(Modifier.padding(start = 4.dp, end = 8.dp, top = 4.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The star calls setDefaultRule even when the rule is already the default. It is
            // filled only when isDefault is true.
            IconButton(onClick = { viewModel.setDefaultRule(rule) }) {
                Icon(if (rule.isDefault) Icons.Default.Star else Icons.Default.StarBorder,
                    if (rule.isDefault) "默认规则" else "设为默认", tint = MaterialTheme.colorScheme.primary)
            }
            Column(Modifier.weight(1f)) {
                Text(rule.summary, style = MaterialTheme.typography.titleSmall)
                Text(rule.uploadUrl, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
            // pick closes the menu before it runs the action, so the menu is already gone when,
            // for example, onEdit opens the edit dialog.
            val pick: (() -> Unit) -> Unit = { action -> menu = false; action() }
            DropdownMenuItem(text = { Text("测试") }, leadingIcon = uploadPiece(0), onClick = { pick { viewModel.testRule(rule) } })
            DropdownMenuItem(text = { Text("编辑") }, leadingIcon = { Icon(Icons.Default.Edit, null, tint = MaterialTheme.colorScheme.primary) },
                onClick = { pick(onEdit) })
            DropdownMenuItem(text = uploadPiece(1), leadingIcon = uploadPiece(2), onClick = { pick {
                // The JSON text comes from viewModel.ruleJson, and the toast confirms the copy.
                ClipboardUtils.copyToClipboard(context, viewModel.ruleJson(rule))
                context.toastOnUi("已拷贝规则")
            } })
            // Deleting runs at once, without a confirmation dialog.
            DropdownMenuItem(text = uploadPiece(3), leadingIcon = uploadPiece(4), onClick = { pick { viewModel.deleteRule(rule) } })
        }
    }
}

/**
 * Built once when the file loads: entry i wraps ComposableLambdaInvoker(i) for i from 0 to 20.
 * uploadPiece throws ArrayIndexOutOfBoundsException for any index outside that range.
 */
private val uploadPieces = Array(21) {
    @Suppress("UNCHECKED_CAST")
    (ComposableLambdaInvoker(it) as @Composable () -> Unit)
}

/** The first commit's composable singleton [index] of this screen (icons and labels, [ComposableLambdaInvoker] 0–20). */
fun uploadPiece(index: Int): @Composable () -> Unit = uploadPieces[index]

/** Adds (id 0) or edits a rule; the three fields must not be empty. */
@Composable
private fun RuleEditDialog(rule: DirectLinkUploadRule, onDismiss: () -> Unit, onSave: (DirectLinkUploadRule) -> Unit) {
    // Each field's state is remembered without a key, so it is seeded from the rule only when the
    // dialog enters composition and then keeps the user's edits. The holders are kept as objects
    // because RuleFormAction receives the states themselves, not their current values.
    val uploadUrlState = remember { mutableStateOf(rule.uploadUrl) }
    val linkRuleState = remember { mutableStateOf(rule.downloadUrlRule) }
    val summaryState = remember { mutableStateOf(rule.summary) }
    val compressState = remember { mutableStateOf(rule.compress) }
    var uploadUrl by uploadUrlState
    var linkRule by linkRuleState
    var summary by summaryState
    var compress by compressState
    // Save stays disabled while any of the three texts is blank, so whitespace-only entries also
    // block it. The compress checkbox has no such check.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (rule.id == 0L) "添加规则" else "编辑规则") },
        text = {
            Column {
                OutlinedTextField(uploadUrl, { uploadUrl = it }, label = uploadPiece(7))
                OutlinedTextField(linkRule, { linkRule = it }, label = uploadPiece(8))
                OutlinedTextField(summary, { summary = it }, label = uploadPiece(9))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(compress, { compress = it })
                    Text("压缩")
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { RuleFormAction(rule, onSave, uploadUrlState, linkRuleState, summaryState, compressState).invoke() },
                enabled = uploadUrl.isNotBlank() && linkRule.isNotBlank() && summary.isNotBlank()
            ) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}

/** One upload: file, rule, time and size, the link (copied on tap) or the error. */
object UploadHistoryCard {
    /**
     * Shows the file name with a result marker, then a line of rule summary, time and duration.
     * The copy button appears only for a successful upload, while delete is always shown.
     * HistoryCardContent adds the link or the error below.
     */
    @Composable
    @JvmStatic
    fun HistoryCard(history: UploadHistoryWithRule, onDelete: () -> Unit, onCopyClick: () -> Unit) {
        val item = history.history
        Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
            Row(Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.fileName, style = MaterialTheme.typography.titleSmall)
                    // A failed upload shows entry 5 of the table where a success shows the "成功"
                    // label.
                    if (!item.success) uploadPiece(5)()
                    else Text("成功", Modifier.padding(horizontal = 8.dp, vertical = 2.dp), MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelSmall)
                }
                    // For example, rule "A", time T and a duration of 350 give "A · T · 350ms".
                    // The time is formatted by formatTimestamp.
                    Text("${history.displayRuleSummary} · ${formatTimestamp(item.uploadTime)} · ${item.duration}ms",
                        style = MaterialTheme.typography.bodySmall)
                }
                if (item.success) IconButton(onClick = onCopyClick) { Icon(Icons.Default.ContentCopy, "复制链接") }
                IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, "删除历史") }
            }
            // Receives 0 for a successful upload and 1 for a failed one, along with the entry.
            HistoryCardContent(if (item.success) 0 else 1, item)
        }
    }
}
