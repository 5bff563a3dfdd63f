/*
 * Shows the signed-in user's report records one page at a time. onActivityCreated sends a user
 * with no login to the account screen and closes this one; otherwise loadRecords starts
 * fetchReportRecords in the lifecycle scope, and swipe-to-refresh calls it again with a reset. The
 * loading flag, page counter and records list are shared with that loader. While loading is true,
 * loadRecords returns at once.
 */
package io.legado.app.ui.main.community

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaReportRecord
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityCommunityPostListBinding
import io.legado.app.ui.chacha.ChaChaAccountActivity
import kotlinx.coroutines.launch
import theme.ThemeColorHelper
import java.util.ArrayList

class CommunityReportRecordActivity : BaseActivity<ActivityCommunityPostListBinding>() {
    public override val binding: ActivityCommunityPostListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCommunityPostListBinding.inflate(layoutInflater)
    }
    var endReached = false
    var loading = false
    /**
     * page and records persist between calls, so later pages build on earlier ones; only a reset
     * sets page back to 1 and empties the list.
     */
    var page = 1
    val records = ArrayList<ChaChaReportRecord>()

    /**
     * With reset false, the page counter, the records and the views already shown are all kept,
     * and no loading message is added. The fetch then builds on what is already on screen.
     */
    fun loadRecords(reset: Boolean) {
        if (loading) {
            return
        }
        loading = true
        if (reset) {
            page = 1
            records.clear()
            binding.listContainer.removeAllViews()
            binding.listContainer.addView(createMessageView("正在加载举报记录..."))
        }
        // Fetches the current page of report records and renders them
        lifecycleScope.launch { fetchReportRecords(this@CommunityReportRecordActivity) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("举报记录")
        binding.swipeRefresh.setColorSchemeColors(ThemeColorHelper.colorScheme(this))
        binding.swipeRefresh.setOnRefreshListener { loadRecords(true) }
        if (!ChaChaSessionStore.isLogin) {
            val intent = Intent(this, ChaChaAccountActivity::class.java)
            intent.addFlags(268435456)
            startActivity(intent)
            finish()
            return
        }
        loadRecords(true)
    }
}

/** Loads the current page of my reports and shows them. */
internal suspend fun fetchReportRecords(activity: CommunityReportRecordActivity) = ReportRecordLoader(activity).load()
