/*
 * Shows the read record screen for all books. The activity theme is applied before super.onCreate
 * so the views use it, and then ReadRecordContent is set as themed content.
 */
package io.legado.app.ui.book.readRecord

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.applyActivityTheme
import app.ui.common.setThemedContent

/**
 * 阅读记录Activity
 */
class ReadRecordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyActivityTheme()
        super.onCreate(savedInstanceState)

        setThemedContent {
            ReadRecordContent(this)
        }
    }
}
