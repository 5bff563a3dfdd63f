/*
 * Activity that shows HttpDebugContent as its entire themed screen, giving it this activity.
 */
package io.legado.app.ui.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.applyActivityTheme
import app.ui.common.setThemedContent

class HttpDebugActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, so it precedes the base activity setup.
        applyActivityTheme()
        super.onCreate(savedInstanceState)
        setThemedContent { HttpDebugContent(this) }
    }
}
