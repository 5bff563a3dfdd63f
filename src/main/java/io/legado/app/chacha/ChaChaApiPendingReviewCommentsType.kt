package io.legado.app.chacha

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of pending review comments.
 */
class ChaChaApiPendingReviewCommentsType : TypeToken<List<ChaChaCommunityComment>>()
