package io.legado.app.ui

import android.preference.PreferenceManager
import io.legado.app.chacha.ChaChaApi
import io.legado.app.stubs.ChaChaStubServer
import org.robolectric.shadows.ShadowLooper
import splitties.init.appCtx

/** Runs the main looper until [done] holds, at most about five seconds; tells whether it held. */
fun settle(done: () -> Boolean = { false }): Boolean {
    // 250 rounds of a 20 ms sleep is about five seconds, plus the time spent idling.
    repeat(250) {
        ShadowLooper.idleMainLooper()
        // Checked after idling, so the looper always runs at least once, even when done already
        // holds.
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** Points the API line setting at the stand-in and starts logged out. */
fun ChaChaStubServer.asApiLine(): ChaChaStubServer {
    PreferenceManager.getDefaultSharedPreferences(appCtx).edit()
        .putString(ChaChaApi.PREF_API_LINES, baseUrl()).commit()
    // Logged out, so a session left from another test does not carry over.
    ChaChaApi.logout()
    return this
}
