/*
 * Checks whether a string is an absolute web address.
 */
package io.legado.app.utils

/**
 * Only http and https count, in any letter case; null gives false.
 */
fun String?.isAbsUrl(): Boolean =
    this != null && (startsWith("http://", true) || startsWith("https://", true))
