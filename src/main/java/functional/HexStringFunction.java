/*
 * A LongFunction that returns a long's unsigned hex text; for example, 255 gives "ff".
 */
package functional;

import java.util.function.LongFunction;

public final class HexStringFunction implements LongFunction {

    public final Object apply(long l) {
        return Long.toHexString(l);
    }

}
