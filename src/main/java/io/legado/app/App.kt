package io.legado.app

import android.app.Application
import splitties.init.injectAsAppCtx

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The libraries' manifests are not merged, so splitties' start-up provider never runs:
        // the app context that the code reads through appCtx is set here.
        injectAsAppCtx()
    }
}
