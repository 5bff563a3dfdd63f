/*
 * Handles the send action of the curl tester: it checks the curl text held in Compose state,
 * parses it, stores the parse result, and launches executeCurlRequest on the given scope. Parsing
 * runs on the caller's thread. The request gets the same state holders and writes its response
 * results back into them.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.runtime.MutableState
import io.legado.app.R
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class CurlSendAction(
    private val context: Context,
    private val curlInput: MutableState<String>,
    private val parsedCurl: MutableState<ParsedCurl?>,
    private val headersVisible: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val responseText: MutableState<String>,
    private val statusCode: MutableState<Int>,
    private val responseHeaders: MutableState<Map<String, String>>,
    private val requestTime: MutableState<Long>,
    private val errorText: MutableState<String>,
    private val responseBody: MutableState<String>,
    private val scope: CoroutineScope,
    private val client: OkHttpClient,
) : () -> Unit {
    override fun invoke() {
        if (curlInput.value.isBlank()) {
            context.toastOnUi(R.string.debug_curl_empty)
            return
        }
        val parsed = parseCurlCommand(curlInput.value)
        // Stored before the URL check, so a parse that finds no URL still leaves its result
        // visible.
        parsedCurl.value = parsed
        if (parsed.url.isBlank()) {
            context.toastOnUi(R.string.debug_curl_parse_error)
            return
        }
        // Parse errors only open the headers section; the request is still sent.
        if (parsed.errors.isNotEmpty()) {
            headersVisible.value = true
        }
        loading.value = true
        responseText.value = context.getString(R.string.debug_loading)
        // Resolved before launch and passed to the coroutine as plain text.
        val errorPrefix = context.getString(R.string.debug_error)
        scope.launch {
            executeCurlRequest(
                errorPrefix = errorPrefix,
                client = client,
                parsedCurl = parsed,
                statusCode = statusCode,
                responseHeaders = responseHeaders,
                requestTime = requestTime,
                errorText = errorText,
                responseBody = responseBody,
                responseText = responseText,
                loading = loading,
            )
        }
    }
}
