/*
 * Runs the like or collect toggle on the IO dispatcher, then clears the busy flag and restores the
 * button label on both outcomes; success toasts the reply and reloads the post.
 */
package io.legado.app.ui.main.community

import android.widget.TextView
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommunityPostDetailActivity.toggleLike(
    button: TextView,
    oldLabel: CharSequence,
    like: Boolean
) {
    runCatching {
        withContext(Dispatchers.IO) { likeOrCollect(like) }
    }.onSuccess {
        isProcessing = false
        button.text = oldLabel
        toastOnUi(it)
        reloadPost()
    }.onFailure {
        isProcessing = false
        button.text = oldLabel
        if (it !is kotlinx.coroutines.CancellationException) toastOnUi(it.localizedMessage ?: "操作失败")
    }
}
