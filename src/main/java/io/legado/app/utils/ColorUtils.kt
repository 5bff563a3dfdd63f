package io.legado.app.utils

import androidx.core.graphics.ColorUtils as CoreColorUtils

object ColorUtils {
    /**
     * Light when relative luminance (0 black, 1 white) is at least 0.5.
     */
    fun isColorLight(color: Int): Boolean = CoreColorUtils.calculateLuminance(color) >= 0.5

    /** [from] moved [ratio] of the way to [to], alpha included. */
    fun blend(ratio: Float, from: Int, to: Int): Int = CoreColorUtils.blendARGB(from, to, ratio)
}
