/*
 * Holds the outcome of one debug test.
 */
package io.legado.app.ui.debug

import androidx.compose.ui.text.AnnotatedString

/**
 * Only message lacks a default, so every construction must supply it.
 */
data class TestResult(
    val isSuccess: Boolean = false,
    val message: String?,
    val matchCount: Int = 0,
    val matches: List<Any> = emptyList(),
    val highlightedText: AnnotatedString? = null,
    val replacedText: String? = null,
    val detailText: String? = null
)
