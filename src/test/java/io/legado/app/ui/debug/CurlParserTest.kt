/*
 * Checks parseCurlCommand on a well-formed command spread over continued lines, and on one made of
 * faulty options.
 */
package io.legado.app.ui.debug

import org.junit.Assert.assertEquals
import org.junit.Test

class CurlParserTest {

    @Test
    fun readsQuotedOptionsOverContinuedLines() {
        val parsed = parseCurlCommand(
            "curl 'http://127.0.0.1/api?q=1' \\\n  -H \"Accept: text/html\" -A 'UA 1' \\\n" +
                "  -e http://127.0.0.1/ -b 'a=1; b=2' --data-raw '{\"k\": \"v w\"}' --compressed"
        )
        assertEquals("http://127.0.0.1/api?q=1", parsed.url)
        // No -X is given, so the method comes from the --data-raw body: a body gives POST.
        assertEquals("POST", parsed.method)
        // -A, -e and -b become User-Agent, Referer and Cookie. Map equality ignores order, so only
        // the entries are checked.
        assertEquals(
            linkedMapOf("Accept" to "text/html", "User-Agent" to "UA 1", "Referer" to "http://127.0.0.1/", "Cookie" to "a=1; b=2"),
            parsed.headers
        )
        assertEquals("{\"k\": \"v w\"}", parsed.body)
        assertEquals(emptyList<String>(), parsed.errors)
    }

    @Test
    fun badInputGivesWarningsAndABlankUrl() {
        // The lowercase method is upper-cased. The header with no colon, the unknown option and
        // the -d with no value each add a warning in that order, and the missing URL is reported
        // last.
        val parsed = parseCurlCommand("curl -X put -H 'NoColon' --frobnicate -d")
        assertEquals("", parsed.url)
        assertEquals("PUT", parsed.method)
        assertEquals(listOf("bad header: NoColon", "unsupported option: --frobnicate", "-d: missing value", "no URL"), parsed.errors)
    }
}
