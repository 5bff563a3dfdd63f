package io.legado.app.help

/** Direct-link upload: where a file goes and how its link is read from the reply. */
object DirectLinkUpload {

    /**
     * [uploadUrl] is the URL, optionally followed by a comma and JSON options
     * `{"method":"POST","body":{"file":"fileRequest"},"type":"multipart/form-data"}` (a body value
     * "fileRequest" stands for the file); [downloadUrlRule] is the JSON path of the link in the
     * reply; [compress] zips the file first.
     */
    data class Rule(
        val uploadUrl: String,
        val downloadUrlRule: String,
        val summary: String,
        val compress: Boolean = false
    )
}
