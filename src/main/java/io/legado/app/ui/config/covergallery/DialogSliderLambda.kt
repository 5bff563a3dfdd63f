package io.legado.app.ui.config.covergallery

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.stringResource

/**
 * Confirm button of the group name dialog; only enabled for a non-blank name.
 */
@Composable
fun GroupNameConfirmButton(
    onChange: (String) -> Unit,
    state: MutableState<String>
) {
    TextButton(
        onClick = { onChange(state.value) },
        enabled = state.value.isNotBlank()
    ) {
        Text(stringResource(android.R.string.ok))
    }
}

/**
 * Maps a vertical drag position to a fraction (0..1) of the track height held in [state].
 */
class DialogSliderLambda(
    private val state: MutableState<Float>,
    private val onChange: (Float) -> Unit
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Consumed so enclosing gesture handlers do not also act on this drag.
        change.consume()
        val height = state.value
        // A zero height before layout would divide by zero, so the drag is ignored.
        if (height <= 0f) return
        // With height 200, y = 50 gives 0.25. y = -10 and y = 250 clamp to 0 and 1.
        onChange(
            (change.position.y / height).coerceIn(0f, 1f)
        )
    }
}
