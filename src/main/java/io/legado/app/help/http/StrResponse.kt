package io.legado.app.help.http

import okhttp3.Response

/** A finished response with its body read as text. */
class StrResponse(val raw: Response, val body: String?) {
    /**
     * raw has already been closed, so only its status and headers are usable.
     */
    val isSuccessful: Boolean get() = raw.isSuccessful

    fun code(): Int = raw.code

    fun message(): String = raw.message
}
