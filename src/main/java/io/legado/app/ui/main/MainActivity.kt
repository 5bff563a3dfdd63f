package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.legado.app.R
import androidx.core.text.HtmlCompat
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaBookSourceAutoImporter
import io.legado.app.chacha.ChaChaTokenValidator
import io.legado.app.databinding.DialogChachaAnnouncementBinding
import io.legado.app.help.update.AppUpdater
import io.legado.app.ui.main.community.CommunityFragment
import io.legado.app.ui.main.explore.ExploreFragment
import io.legado.app.ui.main.my.MyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: the app's main pages in a bottom navigation. Each page's fragment goes into
 * R.id.main_container when the page is selected.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on first creation: a recreated activity neither repeats the start-up jobs nor shows
        // the update dialog again.
        if (savedInstanceState == null) {
            // Start-up jobs: drop a session the server no longer accepts, import the book sources.
            lifecycleScope.launch(Dispatchers.IO) {
                // A failed validation is ignored so the import still runs, and always after
                // validation.
                runCatching { ChaChaTokenValidator.validateOnAppStart() }
                ChaChaBookSourceAutoImporter.importIfEmpty()
            }
            checkUpdate()
        }
        val pages = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!
        pages.setOnItemSelectedListener { showPage(it.itemId) }
        // After recreation the fragment manager has restored the pages, so showPage finds them by
        // tag instead of adding copies.
        showPage(pages.selectedItemId)
    }

    /** Shows the page's fragment, made once and kept (hidden) while another page shows. */
    private fun showPage(itemId: Int): Boolean {
        val tag = "page$itemId"
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every other fragment, restored ones included, so only one page is visible.
        supportFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown != null) {
            transaction.show(shown)
        } else {
            // An unknown item id adds nothing; the item is still reported selected.
            newPage(itemId)?.let { transaction.add(R.id.main_container, it, tag) }
        }
        // Committed at once so the new page is found by tag on the next selection, even a quick
        // one.
        transaction.commitNow()
        return true
    }

    private fun newPage(itemId: Int): Fragment? = when (itemId) {
        R.id.menu_explore -> ExploreFragment()
        R.id.menu_community -> CommunityFragment()
        R.id.menu_my -> MyFragment()
        else -> null
    }

    /** Offers the newer version that appInfo() announces (downloaded when accepted), else its announcement. */
    private fun checkUpdate() = lifecycleScope.launch {
        val update = withContext(Dispatchers.IO) {
            // A failed check counts as no update and falls through to the announcement.
            runCatching { AppUpdater.checkUpdate() }.getOrNull()
        } ?: return@launch showAnnouncement()
        AlertDialog.Builder(this@MainActivity)
            .setTitle("发现新版本 ${update.tagName}")
            .setMessage(update.updateLog)
            .setNegativeButton("取消", null)
            .setPositiveButton("更新") { _, _ ->
                AppUpdater.downloadUpdate(this@MainActivity, update, false)
            }
            .show()
    }

    /** The announcement that appInfo() holds, when no update is offered at start. */
    private suspend fun showAnnouncement() {
        val info = withContext(Dispatchers.IO) { runCatching { ChaChaApi.appInfo() }.getOrNull() } ?: return
        // Nothing is shown when appInfo() fails or has no announcement content.
        val content = info.announcementContent ?: return
        val binding = DialogChachaAnnouncementBinding.inflate(layoutInflater)
        binding.tvTitle.text = info.announcementDialogTitle
        binding.tvContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        AlertDialog.Builder(this).setView(binding.root).setPositiveButton("知道了", null).show()
    }
}
