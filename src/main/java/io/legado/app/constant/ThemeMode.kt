/*
 * Names the three theme modes: Auto, Light and Dark.
 */
package io.legado.app.constant

enum class ThemeMode { Auto, Light, Dark }
