/*
 * Carries a book's descriptive metadata; author and subject can hold several values, and
 * publisher, published, description and rights may be null.
 */
package mobi.welrolor

data class MobiMetadata(
    val identifier: String,
    val title: String,
    val author: List<String>,
    val publisher: String?,
    val language: String,
    val published: String?,
    val description: String?,
    val subject: List<String>,
    val rights: String?,
)
