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
    MOBILE_CODE;

    companion object {
        /** The registry setting's mode: "1" image code, "2" e-mail code, "3" SMS code, else plain. */
        fun fromValue(value: String?): ChaChaRegisterMode = when (value?.trim()) {
            "1" -> IMAGE_CODE
            "2" -> EMAIL_CODE
            "3" -> MOBILE_CODE
            else -> DEFAULT
        }
    }
}
