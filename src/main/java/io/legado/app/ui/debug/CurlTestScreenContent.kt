/*
 * Lays out the curl tester screen as a scrolling column of up to three cards built from shared
 * Compose state. The input card always shows and gets the request state plus the scope and client.
 * The status card and the body card appear only when that state holds something to show. Because
 * every value is a MutableState, writes made to those holders elsewhere re-evaluate these
 * conditions on recomposition.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import io.legado.app.R
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class CurlTestScreenContent(
    private val context: Context,
    private val curlInput: MutableState<String>,
    private val scope: CoroutineScope,
    private val client: OkHttpClient,
    private val parsedCurl: MutableState<ParsedCurl?>,
    private val headersVisible: MutableState<Boolean>,
    private val responseText: MutableState<String?>,
    private val statusText: MutableState<String>,
    private val statusCode: MutableState<Int>,
    private val errorText: MutableState<String>,
    private val requestTime: MutableState<Long>,
    private val responseHeaders: MutableState<Map<String, String>?>,
    private val responseBody: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    val onLoaded: MutableState<Boolean>,
) {
    /**
     * An operator invoke, so an instance is called like a composable function with the scaffold's
     * padding, for example content(paddingValues).
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The scaffold padding is applied first, then a fixed 16dp inset; cards sit 12dp apart and
        // the whole column scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 输入区
            Card(
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                shape = RoundedCornerShape(12.dp)
            ) {
                // Receives every request and response holder except loadingState and onLoaded,
                // along with the coroutine scope and HTTP client.
                CurlResultCard(
                    context = context,
                    curlInput = curlInput,
                    parsedCurl = parsedCurl,
                    headersVisible = headersVisible,
                    responseText = responseText,
                    statusText = statusText,
                    statusCode = statusCode,
                    errorText = errorText,
                    requestTime = requestTime,
                    responseHeaders = responseHeaders,
                    responseBody = responseBody,
                    scope = scope,
                    client = client
                )
            }

            // 响应状态与响应头
            if (statusCode.value > 0 || errorText.value.isNotEmpty()) {
                // Shown once a positive status code or any error text exists; a fresh state with
                // code 0 and empty error text hides it.
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    // Arguments are positional: loading flag, status code, request time, then
                    // response headers.
                    CurlStatusCard(
                        loadingState,
                        statusCode,
                        requestTime,
                        responseHeaders
                    )
                }
            }

            // 响应体
            if (statusText.value.isNotEmpty() && statusText.value != context.getString(R.string.debug_loading)) {
                // Shown only when statusText has text other than the localized loading string, so
                // that placeholder never reaches the body card.
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    // The body card reads statusText, not responseBody, and also receives the
                    // onLoaded flag.
                    CurlBodyCard(
                        context,
                        onLoaded,
                        statusText
                    )
                }
            }

        }
    }
}
