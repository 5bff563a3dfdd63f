/*
 * Opens the debug tools hub on a fixed 360 by 800 dp screen and clicks each of the six tools,
 * checking which activity each one starts. It then finds the back arrow and checks that it
 * finishes the hub.
 */
package io.legado.app.ui.debug

import io.legado.app.ui.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class DebugToolsActivityTest {

    @Test
    fun listsTheSixToolsOpensEachAndBackCloses() {
        val hub = Robolectric.buildActivity(DebugToolsActivity::class.java).setup().get()
        val screen = ComposeTree(hub)
        val tools = listOf(
            "Encode / decode" to EncodeToolsActivity::class.java,
            "HTTP request" to HttpDebugActivity::class.java,
            "Curl" to CurlTestActivity::class.java,
            "Ping" to PingTestActivity::class.java,
            "Regex test" to RegexTestActivity::class.java,
            "Timestamp" to TimestampConvertActivity::class.java
        )
        assertTrue(screen.texts(), "Debug tools" in screen.texts())
        // nextStartedActivity takes the started intents in turn, so each click must start exactly
        // the activity paired with its title.
        for ((title, activity) in tools) {
            screen.click(title)
            val next = Shadows.shadowOf(hub).nextStartedActivity
            assertEquals(title, activity.name, next.component!!.className)
        }
        // The back arrow carries a description but no text: it is the one clickable node without text.
        val arrow = screen.nodes().first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null }
        // The click action is invoked directly on the semantics node rather than through a touch.
        arrow.config[SemanticsActions.OnClick].action!!.invoke()
        // isFinishing turns true once finish has been called on the hub.
        assertTrue(hub.isFinishing)
    }
}
