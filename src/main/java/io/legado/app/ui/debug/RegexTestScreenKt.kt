/*
 * Builds an on-screen tester that runs a regex or a plain-text pattern against sample input and
 * shows the outcome. RegexTestScreen keeps every input and option in remembered MutableState. A
 * debounced effect, keyed on all of those states, passes them (liveResult included) to a preview
 * lambda. buildTestResult turns the same kind of states into a TestResult: it checks the inputs,
 * collects matches through findMatches, then derives highlighted text, an optional replacement
 * preview and a capped position list. The cards at the end render those pieces.
 */
@file:JvmName("RegexTestScreenKt")

package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import io.legado.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.regex.PatternSyntaxException

/**
 * 正则表达式测试工具屏幕
 *
 * 提供实时预览功能，输入正则和文本后立即显示匹配结果
 *
 * @param onBackClick 返回回调
 * @param initialText 初始文本
 * @param initialReplacement 初始替换内容
 * @param initialShowReplace 是否显示替换区域
 */
@Composable
fun RegexTestScreen(
    onBackClick: () -> Unit,
    initialText: String,
    initialReplacement: String,
    initialShowReplace: Boolean,
    initialPattern: String = "",
    initialIsRegex: Boolean = true
) {
    // The context is passed to the preview lambda and to the content, so they can resolve string
    // resources outside composition.
    val context = LocalContext.current

    // 状态
    val inputString = remember { mutableStateOf(initialText) }
    // Each state is created once by remember with no key, so the initial arguments are read only
    // on first composition and later changes to them are ignored.
    val regexPattern = remember { mutableStateOf(initialPattern) }
    val replacement = remember { mutableStateOf(initialReplacement) }
    // The three flags start off and map one-to-one to RegexOption values in both buildTestResult
    // and findMatches.
    val ignoreCase = remember { mutableStateOf(false) }
    val multiline = remember { mutableStateOf(false) }
    val dotAll = remember { mutableStateOf(false) }

    // 使用外部传入的替换区域初始状态
    // showReplaceSection: 当传入的初始状态为 true 时显示替换区域
    val showReplaceSection = remember { mutableStateOf(initialShowReplace) }
    // With useRegex false, both functions below fall back to literal substring search, where the
    // three flags have no effect.
    val useRegex = remember { mutableStateOf(initialIsRegex) }

    // 实时预览结果
    val liveResult = remember { mutableStateOf<TestResult?>(null) }
    // realtimePreview is also one of the effect keys, so toggling it restarts the debounce like
    // any other edit.
    val realtimePreview = remember { mutableStateOf(true) }

    // 实时预览：当任何相关状态变化时触发
    LaunchedEffect(
        inputString.value,
        regexPattern.value,
        replacement.value,
        ignoreCase.value,
        multiline.value,
        dotAll.value,
        showReplaceSection.value,
        useRegex.value,
        realtimePreview.value
    ) {
        // A change to any key cancels the running effect, this delay included, and starts a new
        // one. Typing five characters quickly therefore yields one preview run, 300 ms after the
        // last keystroke.
        delay(300) // 防抖延迟
        // liveResult is declared nullable but is cast to a non-null state type for the lambda; the
        // suppression silences the unchecked-cast warning.
        @Suppress("UNCHECKED_CAST")
        val preview = RealtimePreviewSuspendLambda(
            realtimePreview, regexPattern, inputString, context, useRegex, ignoreCase, multiline, dotAll,
            replacement, liveResult as MutableState<TestResult>, null
        ) as suspend CoroutineScope.() -> Unit
        // The lambda runs inside the effect's coroutine, so it shares that coroutine's
        // cancellation when a key changes.
        preview()
    }

    // The states are passed as MutableState objects rather than values, so the content receives
    // the same instances the effect watches.
    Scaffold(
        topBar = {
            RegexTopAppBar(
                title = stringResource(R.string.regex_test),
                onBackClick = onBackClick
            )
        },
        containerColor = Color.Transparent
    ) { innerPadding ->
        RegexTestContent(
            innerPadding = innerPadding,
            inputString = inputString,
            regexPattern = regexPattern,
            useRegex = useRegex,
            ignoreCase = ignoreCase,
            multiline = multiline,
            dotAll = dotAll,
            showReplaceSection = showReplaceSection,
            replacement = replacement,
            liveResult = liveResult,
            realtimePreview = realtimePreview,
            context = context
        )
    }

}

/**
 * 构建测试结果
 */
fun buildTestResult(
    context: Context,
    input: MutableState<String>,
    pattern: MutableState<String>,
    isRegex: MutableState<Boolean>,
    ignoreCase: MutableState<Boolean>,
    multiline: MutableState<Boolean>,
    dotAll: MutableState<Boolean>,
    replacement: MutableState<String>
): TestResult {
    // 空检查
    if (input.value.isEmpty()) {
        // Input is checked before pattern, and both checks return before anything is compiled; if
        // both are empty, the input hint is what appears.
        return TestResult(isSuccess = false, message = context.getString(R.string.debug_input_hint))
    }
    if (pattern.value.isEmpty()) {
        return TestResult(isSuccess = false, message = context.getString(R.string.pattern_empty))
    }

    // 构建 Regex 对象
    var regex: Regex? = null
    // The pattern is compiled here to catch syntax errors and to reuse for replacement;
    // findMatches compiles its own copy from the same values.
    if (isRegex.value) {
        try {
            val options = mutableSetOf<RegexOption>()
            if (ignoreCase.value) options.add(RegexOption.IGNORE_CASE)
            if (multiline.value) options.add(RegexOption.MULTILINE)
            if (dotAll.value) options.add(RegexOption.DOT_MATCHES_ALL)
            regex = Regex(pattern.value, options)
        } catch (e: PatternSyntaxException) {
            // A syntax error returns at once with the engine's localized message inserted into the
            // string resource, so the catch below never sees it.
            return TestResult(
                isSuccess = false,
                message = context.getString(R.string.regex_syntax_error, e.localizedMessage)
            )
        }
    }

    // Any other exception in matching, highlighting or replacing becomes a failed result carrying
    // its message. One example is Regex.replace rejecting a replacement that refers to a group the
    // pattern lacks, such as $9.
    return try {
        // 查找所有匹配
        val matches = findMatches(
            input = input.value,
            pattern = pattern.value,
            isRegex = isRegex.value,
            ignoreCase = ignoreCase.value,
            multiline = multiline.value,
            dotAll = dotAll.value
        )

        // No match is reported as a failure with count zero, so the status card uses the error
        // styling and hides the count.
        if (matches.isEmpty()) {
            return TestResult(
                isSuccess = false,
                message = context.getString(R.string.no_match_found),
                matchCount = 0
            )
        }

        // 生成高亮文本
        val highlightColor = Color(0x40FFEB3B)
        // Walks the matches in start order, copying the plain gaps and wrapping each match in a
        // background span. For input abcabc and pattern b, the matches are [1,2) and [4,5), giving
        // a, styled b, ca, styled b, c.
        val highlightedText = buildAnnotatedString {
            var lastEnd = 0
            for (match in matches.sortedBy { m -> m.start }) {
                if (match.start > lastEnd) {
                    append(input.value.substring(lastEnd, match.start))
                }
                // A zero-length match, possible with patterns like a*, has start equal to end and
                // adds an empty styled span.
                withStyle(SpanStyle(background = highlightColor)) {
                    append(match.value)
                }
                lastEnd = match.end
            }
            // Appends the tail after the last match; nothing is added when the last match ends at
            // the input's length.
            if (lastEnd < input.value.length) {
                append(input.value.substring(lastEnd))
            }
        }

        // 生成替换预览
        val replacedText = if (replacement.value.isNotEmpty()) {
            // An empty replacement leaves replacedText null. In regex mode the replacement may use
            // group references such as $1. In plain mode String.replace swaps every literal
            // occurrence case-sensitively, whatever ignoreCase says.
            if (isRegex.value && regex != null) {
                regex.replace(input.value, replacement.value)
            } else {
                input.value.replace(pattern.value, replacement.value)
            }
        } else null

        // 生成匹配详情（最多显示 10 条）- 使用 StringBuilder
        val detailSb = StringBuilder()
        // The header gives the total count, followed by at most ten positions numbered from 1,
        // with exclusive ends. With 12 matches, entries 1 to 10 are listed and the tail reports
        // the remaining 2.
        detailSb.append(context.getString(R.string.match_times, matches.size))
        for ((index, m) in matches.take(10).withIndex()) {
            detailSb.append("\n").append(
                context.getString(
                    R.string.match_position,
                    index + 1, m.start, m.end
                )
            )
        }
        if (matches.size > 10) {
            detailSb.append("\n...")
                .append(context.getString(R.string.more_matches, matches.size - 10))
        }

        TestResult(
            isSuccess = true,
            message = context.getString(R.string.regex_valid_match_success),
            matchCount = matches.size,
            matches = matches,
            highlightedText = highlightedText,
            replacedText = replacedText,
            detailText = detailSb.toString()
        )
    } catch (e: Exception) {
        TestResult(isSuccess = false, message = e.message ?: context.getString(R.string.no_match_found))
    }
}

/**
 * 查找所有匹配项
 */
fun findMatches(
    input: String,
    pattern: String,
    isRegex: Boolean,
    ignoreCase: Boolean,
    multiline: Boolean,
    dotAll: Boolean
): ArrayList<MatchItem> {
    val matches = ArrayList<MatchItem>()

    // Plain mode finds non-overlapping occurrences from left to right: searching aa in aaa gives
    // one match at 0, because the next search starts at index 2.
    if (!isRegex) {
        // 普通匹配：查找所有出现位置
        var searchIndex = 0
        while (true) {
            val index = input.indexOf(pattern, searchIndex)
            if (index == -1) break
            matches.add(
                MatchItem(
                    value = pattern,
                    start = index,
                    end = index + pattern.length,
                    groups = emptyList()
                )
            )
            // Advancing by the pattern's length is what moves the loop forward. An empty pattern
            // would leave searchIndex unchanged, so callers must reject it first, as
            // buildTestResult does.
            searchIndex = index + pattern.length
        }
    } else {
        // 正则匹配
        val options = mutableSetOf<RegexOption>()
        if (ignoreCase) options.add(RegexOption.IGNORE_CASE)
        if (multiline) options.add(RegexOption.MULTILINE)
        if (dotAll) options.add(RegexOption.DOT_MATCHES_ALL)
        // The pattern is compiled again from the same pattern and flags that buildTestResult has
        // already checked.
        val regex = Regex(pattern, options)
        // Ends are stored exclusive as range.last + 1, so a match over indices 2..4 has end 5, and
        // an empty match at 3 has range 3..2 and end 3. Groups drop the whole-match entry at index
        // 0, and an unmatched optional group appears as an empty string.
        for (match in regex.findAll(input)) {
            matches.add(
                MatchItem(
                    value = match.value,
                    start = match.range.first,
                    end = match.range.last + 1,
                    groups = match.groupValues.drop(1)
                )
            )
        }
    }

    return matches
}

/**
 * 状态卡片
 */
@Composable
fun StatusCard(isSuccess: Boolean, message: String, matchCount: Int) {
    // The background reuses the content color at 0.15 alpha; isSuccess alone chooses both colors
    // and the icon.
    val backgroundColor = if (isSuccess) {
        Color(0xFF4CAF50).copy(alpha = 0.15f)
    } else {
        Color(0xFFF44336).copy(alpha = 0.15f)
    }
    val contentColor = if (isSuccess) Color(0xFF4CAF50) else Color(0xFFF44336)
    val icon: ImageVector = if (isSuccess) Icons.Default.Check else Icons.Default.Error
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = backgroundColor
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = contentColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the message all remaining width, pushing the count to the far end.
            Text(
                text = message,
                color = contentColor,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f)
            )
            // The count appears only on success, so the zero passed for a failed search is never
            // shown.
            if (isSuccess) {
                Text(
                    text = matchCount.toString(),
                    color = contentColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * 高亮显示的卡片
 */
@Composable
fun HighlightCard(text: AnnotatedString) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // SelectionContainer lets the highlighted text be selected and copied; unlike the two
        // cards below, this one has no click handler.
        SelectionContainer {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(12.dp)
            )
        }
    }
}

/**
 * 替换预览卡片
 */
@Composable
fun ReplacePreviewCard(text: String, onClick: () -> Unit) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // clickable is applied before padding, so taps anywhere across the full width, padding
        // included, reach onClick.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(12.dp)
        )
    }
}

/**
 * 匹配详情卡片
 */
@Composable
fun MatchInfoCard(text: String, onClick: () -> Unit) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Same layout as ReplacePreviewCard, but with the smaller bodySmall style for the
        // multi-line detail text.
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(12.dp)
        )
    }
}
