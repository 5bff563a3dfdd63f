package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.chacha.ChaChaBookSourceAutoImporter
import io.legado.app.chacha.ChaChaTokenValidator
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
        if (savedInstanceState == null) {
            // Start-up jobs: drop a session the server no longer accepts, import the book sources.
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching { ChaChaTokenValidator.validateOnAppStart() }
                ChaChaBookSourceAutoImporter.importIfEmpty()
            }
        }
    }
}
