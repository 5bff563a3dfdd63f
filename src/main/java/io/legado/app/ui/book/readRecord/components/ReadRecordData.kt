package io.legado.app.ui.book.readRecord.components

/** What the heatmap calendar colours a day by: its number of sessions or its reading time. */
enum class ReadRecordData { COUNT, TIME }
