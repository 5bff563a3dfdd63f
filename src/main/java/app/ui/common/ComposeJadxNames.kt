/*
 * Gives Java callers Compose and Material3 members under fixed JVM names set with @JvmName, and
 * each function passes its arguments unchanged to the real member. Value-class types such as Dp
 * and Color cross these functions as their underlying JVM values. The composable wrappers get the
 * compose compiler's composer parameters like any composable. No state is kept, and each call
 * stands alone.
 */
@file:JvmName("ComposeJadxNames")

package app.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/*
 * Compose members under the names that decompiling gave them ('-' became '_'), which Java cannot
 * call under the real names. Each takes the real parameters and calls the real member; the compose
 * plugin adds the composer parameters, so lowered Java calls these as it called the originals.
 */

@Composable
@JvmName("Icon_ww6aTOc")
fun iconJadx(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier, tint)

/**
 * Passes every parameter to Material3 Text by position, in declared order. The two parameter lists
 * must therefore keep the same order, or values land in the wrong slots.
 */
@Composable
@JvmName("Text__4IGK_g")
fun textJadx(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/**
 * Returns the scheme's error color through a getter-style name.
 */
@JvmName("getError_0d7_KjU")
fun errorJadx(colorScheme: ColorScheme): Color = colorScheme.error

/**
 * Gives the modifier a fixed square size, with width and height both equal to size.
 */
@JvmName("size_3ABfNKs")
fun sizeJadx(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/**
 * Wraps a float as Dp. It shares the JVM name constructor_impl with updaterJadx, and the two are
 * told apart by their parameter type: float in one, Composer in the other.
 */
@JvmName("constructor_impl")
fun dpJadx(value: Float): Dp = Dp(value)

// the Compose debug log's tab label
@JvmName("getPrimary_0d7_KjU")
fun primaryJadx(colorScheme: ColorScheme): Color = colorScheme.primary

/**
 * Returns the scheme's onSurfaceVariant color.
 */
@JvmName("getOnSurfaceVariant_0d7_KjU")
fun onSurfaceVariantJadx(colorScheme: ColorScheme): Color = colorScheme.onSurfaceVariant

/** Updater is a value class over the composer: its constructor-impl gives the composer back. */
@JvmName("constructor_impl")
fun updaterJadx(composer: Composer): Composer = composer

/**
 * Wraps the composer in an Updater for node type T and calls its set. That call runs block on the
 * node with value only when the node is first inserted or when value differs from the one
 * remembered last time.
 */
@JvmName("set_impl")
fun <T, V> updaterSetJadx(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** TextStyle.copy in its default-argument form: each set bit of [mask] keeps the style's own value. */
@JvmName("copy_p1EtxEg\$default")
fun textStyleCopyJadx(
    style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit,
    baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?,
    background: Color, textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign,
    textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?
): TextStyle {
    // Bit i of mask stands for the i-th style parameter, from color as bit 0 to textMotion as bit
    // 23. A set bit keeps the style's own value, and a clear bit takes the given one. With mask 5
    // (bits 0 and 2), color and fontWeight stay as in style while fontSize and the rest come from
    // the arguments. With mask 0, every argument is taken.
    fun <T> arg(bit: Int, given: T, own: T): T = if (mask and (1 shl bit) != 0) own else given
    return style.copy(
        color = arg(0, color, style.color), fontSize = arg(1, fontSize, style.fontSize),
        fontWeight = arg(2, fontWeight, style.fontWeight), fontStyle = arg(3, fontStyle, style.fontStyle),
        fontSynthesis = arg(4, fontSynthesis, style.fontSynthesis), fontFamily = arg(5, fontFamily, style.fontFamily),
        fontFeatureSettings = arg(6, fontFeatureSettings, style.fontFeatureSettings),
        letterSpacing = arg(7, letterSpacing, style.letterSpacing), baselineShift = arg(8, baselineShift, style.baselineShift),
        textGeometricTransform = arg(9, textGeometricTransform, style.textGeometricTransform),
        localeList = arg(10, localeList, style.localeList), background = arg(11, background, style.background),
        textDecoration = arg(12, textDecoration, style.textDecoration), shadow = arg(13, shadow, style.shadow),
        drawStyle = arg(14, drawStyle, style.drawStyle), textAlign = arg(15, textAlign, style.textAlign),
        textDirection = arg(16, textDirection, style.textDirection), lineHeight = arg(17, lineHeight, style.lineHeight),
        textIndent = arg(18, textIndent, style.textIndent), platformStyle = arg(19, platformStyle, style.platformStyle),
        lineHeightStyle = arg(20, lineHeightStyle, style.lineHeightStyle), lineBreak = arg(21, lineBreak, style.lineBreak),
        hyphens = arg(22, hyphens, style.hyphens), textMotion = arg(23, textMotion, style.textMotion)
    )
}

/**
 * Puts the same horizontal padding on start and end, and the same vertical padding on top and
 * bottom.
 */
@JvmName("padding_VpY3zN4")
fun paddingJadx(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)
