/*
 * Exposes md5 as a plain call.
 */
package io.legado.app.utils

import io.legado.app.chacha.ChaChaCrypto

object HashUtils {

    /**
     * Hands the text to ChaChaCrypto's md5.
     */
    fun md5(text: String): String = ChaChaCrypto.md5(text)
}
