package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.R

/**
 * The launcher: the app's main pages in a bottom navigation. Each page's fragment goes into
 * R.id.main_container when the page is selected.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
