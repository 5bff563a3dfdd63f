/*
 * Lays out a tester for pasted curl commands. CurlTestScreen keeps every piece of screen state in
 * remembered MutableStates and passes them down, so all the cards read and write the same values.
 * CurlResultCard takes the command text and builds remembered parse and send handlers over those
 * states, while CurlStatusCard and CurlBodyCard only render what has been stored.
 * executeCurlRequest is the network step: it turns a ParsedCurl into an OkHttp request, runs it on
 * the IO dispatcher, writes the status, headers, time and body or the error text back into the
 * states, and clears the loading flag last.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.ui.config.configTopBarColors
import io.legado.app.ui.book.readRecord.RecordButtonAction
import io.legado.app.utils.ClipboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurlTestScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // One client is kept for the life of this composition, so repeated sends share it instead of
    // building a new client for each request.
    val client = remember { OkHttpClient() }
    // Every state here uses remember, so it survives recomposition but is lost once this
    // composable leaves the composition.
    val curlInput = remember { mutableStateOf("") }
    val parsedCurl = remember { mutableStateOf<ParsedCurl?>(null) }
    val headersVisible = remember { mutableStateOf(false) }
    val responseText = remember { mutableStateOf<String?>(null) }
    val statusText = remember { mutableStateOf("") }
    // 0 means no response; executeCurlRequest also writes 0 after a failure, which CurlStatusCard
    // shows in the error colour.
    val statusCode = remember { mutableStateOf(0) }
    val errorText = remember { mutableStateOf("") }
    val requestTime = remember { mutableStateOf(0L) }
    val responseHeaders = remember { mutableStateOf<Map<String, String>?>(null) }
    val responseBody = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val onLoaded = remember { mutableStateOf(false) }
    // The container is transparent, so whatever is drawn behind the screen shows through. The
    // whole state set is handed to CurlTestScreenContent, and the result is applied to the
    // Scaffold padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = CurlTestComposables.lambdaMinus937511726 as @Composable () -> Unit,
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = CurlTestComposables.lambdaMinus73694957 as @Composable () -> Unit)
                },
                colors = configTopBarColors()
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        CurlTestScreenContent(
            context, curlInput, scope, client, parsedCurl, headersVisible, responseText, statusText,
            statusCode, errorText, requestTime, responseHeaders, responseBody, loading, onLoaded
        )(padding)
    }
}

/** The curl input with its parse and send buttons, and the parsed preview with its warnings. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CurlResultCard(
    context: Context,
    curlInput: MutableState<String>,
    parsedCurl: MutableState<ParsedCurl?>,
    headersVisible: MutableState<Boolean>,
    responseText: MutableState<String?>,
    statusText: MutableState<String>,
    statusCode: MutableState<Int>,
    errorText: MutableState<String>,
    requestTime: MutableState<Long>,
    responseHeaders: MutableState<Map<String, String>?>,
    responseBody: MutableState<String?>,
    scope: CoroutineScope,
    client: OkHttpClient
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = curlInput.value,
            onValueChange = { curlInput.value = it },
            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
            label = CurlTestComposables.lambda707146026 as @Composable () -> Unit,
            textStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace)
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keyed on context only, so the handler is not rebuilt on recomposition. It captures
            // the state holders themselves, so later writes to them reach it through the same
            // objects.
            val parse = remember(context) {
                ReadActionLambda(context, curlInput, parsedCurl as MutableState<Any>, headersVisible as MutableState<Any>, 0)
            }
            OutlinedButton(onClick = parse, modifier = Modifier.weight(1f)) {
                (CurlTestComposables.lambda276691361 as @Composable () -> Unit)()
            }
            // This flag is remembered inside the card and given only to the send handler, so it is
            // separate from the screen's loading state.
            val sending = remember { mutableStateOf(false) }
            // Like the parse handler, it is rebuilt only when context changes, so the scope and
            // client it captures are the ones present when it was built.
            val send = remember(context) {
                CurlSendAction(
                    context, curlInput, parsedCurl, headersVisible, sending, statusText,
                    statusCode, responseHeaders as MutableState<Map<String, String>>, requestTime, errorText,
                    responseBody as MutableState<String>, scope, client
                )
            }
            Button(onClick = send, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.debug_curl_send))
            }
        }
        // Read once into a local, so the null check and the text below see the same value.
        val parsed = parsedCurl.value
        // The preview appears only when headersVisible is set and a parse result exists; if either
        // is missing, the card shows just the input and the buttons.
        if (headersVisible.value && parsed != null) {
            SelectionContainer {
                Text(
                    buildString {
                        append(parsed.method).append(' ').append(parsed.url)
                        parsed.headers.forEach { (k, v) -> append("\n").append(k).append(": ").append(v) }
                        parsed.body?.let { append("\n\n").append(it) }
                        parsed.errors.forEach { append("\n⚠ ").append(it) }
                    },
                    style = MaterialTheme.typography.bodySmall,
                    fontFamily = FontFamily.Monospace
                )
            }
        }
    }
}

/** Status code, time and the response headers. */
@Composable
fun CurlStatusCard(
    loading: MutableState<Boolean>,
    statusCode: MutableState<Int>,
    requestTime: MutableState<Long>,
    responseHeaders: MutableState<Map<String, String>?>
) {
    Column(Modifier.padding(16.dp)) {
        // Any status from 200 through 399 is green; everything else, including 0 after a failed
        // send, uses the theme's error colour. For example, 304 is green and 404 is red.
        Text(
            "HTTP ${statusCode.value} · ${requestTime.value} ms",
            style = MaterialTheme.typography.titleSmall,
            color = if (statusCode.value in 200..399) Color(0xFF4CAF50) else MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold
        )
        SelectionContainer {
            // A null map, as before the first send, shows as empty text; otherwise each header
            // becomes one "Name: value" line.
            Text(
                responseHeaders.value.orEmpty().entries.joinToString("\n") { "${it.key}: ${it.value}" },
                style = MaterialTheme.typography.bodySmall,
                fontFamily = FontFamily.Monospace
            )
        }
    }
}

/** The response body, with copy, JSON formatting and the code viewer. */
@Composable
fun CurlBodyCard(context: Context, onLoaded: MutableState<Boolean>, statusText: MutableState<String>) {
    Column(Modifier.padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Copies the text shown in this card, which comes from statusText rather than a
            // separate body state.
            OutlinedButton(onClick = { ClipboardUtils.copyToClipboard(context, statusText.value) }) {
                (CurlTestComposables.lambda1154178002 as @Composable () -> Unit)()
            }
            @Suppress("UNCHECKED_CAST")
            val format = remember { RecordButtonAction(onLoaded as MutableState<Any?>, statusText as MutableState<Any?>, 3) }
            OutlinedButton(onClick = { format.invoke() }) {
                (CurlTestComposables.lambdaMinus1026328503 as @Composable () -> Unit)()
            }
            // Rebuilt only when context changes; it works on the same onLoaded and statusText
            // holders as the format button.
            val view = remember(context) { DebugResponseAction(context, onLoaded, statusText, 1) }
            OutlinedButton(onClick = { view.invoke() }) {
                (CurlTestComposables.lambda1741434698 as @Composable () -> Unit)()
            }
        }
        SelectionContainer {
            // SelectionContainer lets the user select and copy parts of the monospace text by
            // hand.
            Text(statusText.value, style = MaterialTheme.typography.bodySmall, fontFamily = FontFamily.Monospace)
        }
    }
}

/**
 * Sends the parsed request off the main thread and fills the response states: the status, the
 * headers, the time and the body, or the error text.
 */
suspend fun executeCurlRequest(
    errorPrefix: String,
    client: OkHttpClient,
    parsedCurl: ParsedCurl,
    statusCode: MutableState<Int>,
    responseHeaders: MutableState<Map<String, String>>,
    requestTime: MutableState<Long>,
    errorText: MutableState<String>,
    responseBody: MutableState<String>,
    responseText: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    // The timer starts before the request is built, so the measured time covers building it as
    // well as the round trip.
    val start = System.currentTimeMillis()
    try {
        // A body is created only when the command had one. Its media type comes from a
        // Content-Type header, matched case-insensitively, and falls back to form encoding; a type
        // that cannot be parsed gives a null media type rather than an error. For example, a
        // header content-type: application/json makes the body JSON, while no such header makes it
        // application/x-www-form-urlencoded.
        val body = parsedCurl.body?.toRequestBody(
            (parsedCurl.headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value
                ?: "application/x-www-form-urlencoded").toMediaTypeOrNull()
        )
        // Builder errors throw here and are turned into the error text by the catch below.
        // Examples are a URL that cannot be parsed, a header the OkHttp header map refuses, or a
        // body on a method that must not carry one, as with curl -X GET together with -d.
        val request = Request.Builder()
            .url(parsedCurl.url)
            .headers(parsedCurl.headers.toHeaders())
            .method(parsedCurl.method, body)
            .build()
        // Only the blocking execute call and the body read run on the IO dispatcher. The body is
        // read inside use, so the response is closed before the values leave the block, and the
        // states are then written on the caller's context.
        val (code, headers, text) = withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                Triple(response.code, response.headers.associate { it.first to it.second }, response.body?.string() ?: "")
            }
        }
        // On success every response state is replaced and the old error is cleared, so a previous
        // failure's message does not stay next to a fresh result.
        requestTime.value = System.currentTimeMillis() - start
        statusCode.value = code
        responseHeaders.value = headers
        responseBody.value = text
        errorText.value = ""
        responseText.value = text
    } catch (e: Exception) {
        // On failure the status drops to 0 and the headers to an empty map. responseBody keeps its
        // previous value, while responseText is overwritten with the prefixed error message.
        requestTime.value = System.currentTimeMillis() - start
        statusCode.value = 0
        responseHeaders.value = emptyMap()
        errorText.value = "$errorPrefix: ${e.message}"
        responseText.value = errorText.value
    } finally {
        // Runs on both paths, so the loading flag is cleared whether the call returns or throws.
        loading.value = false
    }
}
