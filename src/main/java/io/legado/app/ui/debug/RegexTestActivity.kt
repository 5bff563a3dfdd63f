/*
 * Opens the regex test screen and seeds it from the launching intent's pattern, replacement and
 * regex flag.
 */
package io.legado.app.ui.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.applyActivityTheme
import app.ui.common.setThemedContent
import io.legado.app.ui.config.RegexTestContent

class RegexTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        applyActivityTheme()
        super.onCreate(savedInstanceState)
        // If an extra is absent, the pattern and replacement fall back to empty strings and the
        // regex flag falls back to on.
        val initPattern = intent.getStringExtra("pattern") ?: ""
        val initReplacement = intent.getStringExtra("replacement") ?: ""
        val initIsRegex = intent.getBooleanExtra("isRegex", true)
        // The extras are read once here and passed only as initial values.
        setThemedContent {
            RegexTestContent(
                activity = this,
                initPattern = initPattern,
                initReplacement = initReplacement,
                initIsRegex = initIsRegex
            )
        }
    }
}
