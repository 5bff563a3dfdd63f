package io.legado.app.ui.book.source.check

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.applyActivityTheme
import app.ui.common.setThemedContent

/** Checks the enabled book sources: pick, start, pause, resume, stop, filter and recheck. */
class CheckSourceActivity : AppCompatActivity() {

    /**
     * Obtained through viewModels(), so one instance survives configuration changes. A running
     * check, its results and the picked sources therefore outlive a rotation, while the activity
     * is rebuilt.
     */
    val viewModel: CheckSourceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate so whatever it sets up is in place before the activity
        // creates its content.
        applyActivityTheme()
        super.onCreate(savedInstanceState)
        // The screen's back arrow ends the activity. Any check still running belongs to the view
        // model's scope, not to this call.
        setThemedContent { CheckSourceScreen(viewModel, onBack = { finish() }) }
    }
}
