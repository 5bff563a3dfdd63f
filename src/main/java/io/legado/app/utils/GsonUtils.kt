/*
 * Holds the app's shared Gson.
 */
package io.legado.app.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtils {

    /**
     * Built once on first use; with HTML escaping off, characters such as < stay literal.
     */
    val gson: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }
}
