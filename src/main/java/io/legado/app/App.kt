package io.legado.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.ActivityLifecycleObserver
import splitties.init.injectAsAppCtx

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The libraries' manifests are not merged, so splitties' start-up provider never runs:
        // the app context that the code reads through appCtx is set here.
        injectAsAppCtx()
        // Each activity gets its lifecycle observer (the floating debug ball while the debug-log
        // setting is on).
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only AppCompatActivity instances get the observer; other activities run without
                // it.
                if (activity is AppCompatActivity) activity.lifecycle.addObserver(ActivityLifecycleObserver(activity))
            }

            // The other callbacks are empty because the observer follows each activity through its
            // own lifecycle.
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
