/*
 * Gives Gson the full Set<String> type, which type erasure would otherwise lose.
 */
package io.legado.app.help.storage

import com.google.gson.reflect.TypeToken

class StringSetTypeToken : TypeToken<Set<String>>()
