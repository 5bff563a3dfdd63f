package io.legado.app.ui.book.cacheSelector

import io.legado.app.ui.book.source.check.CheckResult

/** Orders check results (kinds 21 and 25): the failed first, then by source name. */
class LogGroupComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<CheckResult> {

    /**
     * false sorts before true, so failed results come first, and ties are ordered by source name.
     */
    override fun compare(a: CheckResult, b: CheckResult): Int =
        compareValuesBy(a, b, { it.success }, { it.sourceName })
}
