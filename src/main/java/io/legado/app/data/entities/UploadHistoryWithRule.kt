package io.legado.app.data.entities

import androidx.room.Embedded

/**
 * An upload history row with the summary of its rule (null when the rule is gone).
 */
data class UploadHistoryWithRule(
    @Embedded
    val history: UploadHistory,
    val ruleSummary: String?
) {

    /**
     * Never null: a missing rule gives an empty summary.
     */
    val displayRuleSummary: String
        get() = ruleSummary.orEmpty()

}
