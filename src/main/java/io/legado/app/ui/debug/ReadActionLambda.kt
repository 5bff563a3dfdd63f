/*
 * Runs one action of the debug tools on shared Compose state. Operation 0 parses curl text into
 * mode and sets output to true. Any other operation treats mode as a numeric code that picks an
 * encode, decode or hash of the input, and both results and error text land in output.
 */
package io.legado.app.ui.debug

import android.content.Context
import android.util.Base64
import androidx.compose.runtime.MutableState
import cn.hutool.core.net.URLEncodeUtil
import io.legado.app.R
import io.legado.app.ui.debug.EncodeTypes
import io.legado.app.ui.debug.EncodeTypes.Companion.digest
import io.legado.app.ui.debug.EncodeTypes.Companion.escapeUnicode
import io.legado.app.utils.toastOnUi
import java.net.URLDecoder

class ReadActionLambda(
    val context: Context,
    val input: MutableState<String>,
    val mode: MutableState<Any>,
    val output: MutableState<Any>,
    private val operation: Int,
) : () -> Unit {
    override fun invoke() {
        // 0 解析 curl 命令，其余为编解码工具
        when (operation) {
            0 -> {
                if (input.value.isBlank()) {
                    context.toastOnUi(R.string.debug_curl_empty)
                    return
                }
                val p = parseCurlCommand(input.value)
                mode.value = p
                output.value = true
            }

            else -> {
        // Checks isEmpty, not isBlank, so whitespace-only text is still transformed.
        if (input.value.isEmpty()) {
            context.toastOnUi(R.string.input_is_empty)
            return
        }
        try {
            // A mode that isn't a Number throws here and ends up as error text below.
            val result = when ((mode.value as Number).toInt()) {
                0 -> Base64.encodeToString(input.value.toByteArray(), Base64.NO_WRAP) ?: "编码失败"
                1 -> String(Base64.decode(input.value, Base64.DEFAULT))
                2 -> EncodeTypes.md5(input.value)
                // Characters 8 to 23 of the md5 string, 16 in all.
                3 -> EncodeTypes.md5(input.value).substring(8, 24)
                4 -> digest(input.value, "SHA-1")
                5 -> digest(input.value, "SHA-256")
                6 -> digest(input.value, "SHA-512")
                7 -> URLEncodeUtil.encodeQuery(input.value)
                8 -> URLDecoder.decode(input.value, "UTF-8")
                // Each byte becomes two lowercase hex digits: "A" gives "41".
                9 -> input.value.toByteArray().joinToString("") { "%02x".format(it) }
                10 -> {
                    val clean = input.value.replace(" ", "").replace("\n", "")
                    // Spaces and newlines are dropped, then pairs become bytes: "41 42" gives
                    // "AB"; an odd trailing digit is ignored and non-hex pairs throw.
                    String(ByteArray(clean.length / 2) { clean.substring(it * 2, it * 2 + 2).toInt(16).toByte() })
                }
                11 -> escapeUnicode(input.value)
                12 -> input.value.replace(Regex("\\\\u([0-9a-fA-F]{4})")) {
                    it.groupValues[1].toInt(16).toChar().toString()
                }
                else -> input.value
            }
            output.value = result
        } catch (e: Exception) {
            output.value = "错误: ${e.message}"
        }
            }
        }
    }
}
