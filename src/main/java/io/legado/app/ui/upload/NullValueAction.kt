/*
 * A lambda that takes any non-null value and always returns null.
 */
package io.legado.app.ui.upload

val NullValueAction = { _: Any -> null }
