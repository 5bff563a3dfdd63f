package io.legado.app.chacha

/**
 * 注册模式
 */
enum class ChaChaRegisterMode {
    /**
     * Registration modes; DEFAULT is presumably the plain mode with no verification code.
     */
    DEFAULT,
    IMAGE_CODE,
    EMAIL_CODE,
    MOBILE_CODE
}
