/*
 * Builds a read-only dialog that summarizes what a backup would contain. onFragmentCreated
 * measures or estimates the size of each backup entry, records whether the backup settings include
 * it, groups the entries by category and hands a flat list to the adapter. Database tables are
 * sized as record count times a fixed per-record figure. Config files, background images, cover
 * gallery images and book cache folders are sized from the files on disk. The flat list holds one
 * summary row, then for each group a header row followed by its file rows, and BackupInfoAdapter
 * draws all three kinds with one item layout.
 */
package io.legado.app.ui.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.api.controller.IntLambda
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemBackupCategoryBinding
import io.legado.app.help.DirectLinkUploadHelper
import io.legado.app.help.config.LocalConfig
import io.legado.app.help.storage.BackupBackgroundImages
import io.legado.app.help.storage.BackupBackgroundPrefs
import io.legado.app.help.storage.BackupBookHelper
import io.legado.app.help.storage.BackupCategoryGroup
import io.legado.app.help.storage.BackupFileItem
import io.legado.app.help.storage.BackupStorageHelper
import io.legado.app.help.storage.CacheKotlinUtils
import io.legado.app.utils.DialogSizeHelper
import io.legado.app.utils.GSON
import theme.primaryColor
import theme.primaryTextColor
import viewbinding.viewBinding
import splitties.init.appCtx
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Content is computed once, when the fragment view is created, and is not refreshed while the
 * dialog stays open.
 */
class BackupInfoDialog() : BaseDialogFragment(R.layout.dialog_recycler_view, false) {

    private val binding by viewBinding(DialogRecyclerViewBinding::bind)
    /**
     * Lazy because requireContext() throws until the fragment is attached; it is first used inside
     * onFragmentCreated.
     */
    private val adapter by lazy { BackupInfoAdapter(requireContext()) }

    override fun onFragmentCreated(view: View) {
        binding.apply {
            toolBar.setBackgroundColor(primaryColor(this@BackupInfoDialog))
            toolBar.setTitleTextColor(primaryTextColor(this@BackupInfoDialog))
            toolBar.title = getString(R.string.view_backup_info)

            // A stored 0, which is also the default when the key is missing, means no backup time
            // is known, so the toolbar gets no subtitle.
            val lastBackupTime = LocalConfig.preferences.getLong("lastBackup", 0)
            if (lastBackupTime > 0) {
                val locale = Locale.getDefault()
                // Formatted with the device's default locale.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
                toolBar.subtitle = "上次备份: ${dateFormat.format(Date(lastBackupTime))}"
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }

        val categories = BackupStorageHelper.categories
        val backupItems = mutableListOf<BackupFileItem>()

        // The table exports are counted by the backup counters of the web service (IntLambda).
        val coreFiles = listOf<Pair<String, () -> Any?>>(
            "bookshelf.json" to { appDb.bookDao.size },
            "bookmark.json" to { appDb.bookmarkDao.all.size },
            "bookGroup.json" to IntLambda(0),
            "bookSource.json" to IntLambda(1),
            "rssSources.json" to IntLambda(2),
            "rssStar.json" to IntLambda(3),
            "replaceRule.json" to IntLambda(4),
            "readRecord.json" to IntLambda(5),
            "readRecordDetail.json" to IntLambda(6),
            "searchHistory.json" to IntLambda(8),
            "txtTocRule.json" to IntLambda(9),
            "httpTTS.json" to IntLambda(10),
            "keyboardAssists.json" to IntLambda(11),
            "dictRule.json" to IntLambda(12),
            "servers.json" to IntLambda(13)
        )

        // totalSize adds every entry, while selectedSize adds only entries whose selected flag is
        // true; the summary row shows both.
        var totalSize = 0L
        var selectedSize = 0L

        // Database exports are estimated from their record counts
        for ((fileName, countProvider) in coreFiles) {
            // Each provider must return an Int, otherwise the cast throws ClassCastException. The
            // size is a flat 200 bytes per record, so 50 bookmarks give 10,000.
            val count = countProvider.invoke() as Int
            // Falls back to the raw file name when no label is registered for it.
            val displayName = BackupStorageHelper.displayNames[fileName] ?: fileName
            val estimatedSize = count * 200L
            val selected = BackupStorageHelper.isIncluded(fileName)
            totalSize += estimatedSize
            if (selected) selectedSize += estimatedSize
            backupItems.add(BackupFileItem(estimatedSize, fileName, displayName, selected))
        }

        // Weighted at 500 bytes per entry, so 12 entries give 6,000.
        val sourceCacheCount = IntLambda(14).invoke() as Int
        val sourceCacheDisplayName = BackupStorageHelper.displayNames["runtimeSourceCache.json"] ?: "runtimeSourceCache.json"
        val sourceCacheSize = sourceCacheCount * 500L
        val sourceCacheSelected = BackupStorageHelper.isIncluded("runtimeSourceCache.json")
        totalSize += sourceCacheSize
        if (sourceCacheSelected) selectedSize += sourceCacheSize
        backupItems.add(BackupFileItem(sourceCacheSize, "runtimeSourceCache.json", sourceCacheDisplayName, sourceCacheSelected))

        // Only books returned by getSelectedBooks are measured. A book without a folder under the
        // cache directory adds no bytes and no chapters, but it still counts toward the index
        // estimate below.
        val bookCacheNames = BackupBookHelper.getSelectedBooks()
        val cacheDir = CacheKotlinUtils.bookCacheDir()
        var totalCacheSize = 0L
        var chapterCacheCount = 0
        if (cacheDir.exists()) {
            for (book in bookCacheNames) {
                val bookCacheDirName = book.getFolderName()
                val bookCacheDir = File(cacheDir, bookCacheDirName)
                if (bookCacheDir.exists()) {
            // walk() recurses through the whole book folder, and only regular files contribute
            // their length.
            val bookFileCacheSize = bookCacheDir.walk().filter { it.isFile }.map { it.length() }.sum()
                    totalCacheSize += bookFileCacheSize
                    // Chapters are counted from the database, and only for books whose cache
                    // folder exists.
                    chapterCacheCount += appDb.bookChapterDao.getChapterList(book.bookUrl).size
                }
            }
        }

        val bookCacheSelected = BackupStorageHelper.isIncluded("book_cache")
        // For example, with 3 selected books, two of them cached with 40 and 60 chapters, the
        // index estimate is 900 and the chapter estimate is 100 × 200 = 20,000.
        val bookCacheEstSize = bookCacheNames.size * 300L
        val chapterCacheEstSize = chapterCacheCount * 200L
        totalSize += totalCacheSize + bookCacheEstSize + chapterCacheEstSize
        // The three book-cache rows share one selected flag. Their row sizes add up to exactly the
        // amount added here, so the group and summary totals agree with the rows.
        if (bookCacheSelected) selectedSize += totalCacheSize + bookCacheEstSize + chapterCacheEstSize

        backupItems.add(BackupFileItem(totalCacheSize, "book_cache", "书籍缓存", bookCacheSelected))
        backupItems.add(BackupFileItem(chapterCacheEstSize, "bookChapterCache.json", "书籍章节目录", bookCacheSelected))
        backupItems.add(BackupFileItem(bookCacheEstSize, "bookCacheIndex.json", "书籍缓存索引", bookCacheSelected))

        val configFiles = listOf(
            "readConfig.json",
            "shareReadConfig.json",
            "themeConfig.json",
            "coverRule.json",
            "config.xml",
            "videoConfig.xml"
        )

        for (fileName in configFiles) {
            val file = File(appCtx.filesDir, fileName)
            // A missing config file is still listed, with size 0.
            val fileSize = if (file.exists()) file.length() else 0L
            val selected = BackupStorageHelper.isIncluded(fileName)
            totalSize += fileSize
            if (selected) selectedSize += fileSize
            val displayName = BackupStorageHelper.displayNames[fileName] ?: fileName
            backupItems.add(BackupFileItem(fileSize, fileName, displayName, selected))
        }

        val directLinkRule = DirectLinkUploadHelper.getRule()
        // The size is the character length of the rule's JSON text, used as an approximation; it
        // is 0 when no rule exists.
        val directLinkFileSize = if (directLinkRule != null) GSON.toJson(directLinkRule).length.toLong() else 0L
        val directLinkSelected = BackupStorageHelper.isIncluded("directLinkUploadRule.json")
        totalSize += directLinkFileSize
        if (directLinkSelected) selectedSize += directLinkFileSize
        backupItems.add(BackupFileItem(directLinkFileSize, "directLinkUploadRule.json", "直链上传配置", directLinkSelected))

        val bgImages = BackupBackgroundImages.getImages()
        val bgImagesSize = bgImages.sumOf { it.length() }
        // Selection for background images and the cover gallery is read from
        // BackupBackgroundPrefs, not from BackupStorageHelper.
        val bgImagesSelected = BackupBackgroundPrefs.isIncluded("backgroundImages")
        totalSize += bgImagesSize
        if (bgImagesSelected) selectedSize += bgImagesSize
        backupItems.add(BackupFileItem(bgImagesSize, "backgroundImages", "阅读背景", bgImagesSelected))

        val coverGallerySelected = BackupBackgroundPrefs.isIncluded("coverGallery")
        val galleryImages = appDb.coverGalleryDao.allImages
        // Paths whose file is missing are skipped, and paths resolving to the same absolute file
        // are counted once, so an image shared by several gallery entries is not counted twice.
        val galleryImageSize = galleryImages.asSequence()
            .map { File(it.path) }
            .filter { it.exists() }
            .distinctBy { it.absolutePath }
            .sumOf { it.length() }
        // Each gallery group adds a flat 100 bytes.
        val galleryGroupSize = appDb.coverGalleryDao.allGroups.size * 100L
        val coverGallerySize = galleryImageSize + galleryGroupSize
        totalSize += coverGallerySize
        if (coverGallerySelected) selectedSize += coverGallerySize
        // The key and the display name are the same string, and the category keywords are matched
        // against the key.
        backupItems.add(BackupFileItem(coverGallerySize, "封面图集", "封面图集", coverGallerySelected))

        if (backupItems.isEmpty()) {
            binding.tvEmpty.isVisible = true
            binding.tvEmpty.text = getString(R.string.no_backup_data)
            return
        }

        val allItems = mutableListOf<BackupInfoItem>()
        // Counts entries, not groups, so the three book-cache rows count as three.
        val selectedCount = backupItems.count { it.selected }
        allItems.add(
            BackupSummaryItem(
                selectedCount = selectedCount,
                totalCount = backupItems.size,
                selectedSize = BackupStorageHelper.formatSize(selectedSize),
                totalSize = BackupStorageHelper.formatSize(totalSize)
            )
        )

        val groupedItems = mutableListOf<BackupCategoryGroup>()
        // Ensures that each entry lands in at most one group.
        val addedFiles = mutableSetOf<String>()

        // Each file goes into the first category whose keywords match its name
        for (category in categories) {
            // The match is a case-insensitive substring test. For example, a keyword "config"
            // would match both readConfig.json and videoConfig.xml, and whichever category comes
            // first in the list claims them.
            val categoryFiles = backupItems.filter { item ->
                category.keywords.any { item.fileName.lowercase().contains(it.lowercase()) }
                    && !addedFiles.contains(item.fileName)
            }
            if (categoryFiles.isNotEmpty()) {
                categoryFiles.forEach { addedFiles.add(it.fileName) }
                // Sums raw byte counts; formatting happens only when the header row is built.
                val groupSize = categoryFiles.sumOf { it.fileSize }
                groupedItems.add(
                    BackupCategoryGroup(
                        name = category.name,
                        icon = category.icon,
                        files = categoryFiles,
                        totalSize = groupSize
                    )
                )
            }
        }

        // These two entries form their own group only if no category keyword already claimed them.
        val uiPrefsFiles = backupItems.filter {
            it.fileName !in addedFiles &&
                (it.fileName == "backgroundImages" || it.fileName == "themeConfig.json")
        }
        if (uiPrefsFiles.isNotEmpty()) {
            val groupSize = uiPrefsFiles.sumOf { it.fileSize }
            groupedItems.add(
                BackupCategoryGroup(
                    name = "主题",
                    icon = "🎨",
                    files = uiPrefsFiles,
                    totalSize = groupSize
                )
            )
            uiPrefsFiles.forEach { addedFiles.add(it.fileName) }
        }

        // Every leftover entry goes into a final catch-all group, so each entry appears exactly
        // once in the list.
        val otherFiles = backupItems.filter { it.fileName !in addedFiles }
        if (otherFiles.isNotEmpty()) {
            groupedItems.add(
                BackupCategoryGroup(
                    name = "其他",
                    icon = "📁",
                    files = otherFiles,
                    totalSize = otherFiles.sumOf { it.fileSize }
                )
            )
        }

        // Flattens the groups in order: category groups first, then the theme group, then the
        // leftover group. Each group's header row is followed by its file rows.
        for (group in groupedItems) {
            allItems.add(
                BackupCategoryItem(
                    icon = group.icon,
                    name = group.name,
                    fileCount = group.files.size,
                    totalSize = BackupStorageHelper.formatSize(group.totalSize)
                )
            )
            for (file in group.files) {
                allItems.add(
                    BackupFileRowItem(
                        fileName = file.fileName,
                        displayName = file.displayName,
                        fileSize = BackupStorageHelper.formatSize(file.fileSize),
                        selected = file.selected
                    )
                )
            }
        }

        adapter.setItems(allItems)
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart(), once the dialog window has been created.
        DialogSizeHelper.setLayout(this, 0.85f)
    }

    private class BackupInfoAdapter(context: Context) :
        RecyclerAdapter<BackupInfoItem, ItemBackupCategoryBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemBackupCategoryBinding {
            return ItemBackupCategoryBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemBackupCategoryBinding,
            item: BackupInfoItem,
            payloads: MutableList<Any>
        ) {
            // One layout serves all three row kinds, so each branch sets the texts and
            // visibilities it relies on.
            binding.run {
                val sizeView = tvSize
                val countView = tvCount
                val subtitleView = tvSubtitle
                val titleView = tvTitle
                val iconView = tvIcon
                val rootLayout = root

                when (item) {
                    is BackupSummaryItem -> {
                        rootLayout.isVisible = true
                        iconView.text = "📦"
                        titleView.text = "备份数据统计"
                        subtitleView.text = "已选: ${item.selectedCount}/${item.totalCount} 项"
                        // The summary reuses the count view for the formatted total size and hides
                        // the size view.
                        countView.text = item.totalSize
                        sizeView.isVisible = false
                    }

                    is BackupCategoryItem -> {
                        rootLayout.isVisible = true
                        iconView.text = item.icon
                        titleView.text = item.name
                        subtitleView.isVisible = false
                        countView.text = "${item.fileCount} 项"
                        sizeView.text = item.totalSize
                        sizeView.isVisible = true
                    }

                    is BackupFileRowItem -> {
                        rootLayout.isVisible = true
                        // The leading spaces indent file rows under their header, and the mark
                        // reflects the entry's selected flag.
                        iconView.text = if (item.selected) "  ✅" else "  ⬜"
                        titleView.text = item.displayName
                        subtitleView.text = item.fileName
                        subtitleView.isVisible = true
                        countView.isVisible = false
                        sizeView.text = item.fileSize
                        sizeView.isVisible = true
                    }
                }
            }
        }

        /**
         * No listeners are registered, so the rows are display-only.
         */
        override fun registerListener(holder: ItemViewHolder, binding: ItemBackupCategoryBinding) {}

        override fun getItemViewType(item: BackupInfoItem): Int {
            // The when has no else branch, so it compiles only if BackupInfoItem is a sealed type
            // whose subtypes are these three; each maps to a fixed view type from 0 to 2.
            return when (item) {
                is BackupSummaryItem -> 0
                is BackupCategoryItem -> 1
                is BackupFileRowItem -> 2
            }
        }
    }
}
