/*
 * Hosts the cover gallery screen as themed Compose content.
 */
package io.legado.app.ui.config.covergallery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.applyActivityTheme
import app.ui.common.setThemedContent

class CoverGalleryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, so the theme is set before the base activity builds its
        // views.
        applyActivityTheme()
        super.onCreate(savedInstanceState)
        setThemedContent {
            CoverGalleryScreen()
        }
    }
}
