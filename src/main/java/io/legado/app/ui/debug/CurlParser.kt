package io.legado.app.ui.debug

/**
 * Parses a curl command line: `-X`, `-H`, `-d`/`--data*`, `-A`, `-e`, `-b`, `--url`, single and
 * double quotes and backslash line continuations. Options it does not know become warnings.
 */
fun parseCurlCommand(command: String): ParsedCurl {
    val tokens = splitCurlTokens(command.replace(Regex("\\\\\\r?\\n"), " "))
    val headers = LinkedHashMap<String, String>()
    val errors = ArrayList<String>()
    var url = ""
    var method: String? = null
    var body: String? = null
    var i = if (tokens.firstOrNull() == "curl") 1 else 0
    fun value(option: String): String? =
        tokens.getOrNull(++i) ?: null.also { errors.add("$option: missing value") }
    while (i < tokens.size) {
        val token = tokens[i]
        val eq = token.indexOf('=')
        val (option, inline) = if (token.startsWith("--") && eq > 0) {
            token.substring(0, eq) to token.substring(eq + 1)
        } else if (token.length > 2 && token[0] == '-' && token[1] != '-' && token[1] in "XHdAeb") {
            token.substring(0, 2) to token.substring(2)
        } else token to null
        fun arg() = inline ?: value(option)
        when (option) {
            "-X", "--request" -> arg()?.let { method = it.uppercase() }
            "-H", "--header" -> arg()?.let {
                val colon = it.indexOf(':')
                if (colon > 0) headers[it.substring(0, colon).trim()] = it.substring(colon + 1).trim()
                else errors.add("bad header: $it")
            }
            "-d", "--data", "--data-raw", "--data-binary", "--data-ascii", "--data-urlencode" ->
                arg()?.let { body = if (body == null) it else "$body&$it" }
            "-A", "--user-agent" -> arg()?.let { headers["User-Agent"] = it }
            "-e", "--referer" -> arg()?.let { headers["Referer"] = it }
            "-b", "--cookie" -> arg()?.let { headers["Cookie"] = it }
            "--url" -> arg()?.let { url = it }
            "--compressed", "-L", "--location", "-k", "--insecure", "-s", "--silent", "-i", "-v" -> Unit
            else -> if (token.startsWith("-")) errors.add("unsupported option: $token")
            else if (url.isEmpty()) url = token
            else errors.add("extra argument: $token")
        }
        i++
    }
    if (url.isEmpty()) errors.add("no URL")
    return ParsedCurl(url, method ?: if (body != null) "POST" else "GET", headers, body, errors)
}

/** Splits like a shell: quotes group words, a backslash escapes the next character. */
private fun splitCurlTokens(line: String): List<String> {
    val tokens = ArrayList<String>()
    val sb = StringBuilder()
    var inToken = false
    var quote = 0.toChar()
    var i = 0
    while (i < line.length) {
        val c = line[i]
        when {
            quote == '\'' -> if (c == '\'') quote = 0.toChar() else sb.append(c)
            quote == '"' -> when {
                c == '"' -> quote = 0.toChar()
                c == '\\' && i + 1 < line.length && line[i + 1] in "\"\\$`" -> sb.append(line[++i])
                else -> sb.append(c)
            }
            c == '\'' || c == '"' -> { quote = c; inToken = true }
            c == '\\' && i + 1 < line.length -> { sb.append(line[++i]); inToken = true }
            c.isWhitespace() -> if (inToken) { tokens.add(sb.toString()); sb.clear(); inToken = false }
            else -> { sb.append(c); inToken = true }
        }
        i++
    }
    if (inToken) tokens.add(sb.toString())
    return tokens
}
