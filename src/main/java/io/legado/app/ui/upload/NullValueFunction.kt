/*
 * A lambda that takes any value, null included, and always returns null.
 */
package io.legado.app.ui.upload

val NullValueFunction = { _: Any? -> null }
