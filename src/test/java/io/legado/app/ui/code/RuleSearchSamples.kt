/*
 * Registers lifecycle callbacks on the application so that, whenever a CodeEditActivity resumes,
 * its toolbar search item is triggered and a query is typed into the rule search dialog. run must
 * be called before the viewer resumes, because only later events are observed. The steps are
 * posted to the decor view, so they run after the resume has finished. The query comes from
 * START_QUERY, or is "title" if that variable is unset.
 */
package io.legado.app.ui.code

import android.app.Activity
import android.app.Application
import android.os.Bundle
import splitties.init.appCtx

/**
 * For the start command (START_SEED=io.legado.app.ui.code.RuleSearchSamples): once the code viewer
 * is up, its search item is used and `START_QUERY` (default "title") typed into rule search.
 */
class RuleSearchSamples : Runnable {
    override fun run() {
        (appCtx as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Any other activity is ignored, and any resume of the viewer repeats these steps,
                // not only the first.
                if (activity !is CodeEditActivity) return
                activity.window.decorView.post {
                    activity.findViewById<androidx.appcompat.widget.Toolbar>(io.legado.app.R.id.tool_bar)!!
                        .menu.performIdentifierAction(io.legado.app.R.id.menu_search, 0)
                    // The dialog shown by the menu action is still pending until this runs, and
                    // findFragmentByTag would return null, making the cast throw.
                    activity.supportFragmentManager.executePendingTransactions()
                    (activity.supportFragmentManager.findFragmentByTag("ruleSearch") as RuleSearchDialog)
                        .binding.searchEditText.setText(System.getenv("START_QUERY") ?: "title")
                }
            }
            // The interface requires these other callbacks, but none of them needs any action
            // here.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
