/*
 * An IntConsumer that forwards each int to the static Hashids.i. Every call receives the same
 * stored char array, set and LinkedHashSet, so all calls share those objects.
 */
package functional;

import cn.hutool.core.codec.Hashids;

import j$.util.function.IntConsumer$_CC;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CharCollector implements java.util.function.IntConsumer {

    public final char[] chars;
    public final Set set;
    public final LinkedHashSet orderedSet;

    public CharCollector(char[] chars, Set set, LinkedHashSet set2) {
        this.chars = chars;
        this.set = set;
        this.orderedSet = set2;
    }

    public void accept(int i) {
        Hashids.i(chars, this.set, this.orderedSet, i);
    }

    /**
     * Chaining delegates to the j$ default, which runs this consumer and then the given one on
     * each value.
     */
    public java.util.function.IntConsumer andThen(java.util.function.IntConsumer intConsumer) {
        return IntConsumer$_CC.$default$andThen(this, intConsumer);
    }
}
