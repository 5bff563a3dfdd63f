/*
 * MD5 and RC4 helpers: md5 hashes UTF-8 text to lowercase hex, and rc4 runs the key schedule, then
 * XORs each input byte with the keystream it generates. rc4Hex passes UTF-8 text through rc4 and
 * hex-encodes the resulting bytes.
 */
package io.legado.app.chacha

import java.security.MessageDigest

// MD5 与 RC4 工具.
object ChaChaCrypto {

    // MD5 的 32 位小写十六进制.
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    // RC4 流密码: data 为二进制输入, key 为密钥, 返回二进制输出(加解密相同).
    fun rc4(data: ByteArray, key: String = "RC4_KEY_PLACEHOLDER"): ByteArray {
        val kb = key.toByteArray(Charsets.UTF_8)
        val s = IntArray(256) { it }
        var j = 0
        for (i in 0 until 256) {
            // Key bytes repeat cyclically across the 256 swaps and are masked to 0..255, so
            // negative bytes do not skew j.
            j = (j + s[i] + (kb[i % kb.size].toInt() and 0xff)) and 0xff
            val t = s[i]; s[i] = s[j]; s[j] = t
        }
        val out = ByteArray(data.size)
        var i = 0
        j = 0
        for (idx in data.indices) {
            i = (i + 1) and 0xff
            j = (j + s[i]) and 0xff
            val t = s[i]; s[i] = s[j]; s[j] = t
            out[idx] = (s[(s[i] + s[j]) and 0xff] xor (data[idx].toInt() and 0xff)).toByte()
        }
        return out
    }

    // RC4: 明文 UTF-8 字符串加密成小写 hex.
    fun rc4Hex(text: String, key: String = "RC4_KEY_PLACEHOLDER"): String =
        rc4(text.toByteArray(Charsets.UTF_8), key).joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
