package io.legado.app.ui.book.read.config

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File

/** The reading styles, a JSON array in `filesDir/readConfig.json` (the file a backup takes). */
object ReadStyleStore {

    /** The stored styles; none while the file is missing or holds no array. */
    fun loadStyles(context: Context): List<JsonElement> = runCatching {
        // Any failure gives the empty list: a missing file, unparsable text, or a JSON object
        // where an array is expected.
        JsonParser.parseString(File(context.filesDir, "readConfig.json").readText()).asJsonArray.toList()
    }.getOrDefault(emptyList())
}
