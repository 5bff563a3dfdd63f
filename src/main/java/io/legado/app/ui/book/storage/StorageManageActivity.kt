/*
 * Hosts the storage management screen: the theme is applied before super.onCreate, and the
 * screen's back action finishes this activity.
 */
package io.legado.app.ui.book.storage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.applyActivityTheme
import app.ui.common.setThemedContent

class StorageManageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        applyActivityTheme()
        super.onCreate(savedInstanceState)
        setThemedContent { StorageManageScreen(onBackClick = { finish() }) }
    }
}
