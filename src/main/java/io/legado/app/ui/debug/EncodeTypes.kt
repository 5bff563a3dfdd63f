/*
 * Holds the encode tool screen and its string helpers in a companion object. The screen keeps the
 * selected operation, the input, the output and an expanded flag in remembered state, and hands
 * all of them to DebugCardContent, which draws the body below a top bar. Labels names the
 * available operations, while digest, md5 and escapeUnicode are plain string functions that need
 * no UI.
 */
package io.legado.app.ui.debug

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import io.legado.app.ui.config.configTopBarColors
import java.security.MessageDigest

abstract class EncodeTypes {
    companion object {
        @JvmField
        val Labels = arrayOf("Base64 编码", "Base64 解码", "MD5 编码 (32位)", "MD5 编码 (16位)", "SHA-1 编码", "SHA-256 编码", "SHA-512 编码", "URL 编码", "URL 解码", "Hex 编码", "Hex 解码", "Unicode 编码", "Unicode 解码").toList()

        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun EncodeToolsScreen(onBackClick: () -> Unit) {
            val context = LocalContext.current
            // remember keeps these values across recompositions but not across configuration
            // changes. The screen starts at selection 0 with empty input and output.
            val sel = remember { mutableStateOf(0) }
            val inp = remember { mutableStateOf("") }
            val out = remember { mutableStateOf("") }
            val exp = remember { mutableStateOf(false) }
            Scaffold(topBar = {
                TopAppBar(
                    title = EncodeToolsComposables.title as @Composable () -> Unit,
                    navigationIcon = {
                        IconButton(onClick = onBackClick, content = EncodeToolsComposables.navigationIcon as @Composable () -> Unit)
                    },
                    colors = configTopBarColors()
                )
            }, containerColor = Color.Transparent) { padding -> DebugCardContent(exp, sel, inp, context, out)(padding) }
        }

        /**
         * Hashes the UTF-8 bytes with the named MessageDigest algorithm and writes each byte as
         * two lowercase hex digits, so MD5 gives 32 characters and SHA-256 gives 64. An unknown
         * algorithm name makes getInstance throw NoSuchAlgorithmException.
         */
        @JvmStatic
        fun digest(s: String, a: String): String {
            val md = MessageDigest.getInstance(a)
            val b = md.digest(s.toByteArray(Charsets.UTF_8))
            // Formatting a negative Byte with %02x still yields exactly two digits, because Java's
            // formatter treats a Byte as unsigned in hex; for example, -1 becomes ff.
            return b.joinToString("", transform = { "%02x".format(it) })
        }

        @JvmStatic
        fun md5(s: String): String = digest(s, "MD5")

        @JvmStatic
        fun escapeUnicode(s: String): String {
            val sb = ArrayList<String>(s.length)
            for (c in s) {
                if (c.code > 127) sb.add("\\u" + c.code.toString(16).padStart(4, '0')) else sb.add(c.toString())
            }
            return sb.joinToString("")
        }
    }
}
