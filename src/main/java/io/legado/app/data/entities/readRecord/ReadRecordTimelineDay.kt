package io.legado.app.data.entities.readRecord

/**
 * The reading sessions of one day of the timeline.
 */
data class ReadRecordTimelineDay(
    val date: String,
    val sessions: List<ReadRecordSession>
)
