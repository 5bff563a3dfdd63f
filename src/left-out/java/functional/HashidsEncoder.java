package functional;

import cn.hutool.core.codec.Hashids;

import j$.util.function.IntConsumer$_CC;

/**
 * Forwards each int to Hashids.k with the same builder and digits array, so every call writes into
 * that shared state and the output accumulates across calls.
 */
public final class HashidsEncoder implements java.util.function.IntConsumer {

    public final StringBuilder builder;
    public final char[] alphabet;
    public final long[] digits;
    public final char separator;
    public final Hashids hashids;

    public HashidsEncoder(Hashids hashids, char[] alphabet, char separator, StringBuilder builder, long[] digits) {

        this.hashids = hashids;
        this.alphabet = alphabet;
        this.separator = separator;
        this.builder = builder;
        this.digits = digits;
    }

    public void accept(int i) {
        Hashids.k(this.hashids, this.alphabet, this.separator, this.builder, this.digits, i);
    }

    public java.util.function.IntConsumer andThen(java.util.function.IntConsumer intConsumer) {
        return IntConsumer$_CC.$default$andThen(this, intConsumer);
    }
}
