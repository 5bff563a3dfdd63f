/*
 * Submits the post form on the IO dispatcher. It edits the existing post when postId is positive
 * and publishes a new one otherwise. Both paths copy the selected files with copyToCacheFiles, and
 * only an edit also sends uploadedImages. Either outcome clears submitting and restores the button
 * label. Success then shows a toast and finishes the activity, and failure shows a toast unless
 * the error is a cancellation.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunityPublishPostActivity.publishPost(
    title: String,
    content: String,
    section: PublishSection
) {
    runCatching {
        withContext(Dispatchers.IO) {
            // A postId of zero or below is treated as a new post, and the same test picks the
            // labels and messages below.
            if (postId > 0) {
                // ishide and headline keep their default values
                ChaChaApi.editPost(
                    id = postId,
                    title = title,
                    content = content,
                    section = section.id,
                    files = copyToCacheFiles(this@publishPost),
                    imageString = uploadedImages
                )
            } else {
                ChaChaApi.publishPost(
                    title = title,
                    content = content,
                    section = section.id,
                    files = copyToCacheFiles(this@publishPost)
                )
            }
        }
    }.onSuccess {
        submitting = false
        binding.btnPublish.text = if (postId > 0) "保存" else "发布"
        ToastUtils.show(this, if (postId > 0) "保存成功" else "发布成功")
        // Called after the success toast, so the screen closes only when the request succeeded.
        finish()
    }.onFailure { error ->
        submitting = false
        binding.btnPublish.text = if (postId > 0) "保存" else "发布"
        // A cancelled request shows no toast, although submitting and the button label are still
        // reset above.
        if (error !is kotlinx.coroutines.CancellationException) {
            // The error's localized message is preferred, and the fallback text depends on whether
            // this was an edit or a new post.
            ToastUtils.show(this, error.localizedMessage ?: if (postId > 0) "保存失败" else "发布失败")
        }
    }
}
