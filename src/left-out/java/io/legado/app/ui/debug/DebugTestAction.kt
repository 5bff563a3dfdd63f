/*
 * Runs a debug test as a plain callback: it checks the URL, sets the shared Compose states to a
 * loading result, then launches DebugTestCoroutine with the same state holders.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.runtime.MutableState
import io.legado.app.R
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Implements () -> Unit so an instance can be passed wherever a no-argument callback is expected.
 */
class DebugTestAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val urlInput: MutableState<String>,
    private val isTesting: MutableState<Boolean>,
    private val testResult: MutableState<String>,
    private val testResultHtml: MutableState<String>,
    private val engines: List<Any>,
    private val client: OkHttpClient,
    private val placeholders: MutableState<Any?>,
    private val optionsState: MutableState<Any?>,
    private val showPreview: MutableState<Any?>,
    private val previewTitleState: MutableState<Any?>,
    private val previewContent: MutableState<Any?>,
    private val previewUrl: MutableState<Any?>,
    private val previewError: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {
        // An empty URL only shows a toast and changes no state; a whitespace-only URL passes.
        if (urlInput.value.isEmpty()) {
            ToastUtils.show(context, R.string.debug_url_empty)
            return
        }

        // These are set before launch, so the loading text shows while the coroutine runs.
        isTesting.value = true
        testResult.value = context.getString(R.string.debug_loading)
        testResultHtml.value = ""

        // DebugTestCoroutine serves as the launch block, so it must be a suspend CoroutineScope.()
        // -> Unit; the returned Job is not kept.
        scope.launch(
            block = DebugTestCoroutine(
                engines = engines,
                client = client,
                urlInput = urlInput,
                placeholders = placeholders,
                optionsState = optionsState,
                showPreview = showPreview,
                previewTitleState = previewTitleState,
                previewContent = previewContent,
                previewUrl = previewUrl,
                previewError = previewError,
                testResultHtml = testResultHtml,
                testResult = testResult,
                isTesting = isTesting
            )
        )
    }
}
