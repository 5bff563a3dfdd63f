/*
 * Follows the same flow as rewardComment but rewards the activity's own postId, passing money and
 * payment unchanged to ChaChaApi.rewardPost; cancellation shows no toast.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommunityPostDetailActivity.rewardPost(money: Long, payment: Int) {
    val result = runCatching {
        withContext(Dispatchers.IO) {
            ChaChaApi.rewardPost(postId, money, payment)
        }
    }
    if (result.isSuccess) {
        ToastUtils.showToast(this, "打赏成功")
    }
    result.exceptionOrNull()?.takeIf { it !is kotlinx.coroutines.CancellationException }?.let { error ->
        ToastUtils.showToast(this, error.localizedMessage ?: "打赏失败")
    }
}
