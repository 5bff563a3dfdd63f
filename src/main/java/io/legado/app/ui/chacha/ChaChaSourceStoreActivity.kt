/*
 * Shows three store lists (book sources, RSS sources and TTS) whose URLs come from the ChaCha
 * app-info call, and sends a picked entry to an import deep link. Start-up first renders whatever
 * URLs and lists were cached, then refreshes the config and the current tab's list in the
 * background. items, cachedModes and listUrls are keyed by StoreMode and shared by the loaders and
 * the tab switcher. Each fetched list is written back to the cache, and async callbacks touch
 * views only while their mode is still the selected tab.
 */
package io.legado.app.ui.chacha

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityChachaSourceStoreBinding
import io.legado.app.databinding.DialogChachaSourceStoreSettingBinding
import io.legado.app.databinding.ItemChachaSourceStoreBinding
import io.legado.app.help.config.BackupConfig
import io.legado.app.help.http.HttpRequests
import io.legado.app.help.http.HttpClientProvider
import io.legado.app.utils.CacheUtils
import io.legado.app.utils.GSON
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChaChaSourceStoreActivity : BaseActivity<ActivityChachaSourceStoreBinding>() {
    override val binding by viewBinding(ActivityChachaSourceStoreBinding::inflate)

    /**
     * This is the selected tab. Coroutines capture their own mode and compare it with this before
     * changing views.
     */
    private var mode = StoreMode.BOOK
    /**
     * Holds the last known list per mode, from disk cache or network. A missing key means nothing
     * has been loaded yet, and a forced refresh removes the entry.
     */
    private val items = linkedMapOf<StoreMode, List<SourceStoreItem>>()
    /**
     * Holds the modes whose list in items came from the disk cache and still awaits a network
     * refresh; a successful fetch removes the mode.
     */
    private val cachedModes = mutableSetOf<StoreMode>()
    /**
     * Holds the list URL per mode, taken from app-info or the cache. A null or blank value means
     * that store is not configured.
     */
    private val listUrls = linkedMapOf<StoreMode, String?>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.title = "书源仓库"
        initClick()
        initRefresh()
        updateTabs()
        // The cache is read before the config request starts, so loadStoreConfig can see a cached
        // list and skip the blocking loading panel.
        loadCachedStore()
        loadStoreConfig()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.menu_store_delete_sources, 0, "删除").apply {
            setIcon(R.drawable.ic_outline_delete)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        menu.add(0, R.id.menu_store_setting, 0, "设置").apply {
            setIcon(R.drawable.ic_settings)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_store_delete_sources -> {
                confirmDeleteAllBookSources()
                true
            }
            R.id.menu_store_setting -> {
                showStoreSettingDialog()
                true
            }
            else -> super.onCompatOptionsItemSelected(item)
        }
    }

    private fun initClick() {
        binding.tvBookTab.setOnClickListener { switchMode(StoreMode.BOOK) }
        binding.tvRssTab.setOnClickListener { switchMode(StoreMode.RSS) }
        binding.tvTtlTab.setOnClickListener { switchMode(StoreMode.TTS) }
    }

    private fun initRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // With no URL for this tab, pulling down fetches the config again, which then loads
            // the list. Otherwise it forces a fresh fetch of the list.
            val list = listUrls[mode]
            if (list.isNullOrBlank()) {
                loadStoreConfig()
            } else {
                loadCurrentList(forceRefresh = true)
            }
        }
    }

    private fun loadCachedStore() {
        // URLs and lists are read for all three modes, but only the selected one is rendered. A
        // mode whose cached list is empty or unreadable stays out of both items and cachedModes.
        StoreMode.entries.forEach { storeMode ->
            listUrls[storeMode] = CacheUtils.get(this, storeMode.urlCacheKey, null)
            val cacheItems = parseCachedItems(CacheUtils.get(this, storeMode.itemsCacheKey, null))
            if (cacheItems.isNotEmpty()) {
                items[storeMode] = cacheItems
                cachedModes.add(storeMode)
            }
        }
        items[mode]?.let { renderList(mode, it, fromCache = true) }
    }

    private fun loadStoreConfig() {
        // The loading panel appears only when nothing is shown for this tab, so a cached list
        // stays visible during the refresh.
        if (items[mode].isNullOrEmpty()) {
            binding.tvStatus.text = "正在获取仓库配置..."
            showLoading(true, "正在获取仓库配置...")
        }
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    ChaChaApi.appInfo()
                }
            }.onSuccess {
                // A successful config replaces all three URLs, even with null, but only the
                // current tab's list is loaded; other tabs load when they are switched to.
                listUrls[StoreMode.BOOK] = it.bookSourceStoreUrl
                listUrls[StoreMode.RSS] = it.rssSourceStoreUrl
                listUrls[StoreMode.TTS] = it.ttsStoreUrl
                saveStoreUrlsCache()
                loadCurrentList(false)
            }.onFailure {
                // Without a list on screen the error message is shown. With a cached list the list
                // stays and only the status line reports the failure.
                if (items[mode].isNullOrEmpty()) {
                    binding.tvStatus.text = it.localizedMessage ?: "仓库配置获取失败"
                    showLoading(false)
                    binding.swipeRefresh.isRefreshing = false
                } else {
                    binding.tvStatus.text = "已显示缓存，仓库配置刷新失败"
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    private fun loadCurrentList(forceRefresh: Boolean = false) {
        // storeMode is captured now, so a result that arrives after a tab switch still updates
        // items and the cache for its own mode but leaves the screen alone.
        val storeMode = mode
        val url = listUrls[storeMode]
        if (url.isNullOrBlank()) {
            if (mode == storeMode) {
                binding.listContainer.removeAllViews()
                binding.tvStatus.text = "${storeMode.title}仓库暂未配置"
                showLoading(false)
                binding.swipeRefresh.isRefreshing = false
            }
            return
        }
        if (forceRefresh) {
            // Dropping the in-memory list means that, if this fetch fails, the fallback below
            // finds nothing and shows the error instead of stale data; the disk cache is only
            // overwritten on success.
            items.remove(storeMode)
            cachedModes.remove(storeMode)
        }
        if (mode == storeMode) {
            binding.tvStatus.text = "正在加载${storeMode.title}仓库..."
        }
        // The panel covers the screen only when there is nothing to show or on a forced refresh,
        // so a plain background refresh of a cached list keeps it visible.
        if (items[storeMode].isNullOrEmpty() || forceRefresh) {
            showLoading(true, "正在加载${storeMode.title}仓库...")
        }
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    fetchStoreList(url)
                }
            }.onSuccess {
                // The fresh list replaces both memory and disk cache and clears the cached flag,
                // so switching back to this tab later shows it without refetching.
                items[storeMode] = it
                cachedModes.remove(storeMode)
                CacheUtils.put(this@ChaChaSourceStoreActivity, storeMode.itemsCacheKey, it.toCacheJson())
                if (mode == storeMode) {
                    renderList(storeMode, it)
                }
            }.onFailure {
                // On failure, a list already held for the mode is re-rendered with a failure note.
                // Otherwise the list is cleared and the exception message, or a generic one, is
                // shown.
                val cached = items[storeMode]
                if (!cached.isNullOrEmpty()) {
                    if (mode == storeMode) {
                        renderList(storeMode, cached, fromCache = true)
                        binding.tvStatus.text = "已显示缓存，${storeMode.title}仓库刷新失败"
                    }
                } else if (mode == storeMode) {
                    binding.listContainer.removeAllViews()
                    binding.tvStatus.text = it.localizedMessage ?: "${storeMode.title}仓库加载失败"
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Parses only objects inside the top-level storeHouse array. A null body parses as "{}", which
     * gives an empty list, and malformed JSON throws to the caller's runCatching. The introduction
     * comes from "Introduction", or from "introduction" if that is absent. Entries without a
     * usable sourceUrl are dropped, so [{"sourceName":"A"},{"sourceUrl":"u"}] gives one item with
     * URL u.
     */
    private suspend fun fetchStoreList(url: String): List<SourceStoreItem> {
        val response = HttpRequests.newCallStrResponse(HttpClientProvider.okHttpClient, 0) {
            url(url)
        }
        val root: JsonElement? = GsonUtils.gson.fromJson(response.body ?: "{}", JsonElement::class.java)
        val array: Iterable<JsonElement> = root?.asJsonObjectOrNull()?.get("storeHouse")
            ?.takeIf { it.isJsonArray }?.asJsonArray ?: emptyList()
        return buildList {
            array.forEach { element ->
                val obj = element.asJsonObjectOrNull() ?: return@forEach
                val item = SourceStoreItem(
                    sourceName = obj.stringValue("sourceName"),
                    introduction = obj.stringValue("Introduction") ?: obj.stringValue("introduction"),
                    sourceUrl = obj.stringValue("sourceUrl")
                )
                if (!item.sourceUrl.isNullOrBlank()) {
                    add(item)
                }
            }
        }
    }

    /**
     * Rebuilds the whole list on each call. The status reads "no content" for an empty list, a
     * cached count with a background-refresh note when fromCache is set, and otherwise the total
     * count. The row and its import button both import the same item, and blank names or intros
     * get placeholder text.
     */
    private fun renderList(renderMode: StoreMode, data: List<SourceStoreItem>, fromCache: Boolean = false) {
        showLoading(false)
        binding.swipeRefresh.isRefreshing = false
        binding.listContainer.removeAllViews()
        binding.tvStatus.text = when {
            data.isEmpty() -> "${renderMode.title}仓库暂无内容"
            fromCache -> "已缓存 ${data.size} 个${renderMode.title}，正在后台刷新"
            else -> "共 ${data.size} 个${renderMode.title}，点击右侧按钮导入"
        }
        data.forEach { item ->
            val itemBinding = ItemChachaSourceStoreBinding
                .inflate(LayoutInflater.from(this), binding.listContainer, false)
            itemBinding.tvImport.text = "导入"
            itemBinding.tvName.text =
                item.sourceName?.takeIf(String::isNotBlank) ?: "未命名${renderMode.title}"
            itemBinding.tvIntro.text =
                item.introduction?.takeIf(String::isNotBlank) ?: "暂无介绍"
            itemBinding.tvImport.setOnClickListener { importItem(renderMode, item) }
            itemBinding.root.setOnClickListener { importItem(renderMode, item) }
            binding.listContainer.addView(itemBinding.root)
        }
    }

    /**
     * A blank URL is passed as null, so a blank value is never written as a usable URL.
     */
    private fun saveStoreUrlsCache() {
        StoreMode.entries.forEach { storeMode ->
            CacheUtils.put(this, storeMode.urlCacheKey, listUrls[storeMode]?.takeIf(String::isNotBlank))
        }
    }

    private fun importItem(importMode: StoreMode, item: SourceStoreItem) {
        val url = item.sourceUrl?.takeIf(String::isNotBlank)
        if (url == null) {
            ToastUtils.showToast(this, "未获取到导入链接")
            return
        }
        kotlin.runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, "${importMode.importPrefix}${Uri.encode(url)}".toUri()))
        }.onFailure {
            ToastUtils.showToast(this, it.localizedMessage ?: "无法打开导入")
        }
    }

    /**
     * A list already held for the new tab is shown at once. Only a cached list is refetched; a
     * list fetched earlier in this session is reused as it is, and a tab with nothing yet shows a
     * loading text and fetches.
     */
    private fun switchMode(newMode: StoreMode) {
        mode = newMode
        updateTabs()
        items[mode]?.let {
            renderList(mode, it, cachedModes.contains(mode))
            if (cachedModes.contains(mode)) {
                loadCurrentList(false)
            }
        } ?: run {
            binding.listContainer.removeAllViews()
            binding.tvStatus.text = "正在加载${mode.title}仓库..."
            loadCurrentList(false)
        }
    }

    private fun updateTabs() {
        // The selected tab gets the selected background and white bold text, and the other two are
        // reset to the plain style.
        listOf(
            binding.tvBookTab to StoreMode.BOOK,
            binding.tvRssTab to StoreMode.RSS,
            binding.tvTtlTab to StoreMode.TTS
        ).forEach { (view, storeMode) ->
            val selected = mode == storeMode
            view.setBackgroundResource(
                if (selected) {
                    R.drawable.bg_chacha_shop_tab_selected
                } else {
                    R.drawable.bg_chacha_shop_tab
                }
            )
            view.setTextColor(getColorCompat(if (selected) R.color.white else R.color.primaryText))
            view.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private fun showLoading(show: Boolean, text: String = "正在加载...") {
        binding.tvLoading.text = text
        binding.loadingPanel.visibility = if (show) View.VISIBLE else View.GONE
        // Hiding the panel also stops the swipe-refresh spinner, so callers that end loading
        // through here need not clear it separately.
        if (!show) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * The confirmation dialog guards deleteAllBookSources, which removes every row through the
     * book source DAO and has no link to the store list on screen.
     */
    private fun confirmDeleteAllBookSources() {
        AlertDialog.Builder(this)
            .setTitle("删除全部书源")
            .setMessage("确定要删除书源管理里的所有书源吗？此操作不可恢复。")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ ->
                deleteAllBookSources()
            }
            .show()
    }

    private fun deleteAllBookSources() {
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // The deletion runs on the IO dispatcher, and the result toasts are shown back
                    // on the main thread.
                    appDb.bookSourceDao.deleteAll()
                }
            }.onSuccess {
                ToastUtils.showToast(this@ChaChaSourceStoreActivity, "已删除全部书源")
            }.onFailure {
                ToastUtils.showToast(this@ChaChaSourceStoreActivity, it.localizedMessage ?: "删除失败")
            }
        }
    }

    private fun showStoreSettingDialog() {
        val dialogBinding = DialogChachaSourceStoreSettingBinding.inflate(layoutInflater)
        val autoUpdateSwitch = dialogBinding.switchAutoUpdate
        val doneView = dialogBinding.tvDone
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()
        // The switch reads and writes the chachaAutoUpdateBookSources flag through BackupConfig.
        // Each toggle is saved at once, and Done only closes the dialog.
        autoUpdateSwitch.isChecked = BackupConfig.getBoolean("chachaAutoUpdateBookSources", false)
        autoUpdateSwitch.setOnCheckedChangeListener { _, isChecked ->
            CacheUtils.putBoolean(BackupConfig, "chachaAutoUpdateBookSources", isChecked)
        }
        doneView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun getColorCompat(resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    /**
     * Per-tab settings: the label used in status texts and placeholders, the import deep-link
     * prefix that the encoded URL is appended to, and the two cache keys for the URL and for the
     * item list.
     */
    enum class StoreMode(
        val title: String,
        val importPrefix: String,
        val urlCacheKey: String,
        val itemsCacheKey: String
    ) {
        BOOK(
            title = "书源",
            importPrefix = "cha://booksource/importonline?src=",
            urlCacheKey = "chacha_source_store_book_url",
            itemsCacheKey = "chacha_source_store_book_items"
        ),
        RSS(
            title = "订阅源",
            importPrefix = "cha://rsssource/importonline?src=",
            urlCacheKey = "chacha_source_store_rss_url",
            itemsCacheKey = "chacha_source_store_rss_items"
        ),
        TTS(
            title = "TTS",
            importPrefix = "cha://import/httpTTS?src=",
            urlCacheKey = "chacha_source_store_tts_url",
            itemsCacheKey = "chacha_source_store_tts_items"
        )
    }
}

internal fun JsonElement.asJsonObjectOrNull(): JsonObject? {
    // Returns null instead of throwing for arrays, primitives and JsonNull, which lets the parsers
    // skip such elements.
    return takeIf { it.isJsonObject }?.asJsonObject
}

/**
 * Parses the cached store list; entries without a source url are skipped,
 * and any parse failure yields an empty list.
 */
internal fun parseCachedItems(json: String?): List<SourceStoreItem> {
    // Null or blank input returns an empty list without parsing. Cached text that is not a JSON
    // array also gives an empty list, as does a parse exception, through getOrDefault.
    val text = json?.takeIf { it.isNotBlank() } ?: return emptyList()
    return runCatching {
        GSON.fromJson(text, JsonElement::class.java)
            ?.takeIf { it.isJsonArray }
            ?.asJsonArray
            ?.mapNotNull { element ->
                val obj = element.asJsonObjectOrNull() ?: return@mapNotNull null
                SourceStoreItem(
                    sourceName = obj.stringValue("sourceName"),
                    introduction = obj.stringValue("Introduction") ?: obj.stringValue("introduction"),
                    sourceUrl = obj.stringValue("sourceUrl")
                ).takeIf { !it.sourceUrl.isNullOrBlank() }
            }
            ?: emptyList()
    }.getOrDefault(emptyList())
}

internal fun JsonObject.stringValue(key: String): String? {
    // Only JSON primitives count, so numbers and booleans come back as their text, while objects,
    // arrays and missing keys give null. A blank string also becomes null, so {"sourceUrl":" "}
    // counts as having no URL.
    return get(key)
        ?.takeIf { !it.isJsonNull && it.isJsonPrimitive }
        ?.asString
        ?.takeIf { it.isNotBlank() }
}

internal fun List<SourceStoreItem>.toCacheJson(): String {
    // The introduction is written under "Introduction" and null fields are left out, which is the
    // form parseCachedItems reads back. An item with only a URL becomes [{"sourceUrl":"u"}].
    val array = JsonArray()
    for (item in this) {
        val obj = JsonObject()
        item.sourceName?.let { obj.addProperty("sourceName", it) }
        item.introduction?.let { obj.addProperty("Introduction", it) }
        item.sourceUrl?.let { obj.addProperty("sourceUrl", it) }
        array.add(obj)
    }
    return array.toString()
}
