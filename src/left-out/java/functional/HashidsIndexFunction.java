package functional;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntFunction;

/**
 * Maps an int through the held Hashids. Kind 0 uses p, and every other kind uses n.
 */
public final class HashidsIndexFunction implements IntFunction {

    public final int kind;
    public final Hashids hashids;
    public HashidsIndexFunction(Hashids hashids, int i) {

        kind = i;
        this.hashids = hashids;
    }

    public final Object apply(int i) {
        switch(this.kind) {
            case 0:
                return Hashids.p(this.hashids, i);

            default:
                return Hashids.n(this.hashids, i);
        }
    }
}
