package io.legado.app.ui.book.source.check

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

// 按 kind 读取动画值：0 时设为 graphicsLayer 的 rotationZ，其余情况作为 offset 的水平位移。
class RotationOffsetLambda(val rotation: State<Float>, val kind: Int) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // Setting rotationZ returns Unit because the graphicsLayer block expects no value
            // back.
            0 -> { // graphicsLayer read: invoked with GraphicsLayerScope
                val scope = receiver as GraphicsLayerScope
                scope.rotationZ = rotation.value
                Unit
            }
            else -> { // Modifier.offset read: invoked with Density
                val density = receiver as Density
                // The animated value is rounded to whole pixels; for example 12.6 gives
                // IntOffset(13, 0), and there is never any vertical shift.
                val x = rotation.value.roundToInt()
                IntOffset(x, 0)
            }
        }
    }
}
