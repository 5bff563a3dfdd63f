/*
 * Holds one compiled Regex matching carriage-return and line-feed line breaks.
 */
package text;

import kotlin.text.Regex;

public final class LineSplitter {
    private static final Regex divisionRegex = new Regex("\\r|\\n|\\r\\n");
}
