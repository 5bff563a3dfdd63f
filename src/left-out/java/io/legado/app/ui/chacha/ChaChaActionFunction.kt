/*
 * Bundles several small callbacks that share one stored string and picks one by kind. Depending on
 * kind, it hands a request builder to the store activity, copies the string to the clipboard,
 * attaches a file-picker action, sets a request URL, deletes a starred RSS group, adds an intent
 * extra, or joins strings. Each branch casts p1 to the type it expects, so a caller passing the
 * wrong object gets a ClassCastException.
 */
package io.legado.app.ui.chacha

import android.content.Intent
import dialogs.SelectItem
import io.legado.app.data.appDb
import io.legado.app.ui.file.HandleFileParam
import io.legado.app.utils.sendToClip
import okhttp3.Request
import splitties.init.appCtx

/**
 * Several one-argument callbacks sharing a single string argument; [kind] selects which one runs.
 */
class ChaChaActionFunction(val argument: String, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ChaChaSourceStoreActivity.applyStoreUrl(argument, p1 as Request.Builder)
            1 -> {
                appCtx.sendToClip(argument)
                // Unit is returned explicitly so that every branch yields a value for the Any?
                // result.
                Unit
            }
            2 -> {
                (p1 as HandleFileParam).otherActions = arrayListOf(SelectItem(argument, -1))
                Unit
            }
            3 -> {
                appCtx.sendToClip(argument)
                Unit
            }
            4 -> {
                (p1 as Request.Builder).url(argument)
                Unit
            }
            5 -> {
                appDb.rssStarDao.deleteByGroup(argument)
                Unit
            }
            6 -> {
                (p1 as Intent).putExtra("sourceUrl", argument)
                Unit
            }
            7 -> {
                (p1 as Request.Builder).url(argument)
                Unit
            }
            8 -> {
                (p1 as Request.Builder).url(argument)
                Unit
            }
            else -> {
                // Any kind outside 0–8 lands here and needs a String. A blank p1 replaces argument
                // only when it is at least as long: argument "ab" with "   " gives "   ", and with
                // " " it keeps "ab". A non-blank p1 is appended, so "ab" with "c" gives "abc".
                val s = p1 as String
                var result = argument
                if (s.isBlank()) {
                    if (s.length >= result.length) {
                        result = s
                    }
                } else {
                    result += s
                }
                result
            }
        }
    }
}
