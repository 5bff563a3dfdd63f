package io.legado.app.ui.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import io.legado.app.R

/**
 * The button labels of the debug tools, chosen by index: the holders (EncodeToolsComposables,
 * HttpDebugComposables, PingTestComposables, RegexTestComposables, DebugComposables) hand it to
 * composableLambdaInstance, and buttons call it as their (RowScope, Composer, Int) content.
 */
class DebugButtonLabels(private val index: Int) : (RowScope, Composer, Int) -> Unit {

    /**
     * Label reads this instance's index, so each DebugButtonLabels draws its own text through this
     * one lambda.
     */
    private val content: @Composable RowScope.() -> Unit = { Label() }

    /**
     * The runtime passes the row scope, composer and change flags, and all three go through
     * unchanged.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The runtime's composable lambda is a Function2 first, which Kotlin's cast to a
        // three-argument function type takes for its arity: it is called through ComposableLambda.
        (content as Any as ComposableLambda).invoke(scope, composer, changed)
    }

    companion object {
        /** The label of [index] as a button's content, for the screens whose holder is not in the build. */
        @Suppress("UNCHECKED_CAST")
        fun of(index: Int) = DebugButtonLabels(index) as @Composable RowScope.() -> Unit

        /** A holder's field as a button's content (an unchecked cast, for the reason given in invoke). */
        fun content(lambda: ComposableLambda): @Composable RowScope.() -> Unit = unchecked(lambda)

        /**
         * No check happens here: a value of the wrong type fails only later, when the caller uses
         * it.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> unchecked(value: Any): T = value as T
    }

    /** Indices that no button of the tools draws (1, 2, 8, 11 and the debug log's 12 on) draw nothing. */
    @Composable
    private fun Label() {
        when (index) {
            // EncodeToolsScreen: copy the result
            0 -> Text(stringResource(R.string.debug_copy))
            // HttpDebugScreen: send, while sending, view the response body
            3 -> Text(stringResource(R.string.debug_send))
            4 -> Text(stringResource(R.string.debug_loading))
            5 -> Text(stringResource(R.string.debug_response_body))
            // PingTestScreen
            6 -> Text(stringResource(R.string.debug_ping_start))
            // RegexTestScreen
            7 -> Text(stringResource(R.string.debug_run_test))
            // TimestampConvertScreen: timestamp to date, date to timestamp
            9 -> Text(stringResource(R.string.debug_convert))
            10 -> Text(stringResource(R.string.debug_to_timestamp))
        }
    }
}
