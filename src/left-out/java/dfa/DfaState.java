/*
 * A state holds a configuration set, its outgoing edges and accept details: either one predicted
 * alternative or an array of StateAlt pairs. Identity rests on the configuration set alone. equals
 * and hashCode ignore the state number, edges and flags, so two states with equal configs are
 * treated as the same key in a map.
 */
package dfa;

import ih.d;
import ih.e0_2;
import ih.e_2;

import java.util.ArrayList;
import java.util.Arrays;

public final class DfaState {
    /**
     * Stays -1 until a number is assigned, and toString prints it first.
     */
    public int stateNumber = -1;
    public e_2 configs;
    public DfaState[] edges;
    public boolean isAcceptState = false;
    public int prediction;
    public StateAlt[] predicates;
    public e0_2 predicateInfo;
    public boolean requiresFullContext;

    public DfaState(e_2 configs) {
        // Allocated and discarded; kept for their construction side effects
        new ArrayList<>(7);
        new d(ih.c.c_2);
        this.configs = configs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DfaState)) {
            return false;
        } else {
            DfaState other = (DfaState)o;
            return this.configs.equals(other.configs);
        }
    }

    @Override
    public final int hashCode() {
        // Derived only from configs' hash, which keeps it consistent with equals.
        return com.bumptech.glide.c.n(com.bumptech.glide.c.N(7, this.configs.hashCode()), 1);
    }

    @Override
    public final String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(this.stateNumber).append(":").append(this.configs);
        if (this.isAcceptState) {
            buf.append("=>");
            // Predicates take the place of the plain prediction in the output. For example, state
            // 3 accepting alternative 2 prints as 3:, then the configs, then =>2.
            if (this.predicates != null) {
                buf.append(Arrays.toString(this.predicates));
            } else {
                buf.append(this.prediction);
            }
        }

        String result = buf.toString();
        return result;
    }
}
