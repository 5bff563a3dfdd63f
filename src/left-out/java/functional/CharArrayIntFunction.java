/*
 * An IntFunction that maps an int, together with a stored char array, through one of four static
 * Hashids helpers picked by kind.
 */
package functional;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntFunction;

public final class CharArrayIntFunction implements IntFunction {

    public final int kind;
    public final char[] chars;

    public CharArrayIntFunction(int i, char[] chars) {

        kind = i;
        this.chars = chars;
    }

    @Override
    public final Object apply(int i) {
        switch(kind) {
            case 0:

                return Hashids.l(i, this.chars);

            case 1:

                return Hashids.h(i, this.chars);

            case 2:
                return Hashids.o(i, this.chars);

            // Kind 3 and every value outside 0 to 2 land here.
            default:

                return Hashids.j(i, this.chars);
        }
    }
}
