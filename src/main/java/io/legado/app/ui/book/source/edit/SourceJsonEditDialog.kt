/*
 * Shows a JSON string pretty-printed in an editable field, with case-insensitive search that
 * highlights every hit and steps between them, and returns the edited text through callback on
 * save. Search state lives in searchText, matchPositions and currentMatch. Typing only updates
 * searchText, searchMatches rebuilds the positions, and navigation, highlighting, scrolling and
 * the counter read them. resetHighlight clears the positions and the spans together.
 */
package io.legado.app.ui.book.source.edit

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.doAfterTextChanged

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogContentEditBinding
import io.legado.app.utils.applyTint
import io.legado.app.utils.setLayout
import io.legado.app.utils.viewbindingdelegate.viewBinding

import theme.ThemeColorHelper

/**
 * 书源JSON编辑对话框，支持格式化、搜索和高亮显示功能; the save menu item hands the edited text to [callback].
 */
@StabilityInferred(parameters = 0)
class SourceJsonEditDialog(
    val initialContent: String,
    val callback: (String) -> Unit
) : BaseDialogFragment(R.layout.dialog_content_edit, false) {

    /** The binding is only usable after the view exists. */
    val binding by viewBinding(DialogContentEditBinding::bind)

    /**
     * Holds either the pretty-printed JSON or, if parsing failed, the unchanged input.
     */
    var formattedText = ""
    var searchText = ""
    /**
     * Index into matchPositions; -1 means there is no current match.
     */
    var currentMatch = -1
    /**
     * Start offsets of the hits in the editor text as it was at the last search.
     */
    val matchPositions = mutableListOf<Int>()

    override fun initView(view: View) {
        binding.apply {
            // 初始化工具栏
            initToolbar()
            // 初始化搜索框
            initSearchInput()
            // 初始化按钮
            initButtons()
            // 显示格式化后的JSON
            formatJson()
        }
    }

    private fun initToolbar() = binding.toolBar.run {
        setBackgroundColor(ThemeColorHelper.primaryColor(this@SourceJsonEditDialog))
        setTitle(getString(R.string.edit_content))
        inflateMenu(R.menu.content_edit)
        menu.applyTint(requireContext())
        // Save hands the edited text back and closes; any other item clears the highlight and the matches.
        setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_save) {
                callback(binding.contentEdit.text?.toString().orEmpty())
                dismissAllowingStateLoss()
            } else {
                resetHighlight()
            }
            true
        }
    }

    private fun initSearchInput() = binding.searchEdit.run {
        doAfterTextChanged {
            // Typing only records the query; matches are recomputed on the keyboard action or the
            // search button.
            searchText = it?.toString().orEmpty()
        }
        setOnEditorActionListener { _, _, _ ->
            searchMatches()
            true
        }
    }

    private fun initButtons() {
        binding.btnPrevious.setOnClickListener { navigateMatch(-1) } // 上一个
        binding.btnNext.setOnClickListener { navigateMatch(1) } // 下一个
        binding.btnSearch.setOnClickListener { searchMatches() } // 搜索
    }

    fun formatJson() = binding.contentEdit.run {
        // Any parse or print failure shows the raw input instead, so non-JSON text can still be
        // edited.
        formattedText = try {
            GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                .toJson(JsonParser.parseString(initialContent))
        } catch (e: Exception) {
            initialContent
        }
        setText(formattedText)
    }

    /** 导航到匹配项 */
    fun navigateMatch(direction: Int) {
        if (matchPositions.isEmpty()) return
        // Adding the size keeps the sum non-negative before the modulo, so stepping back wraps:
        // with 3 matches at index 0, (0 - 1 + 3) % 3 gives 2.
        currentMatch = (currentMatch + direction + matchPositions.size) % matchPositions.size
        highlightMatches()
        scrollToMatch(currentMatch)
        updateCounter()
    }

    /** 搜索匹配项 */
    fun searchMatches() {
        // An empty query clears the old highlights and blanks the counter instead of matching
        // everywhere.
        if (searchText.isEmpty()) {
            resetHighlight()
            updateCounter()
            return
        }

        binding.contentEdit.text?.toString()?.let { text ->
            matchPositions.clear()
            var startIndex = 0
            while (true) {
                // ignoreCase is true, and the next scan starts one past the last hit, so overlaps
                // count: aa in aaa gives 0 and 1.
                val position = text.indexOf(searchText, startIndex, true)
                if (position == -1) break
                matchPositions.add(position)
                startIndex = position + 1
            }

            if (matchPositions.isNotEmpty()) {
                currentMatch = 0
                highlightMatches()
                scrollToMatch(0)
            } else {
                currentMatch = -1
                resetHighlight()
            }
            updateCounter()
        }
    }

    /** 高亮显示所有匹配项及当前匹配 */
    fun highlightMatches() {
        // Rebuilds from a plain string, so the spans go onto a fresh copy and setText replaces the
        // editor content.
        val text = binding.contentEdit.text?.toString() ?: return
        binding.contentEdit.run {
            val spannable = SpannableString(text)

            // 高亮所有匹配项
            matchPositions.forEach { position ->
                spannable.setSpan(
                    BackgroundColorSpan(Color.YELLOW),
                    position,
                    position + searchText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 高亮当前匹配项
            if (currentMatch in matchPositions.indices) {
                // The current hit gets a second span over the same range, added after the yellow
                // one.
                val position = matchPositions[currentMatch]
                spannable.setSpan(
                    BackgroundColorSpan(Color.CYAN),
                    position,
                    position + searchText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            setText(spannable)
        }
    }

    /** 滚动到指定匹配项 */
    fun scrollToMatch(matchIndex: Int) {
        // Setting the cursor to the match start lets the field scroll to it; post runs this on a
        // later main-thread pass, after the preceding setText.
        if (matchIndex in matchPositions.indices) {
            val position = matchPositions[matchIndex]
            binding.contentEdit.post {
                binding.contentEdit.setSelection(position)
            }
        }
    }

    /** 更新匹配计数器 */
    fun updateCounter() {
        binding.matchCount.text = when {
            // With no query the counter shows nothing, and a query with no hits shows 0; otherwise
            // it shows the 1-based position, such as 2/5 for index 1 of 5.
            matchPositions.isEmpty() -> if (searchText.isEmpty()) "" else "0"
            else -> "${currentMatch + 1}/${matchPositions.size}"
        }
    }

    /** 重置高亮和搜索状态 */
    fun resetHighlight() {
        // This removes the highlight spans from the text currently in the editor, keeping any
        // edits made since formatting.
        binding.contentEdit.text?.let { editable ->
            editable.getSpans(0, editable.length, BackgroundColorSpan::class.java)
                .forEach { editable.removeSpan(it) }
        }
        // Clearing the positions makes navigateMatch do nothing until the next search.
        matchPositions.clear()
        currentMatch = -1
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, after the base class has started the dialog.
        setLayout(1f, -1)
    }
}
