package io.legado.app.utils

import java.text.Collator
import java.util.Locale

/** Orders names as a Chinese reader expects (by pinyin for Han characters), not by char code. */
object CompareUtils {
    /**
     * Default strength, so case and accents still tell otherwise equal names apart.
     */
    private val collator: Collator = Collator.getInstance(Locale.CHINA)

    @JvmStatic
    fun compare(a: String, b: String): Int = collator.compare(a, b)
}
