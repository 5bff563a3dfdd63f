package io.legado.app.ui.debug

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import io.legado.app.ui.config.SaveSourceRecordsJob
import app.ui.compose.ComposeContentLambda
import util.IndexUtils
import java.security.MessageDigest

abstract class EncodeTypes {
    companion object {
        /**
         * The order defines indices; sel starts at 0, the first entry.
         */
        @JvmField
        val encodeOptions = IndexUtils.toList(arrayOf("Base64 编码", "Base64 解码", "MD5 编码 (32位)", "MD5 编码 (16位)", "SHA-1 编码", "SHA-256 编码", "SHA-512 编码", "URL 编码", "URL 解码", "Hex 编码", "Hex 解码", "Unicode 编码", "Unicode 解码"))

        @JvmStatic
        @Composable
        fun EncodeToolsScreen(onBackClick: () -> Unit) {
            val context = LocalContext.current
            val sel = remember { mutableStateOf(0) }
            val inp = remember { mutableStateOf("") }
            val out = remember { mutableStateOf("") }
            val exp = remember { mutableStateOf(false) }
            Scaffold(topBar = { ComposeContentLambda(23, onBackClick).invoke(currentComposer, 0) }, containerColor = Color.Transparent) { padding -> DebugCardContent(exp, sel, inp, context, out).invoke(padding, currentComposer, 0) }
        }

        @JvmStatic
        fun digest(s: String, a: String): String {
            // Throws NoSuchAlgorithmException for an unknown algorithm name.
            val md = MessageDigest.getInstance(a)
            // Hashes the UTF-8 bytes, so the same text always gives the same digest.
            val b = md.digest(s.toByteArray(Charsets.UTF_8))
            return b.joinToString("", transform = SaveSourceRecordsJob(16))
        }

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
