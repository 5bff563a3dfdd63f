/*
 * Carries one available update from checkUpdate to downloadUpdate: version, log, URL and file
 * name.
 */
package io.legado.app.help.update

data class UpdateInfo(
    val tagName: String,
    val updateLog: String,
    val downloadUrl: String,
    val fileName: String
)
