/*
 * Builds a manual HTTP client screen. The user picks a method and a User-Agent, then types a URL,
 * header lines and a body. All inputs and results are remembered states inside HttpDebugScreen.
 * The local buildRequest reads them at call time to assemble an OkHttp request, and both the send
 * button and the request-source menu item go through it. Sending runs the call on the IO
 * dispatcher through the remembered scope, then stores the response, body text and duration or the
 * error, which the result card and the error line render. The top-bar menu also offers the
 * response source and a reset of the results.
 */
package io.legado.app.ui.debug

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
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
import io.legado.app.help.http.StrResponse
import io.legado.app.ui.code.CodeEditActivity
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod

/** The HTTP tool's methods and User-Agent presets; the last preset takes the custom text. */
object HttpDebugOptions {
    /**
     * Order matters: the method state holds an index into this list, and the entry at that index
     * is the method name that gets sent.
     */
    @JvmField
    val Labels = listOf("GET", "POST", "PUT", "DELETE", "HEAD", "PATCH", "OPTIONS")

    /**
     * There are three presets. An index equal to this list's size means the custom User-Agent
     * text, which is why the screen's label list has one more entry.
     */
    @JvmField
    val UserAgents = listOf(
        "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36",
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36",
        "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1"
    )
}

/**
 * A dropdown over labels bound to an index state. The field shows labels[index], so the index must
 * lie within the list. Each box has its own remembered expanded flag, so two boxes open and close
 * independently.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OptionBox(labels: List<String>, index: MutableState<Int>, modifier: Modifier = Modifier, label: (@Composable () -> Unit)? = null) {
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }, modifier = modifier) {
        OutlinedTextField(
            value = labels[index.value], onValueChange = {}, readOnly = true, singleLine = true, label = label,
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) }
        )
        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Each item's handler is remembered by position and receives the item index, the
            // shared index holder and this box's expanded flag.
            labels.forEachIndexed { i, label ->
                val click = remember(i) { DropdownItemClickHandler(i, index, expanded, 1) }
                DropdownMenuItem(text = { Text(label) }, onClick = { click.invoke() })
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HttpDebugScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Kept for the life of this composition, so repeated sends reuse one client.
    val client = remember { OkHttpClient() }
    val method = remember { mutableStateOf(0) }
    val url = remember { mutableStateOf("") }
    // An index into the label list below: 0 to 2 pick a preset, and 3 picks the custom text.
    val ua = remember { mutableStateOf(0) }
    val customUa = remember { mutableStateOf("") }
    val headers = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val response = remember { mutableStateOf<StrResponse?>(null) }
    val duration = remember { mutableStateOf(0L) }
    val error = remember { mutableStateOf("") }
    val menuOpen = remember { mutableStateOf(false) }
    val bodyMenu = remember { mutableStateOf(false) }
    val bodyText = remember { mutableStateOf("") }
    // Rebuilt on each recomposition. Its positions line up with HttpDebugOptions.UserAgents, and
    // the last entry, taken from a string resource, is the custom choice.
    val uaLabels = listOf("Android Chrome", "Windows Chrome", "iPhone Safari", stringResource(R.string.debug_ua_custom))

    // Reads every input state when called, so it always uses the current values. It throws on bad
    // input and leaves the handling to its callers.
    fun buildRequest(): Request {
        val builder = Headers.Builder()
        // The User-Agent goes in first, before the user's header lines. Those lines are added
        // rather than set, so a typed User-Agent line adds a second value. For example, ua = 1
        // picks the Windows preset, while ua = 3 sends customUa exactly as typed.
        builder.add("User-Agent", if (ua.value < HttpDebugOptions.UserAgents.size) HttpDebugOptions.UserAgents[ua.value] else customUa.value)
        // Each non-blank line goes to Headers.Builder.add, which expects "Name: value" and throws
        // for a line with no colon; that failure stops the whole build.
        headers.value.lines().filter { it.isNotBlank() }.forEach { builder.add(it) }
        val m = HttpDebugOptions.Labels[method.value]
        // A body is attached only when the method allows one and either text was typed or the
        // method demands a body. POST with an empty field sends an empty body, and DELETE with an
        // empty field sends none. GET or HEAD never send one, even if text remains from another
        // method.
        val requestBody = if (HttpMethod.permitsRequestBody(m) && (body.value.isNotEmpty() || HttpMethod.requiresRequestBody(m))) {
            body.value.toRequestBody()
        } else null
        // Surrounding spaces are trimmed from the URL. A URL that cannot be parsed makes the
        // builder throw, and both callers catch that.
        return Request.Builder().url(url.value.trim()).headers(builder.build()).method(m, requestBody).build()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = HttpDebugComposables.topBarTitle as @Composable () -> Unit,
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = HttpDebugComposables.topBarIcon as @Composable () -> Unit)
                },
                actions = {
                    Box {
                        IconButton(onClick = { menuOpen.value = true }, content = HttpDebugComposables.lambda371833732 as @Composable () -> Unit)
                        DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                            // Remembered per context; it is given the menu flag and the response
                            // holder.
                            val source = remember(context) { DebugResponseAction(context, menuOpen, response) }
                            DropdownMenuItem(text = HttpDebugComposables.lambdaMinus918460548 as @Composable () -> Unit, onClick = { source.invoke() }, leadingIcon = HttpDebugComposables.lambda1361942169 as @Composable () -> Unit)
                            DropdownMenuItem(text = HttpDebugComposables.lambdaMinus867703963 as @Composable () -> Unit, leadingIcon = HttpDebugComposables.lambda165986114 as @Composable () -> Unit, onClick = {
                                menuOpen.value = false
                                val text = try {
                                    // Formats the request as raw HTTP text: a request line with
                                    // the method, the full URL and HTTP/1.1, one line per header,
                                    // a blank line, then the typed body only when buildRequest
                                    // attached one. A build error becomes the text instead, so the
                                    // viewer opens either way.
                                    val request = buildRequest()
                                    "${request.method} ${request.url} HTTP/1.1\n" + request.headers.joinToString("") { "${it.first}: ${it.second}\n" } +
                                        "\n" + (if (request.body != null) body.value else "")
                                } catch (e: Exception) {
                                    "${context.getString(R.string.debug_error)}: ${e.message}"
                                }
                                context.startActivity(Intent(context, CodeEditActivity::class.java)
                                    .putExtra("text", text).putExtra("title", context.getString(R.string.debug_request_src)))
                            })
                            // Clears only the results and their text; the URL, headers, body and
                            // selected options stay filled in.
                            DropdownMenuItem(text = HttpDebugComposables.lambdaMinus943542524 as @Composable () -> Unit, leadingIcon = HttpDebugComposables.lambda90147553 as @Composable () -> Unit, onClick = {
                                menuOpen.value = false
                                response.value = null
                                error.value = ""
                                bodyText.value = ""
                            })
                        }
                    }
                },
                colors = configTopBarColors()
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(12.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OptionBox(HttpDebugOptions.Labels, method, Modifier.width(120.dp))
                OutlinedTextField(
                    value = url.value, onValueChange = { url.value = it }, modifier = Modifier.weight(1f),
                    label = HttpDebugComposables.urlPlaceholder as @Composable () -> Unit, singleLine = true
                )
            }
            OptionBox(uaLabels, ua, Modifier.fillMaxWidth(), HttpDebugComposables.lambda755574529 as @Composable () -> Unit)
            // Shown only when the custom entry is picked, at the index equal to the number of
            // presets.
            if (ua.value == HttpDebugOptions.UserAgents.size) {
                OutlinedTextField(
                    value = customUa.value, onValueChange = { customUa.value = it }, modifier = Modifier.fillMaxWidth(),
                    label = HttpDebugComposables.lambdaMinus1933311557 as @Composable () -> Unit
                )
            }
            OutlinedTextField(
                value = headers.value, onValueChange = { headers.value = it }, modifier = Modifier.fillMaxWidth().heightIn(min = 80.dp),
                label = HttpDebugComposables.lambda1627186892 as @Composable () -> Unit
            )
            // The body field is hidden for methods that cannot carry a body, such as GET. Text
            // typed earlier stays in body, but buildRequest ignores it for those methods.
            if (HttpMethod.permitsRequestBody(HttpDebugOptions.Labels[method.value])) {
                OutlinedTextField(
                    value = body.value, onValueChange = { body.value = it }, modifier = Modifier.fillMaxWidth().heightIn(min = 80.dp),
                    label = { Text(stringResource(R.string.debug_request_body)) }
                )
            }
            Button(
                onClick = {
                    if (url.value.isBlank()) {
                        // A blank URL stops here with a toast before loading is set, so nothing is
                        // sent and the button stays enabled.
                        context.toastOnUi(R.string.debug_url_empty)
                        return@Button
                    }
                    loading.value = true
                    error.value = ""
                    val start = System.currentTimeMillis()
                    scope.launch {
                        // The start time was taken before launching, so duration covers building
                        // the request, waiting and reading the body. The button stays disabled
                        // while loading, so a second send cannot start until this one ends.
                        try {
                            val request = buildRequest()
                            response.value = withContext(Dispatchers.IO) {
                                // The body is read into a string inside use on the IO dispatcher,
                                // so the response is closed before StrResponse is handed back.
                                client.newCall(request).execute().use { StrResponse(it, it.body?.string()) }
                            }
                            // A response without a body shows as empty text.
                            bodyText.value = response.value?.body ?: ""
                        } catch (e: Exception) {
                            // On failure the old response is dropped, so the result card
                            // disappears and only the error line remains.
                            response.value = null
                            error.value = "${context.getString(R.string.debug_error)}: ${e.message}"
                        } finally {
                            // Duration and loading are updated on both paths, so the button is
                            // enabled again after every attempt.
                            duration.value = System.currentTimeMillis() - start
                            loading.value = false
                        }
                    }
                },
                enabled = !loading.value,
                modifier = Modifier.fillMaxWidth(),
                content = DebugButtonLabels.content(
                    if (loading.value) HttpDebugComposables.lambda293358045 else HttpDebugComposables.lambdaMinus1752261790
                )
            )
            if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
            response.value?.let { res ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The size is the byte count of the body text in UTF-8, not a header
                        // value; for example, é counts as 2 B. Codes from 200 through 399 are
                        // green, and any other code uses the error colour.
                        Text(
                            "HTTP ${res.code()} · ${duration.value} ms · ${bodyText.value.toByteArray().size} B",
                            style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold,
                            color = if (res.code() in 200..399) Color(0xFF4CAF50) else MaterialTheme.colorScheme.error
                        )
                        SelectionContainer {
                            // Headers come from the raw OkHttp response, one "Name: value" line
                            // each, in the order the response lists them.
                            Text(res.raw.headers.joinToString("\n") { "${it.first}: ${it.second}" },
                                style = MaterialTheme.typography.bodySmall, fontFamily = FontFamily.Monospace)
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The copy and view handlers share bodyMenu and bodyText and differ
                            // only in their last argument; both are rebuilt only when context
                            // changes.
                            val copy = remember(context) { DebugResponseAction(context, bodyMenu, bodyText, 0) }
                            val view = remember(context) { DebugResponseAction(context, bodyMenu, bodyText, 1) }
                            IconButton(onClick = { copy.invoke() }, content = HttpDebugComposables.lambdaMinus1842835030 as @Composable () -> Unit)
                            OutlinedButton(onClick = { view.invoke() }, content = DebugButtonLabels.content(HttpDebugComposables.lambda249624480))
                        }
                        SelectionContainer {
                            Text(bodyText.value, style = MaterialTheme.typography.bodySmall, fontFamily = FontFamily.Monospace)
                        }
                    }
                }
            }
        }
    }
}
