/*
 * Holds a menu item's title, order, visibility and click listener as plain mutable fields, and
 * setTitleRes looks up the title string right away.
 */
package app.core

import android.content.Context
import android.view.MenuItem

/**
 * 菜单项状态容器
 */
class MenuItemState(val context: Context) {
    var title: String = ""
    var order: Int = 0
    var visible: Boolean = true

    // 从资源设置标题
    fun setTitleRes(resId: Int) {
        title = context.getString(resId)
    }

    fun setOnClick(listener: MenuItem.OnMenuItemClickListener?) {
        clickListener = listener
    }
    var clickListener: MenuItem.OnMenuItemClickListener? = null
}
