package io.legado.app.ui.urlRecord

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.applyActivityTheme
import app.ui.common.setThemedContent

/** The URL records of the app's HTTP requests (recorded while the setting recordUrl is on). */
class UrlRecordActivity : AppCompatActivity() {
    private val viewModel by viewModels<UrlRecordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the theme is in place when the window is created.
        applyActivityTheme()
        super.onCreate(savedInstanceState)
        // finish serves as the back action of the screen's top bar.
        setThemedContent { UrlRecordScreen(viewModel, ::finish) }
    }
}
