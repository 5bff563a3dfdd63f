package theme

import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment

/** The theme's primary colour, for a fragment's title bar. */
fun primaryColor(fragment: Fragment): Int = SystemBarColors.primary(fragment.requireContext())

/** Black or white, whichever reads on [primaryColor]. */
fun primaryTextColor(fragment: Fragment): Int =
    if (ColorUtils.calculateLuminance(primaryColor(fragment)) >= 0.5) android.graphics.Color.BLACK else android.graphics.Color.WHITE
