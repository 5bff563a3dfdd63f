/*
 * Turns one MutableState into a one-argument callback, so a single class can serve many Compose
 * handlers, with kind choosing how the incoming value is cast and written. Most kinds cast the
 * argument and store it. Kind 5 flips the stored Boolean. Kind 7 reads the state instead of
 * writing it.
 */
package io.legado.app.ui.debug

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import io.legado.app.data.entities.DirectLinkUploadRule
import io.legado.app.data.entities.UrlRecord
import kotlin.math.roundToInt

/**
 * Shared callback that writes into a Compose state; [kind] selects the behaviour.
 */
class DateFormatToggler(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * If the value is not the type a kind expects, the cast throws ClassCastException before the
     * state changes.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> state.value = value as Boolean
            1 -> state.value = value as Boolean
            2 -> state.value = value as Boolean
            3 -> state.value = value as String
            4 -> state.value = value as String
            // Ignores value, and the state must already hold a non-null Boolean.
            5 -> state.value = !(state.value as Boolean)
            6 -> state.value = value as IntSize
            // offset lambda: rounds the stored offset to an IntOffset
            7 -> return IntOffset(
                (state.value as Offset).x.roundToInt(),
                (state.value as Offset).y.roundToInt()
            )
            8 -> state.value = value as String
            9 -> state.value = value as Boolean
            10 -> state.value = value as Boolean
            11 -> state.value = value as String
            12 -> state.value = value as DirectLinkUploadRule
            13 -> state.value = value as String
            14 -> state.value = value as String
            15 -> state.value = value as String
            16 -> state.value = value as Boolean
            17 -> state.value = value as UrlRecord
            18 -> state.value = value as String
            else -> state.value = (value as IntSize).height.toFloat()
        }
        // Every writing branch returns Unit, and the fallback keeps only the height, so
        // IntSize(100, 250) stores 250f.
        return Unit
    }
}
