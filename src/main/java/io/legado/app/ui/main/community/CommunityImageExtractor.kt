/*
 * Collects up to maxImages image URLs for a post. It takes the post's imageCandidates first, then
 * URLs in the entity-decoded content found by HTML img tags, Markdown images, [img] tags and bare
 * image links. Each URL is normalized through ChaChaApi and duplicates are dropped in first-seen
 * order.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityPost

object CommunityImageExtractor {
    fun extractImageUrls(post: ChaChaCommunityPost, maxImages: Int): List<String> {
        // Entities are decoded before matching so escaped tags and quotes are found. &amp; is
        // decoded last, so "&amp;lt;" becomes "&lt;", not "<".
        val content = post.content.orEmpty()
            .replace("&quot;", "\"")
            .replace("&#34;", "\"")
            .replace("&apos;", "'")
            .replace("&#39;", "'")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&amp;", "&")
            .replace("\\/", "/")
        // Only quoted src values match; unquoted ones are left to the fallback pattern.
        val srcRegex = Regex("<img[^>]+src=[\"']([^\"']+)[\"'][^>]*>", RegexOption.IGNORE_CASE)
        val markdownRegex = Regex("!\\[[^]]*]\\(([^)]+)\\)")
        // Whitespace inside the tags is trimmed, so "[img] a.png [/img]" yields "a.png"; a URL
        // containing '[' is not matched.
        val bbRegex = Regex("\\[img][\\s\\r\\n]*([^\\[]+?)[\\s\\r\\n]*\\[/img]", RegexOption.IGNORE_CASE)
        // Bare image links: absolute http(s) URLs or relative upload/static paths
        val fallbackRegex = Regex("(?i)(https?://[^\\s\"'<>]+?\\.(?:png|jpe?g|gif|webp)(?:\\?[^\\s\"'<>]*)?|(?:/|uploads/|upload/|static/)[^\\s\"'<>]+?\\.(?:png|jpe?g|gif|webp)(?:\\?[^\\s\"'<>]*)?)")
        // Concatenation order sets priority, and distinct keeps the first copy before take trims
        // the list. A URL that normalizeResourceUrl rejects is kept raw. maxImages 0 gives an
        // empty list, and a negative value makes take throw.
        return (post.imageCandidates + (srcRegex.findAll(content).map { it.groupValues[1].trim() } + markdownRegex.findAll(content).map { it.groupValues[1].trim() } + bbRegex.findAll(content).map { it.groupValues[1].trim() } + fallbackRegex.findAll(content).map { it.value.trim() }).map { it.trim() }.filterNot { it.isBlank() })
            .mapNotNull { raw -> ChaChaApi.normalizeResourceUrl(raw) ?: raw.takeIf(String::isNotBlank) }
            .distinct()
            .take(maxImages)
    }
}
