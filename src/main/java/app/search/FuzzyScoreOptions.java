/*
 * Immutable scoring options where only firstMatchCanBeWeak varies. boostFullMatch is fixed at
 * true, so equality compares only that one flag.
 */
package app.search;

public final class FuzzyScoreOptions {
    public static final FuzzyScoreOptions DEFAULT = new FuzzyScoreOptions(true);
    public final boolean firstMatchCanBeWeak;
    public FuzzyScoreOptions(boolean firstMatchCanBeWeak) {
        this.firstMatchCanBeWeak = firstMatchCanBeWeak;
    }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof FuzzyScoreOptions) {
            FuzzyScoreOptions options = (FuzzyScoreOptions) other;
            if (firstMatchCanBeWeak == options.firstMatchCanBeWeak) return true;
        }
        return false;
    }
    public final int hashCode() {
        // The constant true term stands for the fixed boostFullMatch. Equal objects share the same
        // flag and therefore always hash alike.
        return (Boolean.hashCode(firstMatchCanBeWeak) * 31) + Boolean.hashCode(true);
    }
    public final String toString() {
        return "FuzzyScoreOptions(firstMatchCanBeWeak=" + firstMatchCanBeWeak + ", boostFullMatch=true)";
    }
}
