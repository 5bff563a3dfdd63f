/*
 * Hands a client, retry count and request builder on to the client's newCallStrResponse extension.
 */
package io.legado.app.help.http

import okhttp3.OkHttpClient
import okhttp3.Request

object HttpRequests {

    suspend fun newCallStrResponse(client: OkHttpClient, retry: Int, builder: Request.Builder.() -> Unit): StrResponse =
        client.newCallStrResponse(retry, builder)
}
