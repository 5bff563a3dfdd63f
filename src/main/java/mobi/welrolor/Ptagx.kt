/*
 * Pairs a tag number and its value count with two optional figures, valueCount and valueBytes.
 */
package mobi.welrolor

data class Ptagx(
    val tag: Int,
    val tagValueCount: Int,
    val valueCount: Int?,
    val valueBytes: Int?,
)
