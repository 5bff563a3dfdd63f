package io.legado.app.ui.upload

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import compose.ComposeActivitySupport
import io.legado.app.ui.debug.DownloadManageContentLambda

class DirectLinkUploadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Compose setup has to run before super.onCreate, and the content is set only after it.
        ComposeActivitySupport.beforeCreate(this)
        super.onCreate(savedInstanceState)
        // The screen content comes from a shared lambda class picked by the number 20.
        ComposeActivitySupport.setContent(this, composableLambdaInstance(-266973638, true, DownloadManageContentLambda(this, 20)))
    }
}
