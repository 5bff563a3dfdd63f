package io.legado.app.ui.book.read.config

import android.content.Context
import io.legado.app.utils.GSON
import io.legado.app.utils.fromJsonArray

/** A ready-made highlight rule: text matching [pattern] is drawn in [color] (#AARRGGBB). */
data class HighlightPresetRule(
    val name: String,
    val pattern: String,
    val color: String,
) {
    companion object {
        /** The presets shipped in assets/defaultData/highlightPresetRules.json. */
        fun load(context: Context): List<HighlightPresetRule> =
            context.assets.open("defaultData/highlightPresetRules.json").bufferedReader().use {
                // A malformed file throws to the caller instead of giving an empty list. The asset
                // is read on the calling thread.
                GSON.fromJsonArray<HighlightPresetRule>(it.readText()).getOrThrow()
            }
    }
}
