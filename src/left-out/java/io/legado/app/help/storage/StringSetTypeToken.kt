package io.legado.app.help.storage

import typetoken.GenericTypeToken

/**
 * Subclassing keeps Set<String> in the superclass signature, so the element type survives erasure
 * when parsing JSON.
 */
class StringSetTypeToken : GenericTypeToken<Set<String>>()
