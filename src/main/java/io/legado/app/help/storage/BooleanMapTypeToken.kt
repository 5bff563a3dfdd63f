/*
 * Gson type token carrying the generic type Map<String, Boolean> for deserialization.
 */
package io.legado.app.help.storage

import com.google.gson.reflect.TypeToken

internal class BooleanMapTypeToken : TypeToken<Map<String, Boolean>>()
