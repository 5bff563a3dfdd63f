/*
 * Draws either a pass/fail icon for a CheckResult or a horizontal progress bar driven by a
 * State<Number>. The secondary constructors choose the mode by setting kind to 0 or 1 and storing
 * their argument in data, and invoke casts data back according to kind. Calling the primary
 * constructor with a kind that does not match data's type makes that cast throw. activeColor and
 * inactiveColor mean different things in each mode: they are the success and failure tints for the
 * icon, and the two ends of the gradient for the bar.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CheckStatusContent(
    private val kind: Int,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val data: Any
) : @Composable () -> Unit {

    constructor(data: CheckResult, activeColor: Color, inactiveColor: Color) : this(
        0,
        activeColor,
        inactiveColor,
        data
    )

    constructor(activeColor: Color, inactiveColor: Color, data: State<Number>) : this(
        1,
        activeColor,
        inactiveColor,
        data
    )

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val result = data as CheckResult
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = if (result.success) Icons.Default.Check else Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (result.success) activeColor else inactiveColor
                    )
                }
            }

            else -> {
                // Reading value here subscribes this composition to the state, so the bar redraws
                // whenever the caller updates the number.
                val dataValue = data as State<Number>
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The number is used as a fraction of the available width, so 0.25 paints the
                    // left quarter and 1 fills the whole width.
                    val widthFraction = dataValue.value.toFloat()
                    // The gradient is sized to this inner box, so it runs from activeColor to
                    // inactiveColor across the filled part only.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(widthFraction)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        activeColor,
                                        inactiveColor
                                    )
                                )
                            )
                    )
                }
            }
        }
    }

}
