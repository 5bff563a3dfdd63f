/*
 * Sends either a like toggle or a collect toggle for this post and returns its reply text.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi

suspend fun CommunityPostDetailActivity.likeOrCollect(like: Boolean): String {
    return if (like) ChaChaApi.toggleLikePost(postId) else ChaChaApi.toggleCollectPost(postId)
}
