/*
 * Routes a switch toggle by kind: 0 goes to the store activity, while 1, 2 and any other value
 * save startFull, fullBottomProgressBar or mutePlay in the video preferences.
 */
package io.legado.app.ui.chacha

import android.widget.CompoundButton
import androidx.core.content.edit
import io.legado.app.model.VideoConfig

class ChaChaCheckChangeListener(val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> ChaChaSourceStoreActivity.onAutoUpdateChecked(buttonView, isChecked)
            1 -> VideoConfig.prefs.edit { putBoolean("startFull", isChecked) }
            2 -> VideoConfig.prefs.edit { putBoolean("fullBottomProgressBar", isChecked) }
            else -> VideoConfig.prefs.edit { putBoolean("mutePlay", isChecked) }
        }
    }
}
