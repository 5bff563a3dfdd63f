/*
 * Implementation of zd.a_2 with no fields and no behaviour of its own.
 */
package singletons;

public final class NoOp implements zd.a_2 {
    public NoOp() {
    }
}
