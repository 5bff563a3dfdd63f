/*
 * Pairs a getter Method with its matching setter so both can be stored and passed together.
 */
package app.reflect;

import java.lang.reflect.Method;

public final class AccessorPair {
    public final Method getter;
    public final Method setter;
    public AccessorPair(Method getter, Method setter) {
        this.getter = getter;
        this.setter = setter;
    }
}
