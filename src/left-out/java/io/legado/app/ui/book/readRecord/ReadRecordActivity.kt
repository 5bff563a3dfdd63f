package io.legado.app.ui.book.readRecord

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.ActivityThemeSupport

/**
 * 阅读记录Activity
 */
class ReadRecordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the window is created with it.
        ActivityThemeSupport.applyTheme(this)
        super.onCreate(savedInstanceState)

        ActivityThemeSupport.setThemedContent(this) {
            ReadRecordContent(this)
        }
    }
}
