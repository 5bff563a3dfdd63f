/*
 * Shows a paged list of system messages in a pull-to-refresh layout, for logged-in users only.
 * Each call to loadMessages fetches the current page in a lifecycle coroutine, adds one text view
 * per message plus a footer that fetches the next page, then advances page; a refresh restarts
 * from page 1. The menu item runs clearNotifications in the same scope.
 */
package io.legado.app.ui.main.community

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityCommunitySystemMessageBinding
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.launch
import theme.ThemeColorHelper

class CommunitySystemMessageActivity : BaseActivity<ActivityCommunitySystemMessageBinding>() {

    /**
     * True while a request is in flight; loadMessages returns immediately while it is set, so a
     * second refresh or footer tap during a load is dropped, not queued.
     */
    var isLoading = false
    var hasInitialized = false

    public override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCommunitySystemMessageBinding.inflate(layoutInflater)
    }

    /**
     * Next page to request; reset to 1 on refresh and advanced only in onSuccess, so after a
     * failure the same page is asked for again.
     */
    var page = 1
    val messages = ArrayList<Any>()
    /**
     * Footer appended after the latest non-empty page, or null after an empty one; held so the
     * next successful load can remove it before appending rows.
     */
    var loadMoreView: TextView? = null

    /**
     * Converts dp to pixels rounded to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5
     * = 28.
     */
    fun dp(value: Int): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun loadMessages(refresh: Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        // A refresh restarts at page 1 and replaces every row with a single placeholder view until
        // the response arrives.
        if (refresh) {
            page = 1
            messages.clear()
            binding.llContainer.removeAllViews()
            binding.llContainer.addView(createMessageView("\u6b63\u5728\u52a0\u8f7d\u7cfb\u7edf\u6d88\u606f..."))
        }
        lifecycleScope.launch {
            kotlin.runCatching {
                ChaChaApi.getSystemMessages(page)
            }.onSuccess { list ->
                if (refresh) {
                    // Only a refresh clears the container here, which drops the placeholder; a
                    // later page keeps the earlier rows and appends after them.
                    binding.llContainer.removeAllViews()
                }
                messages.addAll(list)
                loadMoreView?.let { binding.llContainer.removeView(it) }
                list.forEach { message ->
                    binding.llContainer.addView(
                        createTextView(14, R.color.primaryText, message.toString(), false)
                    )
                }
                // After a page with messages, a tap on the footer asks for the next one.
                loadMoreView = if (list.isEmpty()) null else createTextView(15, R.color.community_primary, "\u7ee7\u7eed\u52a0\u8f7d", true).also {
                    it.gravity = Gravity.CENTER
                    it.setOnClickListener { loadMessages(false) }
                    binding.llContainer.addView(it)
                }
                page++
                hasInitialized = true
            }.onFailure {
                toastOnUi(it.localizedMessage)
            }
            // Reached after either outcome because runCatching turns a thrown error into
            // onFailure, so the guard is released and the spinner stops even when the request
            // fails.
            isLoading = false
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("\u7cfb\u7edf\u6d88\u606f")
        binding.refreshLayout.setColorSchemeColors(ThemeColorHelper.accentColor(this))
        binding.refreshLayout.setOnRefreshListener { loadMessages(true) }
        // Logged-out users are sent to the account screen and this one finishes before any request
        // is made.
        if (!ChaChaSessionStore.isLogin) {
            val loginIntent = Intent(this, ChaChaAccountActivity::class.java)
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(loginIntent)
            finish()
            return
        }
        loadMessages(true)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        val item = menu.add(0, R.id.menu_community_clear_notice, 0, "\u6e05\u7a7a\u901a\u77e5")
        item.setIcon(R.drawable.ic_clear_all)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCompatCreateOptionsMenu(menu)
    }

    /** Clears the notices (clearNotifications): the list reloads only after the server clears them. */
    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_community_clear_notice) {
            lifecycleScope.launch { clearNotifications() }
            return true
        }
        return super.onCompatOptionsItemSelected(item)
    }
}
