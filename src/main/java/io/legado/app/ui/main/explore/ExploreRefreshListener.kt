/*
 * Outside mall mode the child always reports that it can scroll up, which blocks pulls, and in
 * mall mode a pull at the list top reloads the groups.
 */
package io.legado.app.ui.main.explore

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ExploreRefreshListener(val fragment: ExploreFragment) : SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        return !fragment.isMallMode || fragment.binding.rvMall.canScrollVertically(-1)
    }

    override fun onRefresh() {
        fragment.viewModel.loadGroups(false, true)
    }
}
