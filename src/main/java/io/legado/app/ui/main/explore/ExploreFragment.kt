package io.legado.app.ui.main.explore

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.databinding.FragmentExploreBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The explore page of MainActivity: the enabled book sources that have explore entries, searched
 * by name or group from the title bar; a source expands to its explore kinds.
 */
class ExploreFragment : Fragment(R.layout.fragment_explore), ExploreAdapterCallback {

    lateinit var binding: FragmentExploreBinding
        private set
    val adapter by lazy { ExploreAdapter(requireContext(), this) }
    private val searchKey = MutableStateFlow("")

    override fun getScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentExploreBinding.bind(view)
        binding.rvFind.layoutManager = LinearLayoutManager(context)
        binding.rvFind.adapter = adapter
        view.findViewById<SearchView>(R.id.search_view)!!
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?) = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    searchKey.value = newText.orEmpty().trim()
                    return false
                }
            })
        viewLifecycleOwner.lifecycleScope.launch {
            searchKey.flatMapLatest { appDb.bookSourceDao.flowExplore(it) }
                .flowOn(Dispatchers.IO)
                .collect { sources ->
                    adapter.submitList(sources)
                    binding.tvEmptyMsg.isVisible = sources.isEmpty()
                }
        }
    }

    /** Opens the explore entry's book list (its screen is opened by class name). */
    override fun openExplore(sourceUrl: String, title: String, exploreUrl: String) {
        startActivity(
            Intent().setClassName(requireContext(), "io.legado.app.ui.book.explore.ExploreShowActivity")
                .putExtra("exploreName", title)
                .putExtra("sourceUrl", sourceUrl)
                .putExtra("exploreUrl", exploreUrl)
        )
    }
}
