/*
 * Shows recorded debug logs in a list with three tabs, one per log source, and lets the user
 * refresh, export or clear the source behind the current tab. Selecting a tab sets viewModel.mode
 * and calls refreshLogs; the view model's logs LiveData then pushes the new items into
 * DebugLogAdapter. Export reads directly from DebugEventCenter, FlowLogRecorder or
 * RssExecutionRecorder rather than from the displayed list, and shows the text in a TextDialog.
 * Clear wipes the matching recorder inside a coroutine and refreshes afterwards so the list
 * empties.
 */
package io.legado.app.ui.debuglog

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.repository.debug.DebugEventCenter
import io.legado.app.data.repository.debug.FlowLogRecorder
import io.legado.app.data.repository.debug.RssExecutionRecorder
import io.legado.app.databinding.ActivityDebugLogBinding
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.setEdgeEffectColor
import io.legado.app.utils.showDialogFragment
import app.flow.TimeUtils
import kotlin.stackTraceToString as finalRead
import theme.SystemBarColors
import kotlinx.coroutines.launch

class DebugLogActivity : VMBaseActivity<ActivityDebugLogBinding, DebugLogViewModel>() {

    /**
     * The binding is inflated on first access, and the synchronized lazy makes concurrent first
     * accesses share a single instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDebugLogBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<DebugLogViewModel>()

    private val adapter by lazy { DebugLogAdapter(this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.setEdgeEffectColor(SystemBarColors.primary(this))
        binding.recyclerView.adapter = adapter
        // Tabs are added in a fixed order that the listener below maps by position, so reordering
        // these calls changes which log each tab shows.
        binding.tabLayout.apply {
            addTab(binding.tabLayout.newTab().apply { text = "\u4E8B\u4EF6" })
            addTab(binding.tabLayout.newTab().apply { text = "\u6D41\u7A0B" })
            addTab(binding.tabLayout.newTab().apply { text = "RSS" })
        }
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 maps to FLOW and position 2 to RSS; position 0, any other value and a
                // null tab all fall back to EVENT.
                viewModel.mode = when (tab?.position) {
                    1 -> LogType.FLOW
                    2 -> LogType.RSS
                    else -> LogType.EVENT
                }
                viewModel.refreshLogs()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // Each emitted list replaces the adapter's items, so the list mirrors the most recent
        // refreshLogs result.
        viewModel.logs.observe(this) { adapter.setItems(it) }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.debug_log, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_refresh -> viewModel.refreshLogs()
            R.id.menu_export -> {
                // Export text is built from the recorders' current contents for the active mode,
                // so it can include entries logged after the list was last refreshed.
                val text = when (viewModel.mode) {
                    LogType.EVENT -> DebugEventCenter.exportToText()
                    LogType.FLOW -> FlowLogRecorder.getCurrentLogs().joinToString("\n\n") { it.format() }
                    // Each RSS record becomes a block of lines: a timestamp followed by the status
                    // and step display names, then source, executionId, detail and error, ended by
                    // a blank line. Rule records follow in a second section with rule, input and
                    // output in place of detail.
                    LogType.RSS -> buildString {
                        appendLine("=== RSS\u6267\u884C\u65E5\u5FD7 ===")
                        RssExecutionRecorder.getCurrentRecords().forEach { record ->
                            appendLine(TimeUtils.formatDateTime(record.time) + " [" + record.status.displayName + "] " + record.step.displayName)
                            appendLine("source=${record.sourceName} ${record.sourceUrl}")
                            appendLine("executionId=${record.executionId}")
                            appendLine("detail=${record.detail}")
                            appendLine("error=${record.error}")
                            appendLine()
                        }
                        appendLine("=== RSS\u89C4\u5219\u6267\u884C\u65E5\u5FD7 ===")
                        RssExecutionRecorder.getCurrentRuleRecords().forEach { record ->
                            appendLine(TimeUtils.formatDateTime(record.time) + " [\u89C4\u5219] " + record.step.displayName)
                            appendLine("source=${record.sourceName} ${record.sourceUrl}")
                            appendLine("executionId=${record.executionId}")
                            appendLine("rule=${record.ruleContent}")
                            appendLine("input=${record.input}")
                            appendLine("output=${record.output}")
                            // A null error is written as "error=null"; otherwise the throwable's
                            // stack trace text is written through the finalRead alias.
                            appendLine("error=${record.error?.finalRead()}")
                            appendLine()
                        }
                    }
                }
                showDialogFragment(TextDialog("text", text))
            }
            R.id.menu_clear -> {
                val model = viewModel
                // The clear runs in viewModelScope, and refreshLogs is called only after the
                // recorder for the mode has been cleared, so the reloaded list shows the empty
                // state; mode is read when the coroutine runs.
                model.viewModelScope.launch {
                    when (model.mode) {
                        LogType.EVENT -> DebugEventCenter.clear()
                        LogType.FLOW -> FlowLogRecorder.clear()
                        LogType.RSS -> RssExecutionRecorder.clear()
                    }
                    model.refreshLogs()
                }
            }
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onCompatOptionsItemSelected(item)
    }
}
