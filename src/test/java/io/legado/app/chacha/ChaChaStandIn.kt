package io.legado.app.chacha

import android.preference.PreferenceManager
import io.legado.app.stubs.ChaChaStubServer
import splitties.init.appCtx

/** Starts the ChaCha stand-in and points the API line setting at it. */
fun startChaChaStandIn(): ChaChaStubServer = ChaChaStubServer().also {
    PreferenceManager.getDefaultSharedPreferences(appCtx).edit()
        .putString(ChaChaApi.PREF_API_LINES, it.baseUrl()).commit()
}
