/*
 * Sends nickname, sex, QQ and signature through ChaChaApi.modifyUserInfo with two nulls, then
 * calls refreshUserInfoInternal and returns a fixed success message.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi

internal suspend fun ChaChaAccountActivity.saveUserInfoRequest(
    nickname: String?,
    sex: Int,
    qq: String?,
    signature: String?
) = run {
    ChaChaApi.modifyUserInfo(
        nickname,
        sex,
        qq,
        null,
        null,
        signature
    )
    refreshUserInfoInternal()
    "保存成功"
}
