package io.legado.app.ui.main.community

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.startChaChaStandIn
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The community tests' stand-in: started, pointed at, with users registered and one logged in. */
class CommunityStand {
    val server = startChaChaStandIn()

    /** Registers [name] (password the same), as a moderator if asked; logged in at the end. */
    fun user(name: String, moderator: Boolean = false): Long {
        // Moderators are marked by name, so this must happen before registering.
        if (moderator) server.community.moderators.add(name)
        return runBlocking { ChaChaApi.register(name, name).id }
    }

    /**
     * The password is the name, matching how user() registered it.
     */
    fun login(name: String) = runBlocking { ChaChaApi.login(name, name) }

    /** Picks entry [index] of the list dialog on top. */
    fun pick(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Fires the dialog's item listener, with the row position also used as the row id.
        dialog.listView.performItemClick(dialog.listView, index, index.toLong())
        // Runs the work posted by the click before the test goes on.
        ShadowLooper.idleMainLooper()
    }

    fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }
}
