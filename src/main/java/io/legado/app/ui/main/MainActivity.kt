package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.legado.app.R
import io.legado.app.chacha.ChaChaBookSourceAutoImporter
import io.legado.app.chacha.ChaChaTokenValidator
import io.legado.app.ui.main.community.CommunityFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The launcher: the app's main pages in a bottom navigation. Each page's fragment goes into
 * R.id.main_container when the page is selected.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.setOnItemSelectedListener { item ->
            pageFor(item.itemId)?.let { supportFragmentManager.beginTransaction().replace(R.id.main_container, it).commit() }
            true
        }
        if (savedInstanceState == null) {
            // Start-up jobs: drop a session the server no longer accepts, import the book sources.
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching { ChaChaTokenValidator.validateOnAppStart() }
                ChaChaBookSourceAutoImporter.importIfEmpty()
            }
        }
    }

    /** The fragment of a bottom navigation item. */
    private fun pageFor(itemId: Int): Fragment? = when (itemId) {
        R.id.menu_community -> CommunityFragment()
        else -> null
    }
}
