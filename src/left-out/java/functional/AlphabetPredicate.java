/*
 * An IntPredicate that passes its stored character set and salt string, together with each tested
 * int, to the static Hashids.e check.
 */
package functional;

import cn.hutool.core.codec.Hashids;

import java.util.Set;
import java.util.function.IntPredicate;

public final class AlphabetPredicate implements IntPredicate {
    public final Set chars;
    public final String salt;
    public AlphabetPredicate(Set chars, String salt) {
        this.chars = chars;
        this.salt = salt;
    }

    public boolean test(int i) {
        return Hashids.e(chars, salt, i);
    }
}
