package io.legado.app.model.analyzeRule

/**
 * The URL analyser of the source rules. Only its record of a source's request rate is here: the
 * first commit builds it in `concurrentRecordUpdater` (app/ui/compose/TextComposable.kt) from a
 * rate written as "limit/interval" or as a bare interval.
 */
class AnalyzeUrl {
    /**
     * The fields are read-only, so a changed record is a new instance, for example one made by
     * copy().
     */
    data class ConcurrentRecord(val time: Long, val limit: Int, val interval: Int, val frequency: Int)
}
