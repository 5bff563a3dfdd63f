/*
 * Builds views for the explore fragment, chosen by caseIndex: 0 to 2 create the explore, mall and
 * mall-category adapters, 3 and 4 each create a new linear layout manager, and any other index
 * looks up the title bar's search view.
 */
package io.legado.app.ui.main.explore

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R

class ExploreViewFactory(val fragment: ExploreFragment, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // requireContext throws if the fragment is not attached.
                ExploreAdapter(fragment.requireContext(), fragment)
            }
            1 -> {
                ExploreMallAdapter(fragment.requireContext(), fragment)
            }
            2 -> {
                ExploreMallCategoryAdapter(fragment.requireContext(), fragment)
            }
            3 -> {
                LinearLayoutManager(fragment.context)
            }
            4 -> {
                LinearLayoutManager(fragment.context)
            }
            else -> {
                fragment.binding.titleBar.findViewById<SearchView>(R.id.search_view)
            }
        }
    }
}
