/*
 * Handles the confirm button of a community search dialog. It trims the typed text and rejects
 * blank input with a toast. Otherwise it opens the user list or the post list screen in search
 * mode, passing the keyword as an extra.
 */
package io.legado.app.ui.main.community

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import io.legado.app.utils.toastOnUi

/**
 * 搜索对话框的点击监听
 */
class CommunitySearchClickListener(
    private val searchInput: EditText,
    private val fragment: CommunityFragment,
    private val isUserSearch: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null text becomes an empty string, so the blank check below also covers a missing
        // value.
        val keyword = searchInput.text?.toString()?.trim() ?: ""
        if (keyword.isBlank()) {
            fragment.requireContext().toastOnUi("请输入关键词")
            return
        }
        if (isUserSearch) {
            val intent = (Intent(fragment.requireContext(), CommunityUserListActivity::class.java)).apply {
                putExtra("mode", "search")
                putExtra("keyword", keyword)
            }
            fragment.startActivity(intent)
        } else {
            val intent = (Intent(fragment.requireContext(), CommunityPostListActivity::class.java)).apply {
                putExtra("mode", "search")
                putExtra("keyword", keyword)
            }
            fragment.startActivity(intent)
        }
    }
}
