package io.legado.app.ui.upload

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.applyActivityTheme
import app.ui.common.setThemedContent

class DirectLinkUploadActivity : AppCompatActivity() {
    private val viewModel by viewModels<DirectLinkUploadViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate, and the content is set only after it.
        applyActivityTheme()
        super.onCreate(savedInstanceState)
        setThemedContent { DirectLinkUploadScreen(viewModel, ::finish) }
    }
}
