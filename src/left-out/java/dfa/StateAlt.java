/*
 * Pairs a k1_2 state with an alternative number; printed as (state, alt).
 */
package dfa;

import ih.k1_2;

public final class StateAlt {
    public k1_2 state;
    public int alt;

    @Override
    public final String toString() {
        return "(" + this.state + ", " + this.alt + ")";
    }
}
