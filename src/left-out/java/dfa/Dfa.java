/*
 * Keeps the cached states for one decision: a start state, a state map, and the start state object
 * it was built from. When that object is an o1_2 with its k flag set, the DFA works in precedence
 * mode, where the start state's edges hold one start state for each precedence level.
 * setPrecedenceStartState fills those slots. toString renders through p with the h0.e vocabulary.
 */
package dfa;

import ff.p;

import ih.e_2;
import ih.o1_2;
import ih.x_2;

import java.util.Arrays;
import java.util.HashMap;

import org.antlr.v4.runtime.h0;

public final class Dfa {
    public final x_2 atnStartState;
    public final int decision;
    public final HashMap states;
    /**
     * Volatile, so other threads see the assigned start state without taking a lock.
     */
    public volatile DfaState startState;
    public final boolean precedenceDfa;

    public Dfa(x_2 atnStartState, int decision) {
        this.states = new HashMap<>();
        this.atnStartState = atnStartState;
        this.decision = decision;
        boolean precedenceDfa = false;
        // A precedence DFA starts with an empty edge table indexed by precedence level
        if (atnStartState instanceof o1_2 && ((o1_2)atnStartState).k) {
            DfaState s0 = new DfaState(new e_2(true));
            s0.edges = new DfaState[0];
            s0.isAcceptState = false;
            s0.requiresFullContext = false;
            this.startState = s0;
            precedenceDfa = true;
        }

        this.precedenceDfa = precedenceDfa;
    }

    /**
     * Negative levels are ignored. Example: with edges of length 2, precedence 4 copies the array
     * to length 5, leaves slots 2 and 3 null and fills slot 4.
     */
    public final void setPrecedenceStartState(int precedence, DfaState startState) {
        if (!this.precedenceDfa) {
            throw new IllegalStateException("Only precedence DFAs may contain a precedence start state.");
        } else if (precedence >= 0) {
            // Growing the array and storing into it happen under one lock, so concurrent callers
            // do not overwrite each other's copies.
            synchronized(this.startState) {
                if (precedence >= this.startState.edges.length) {
                    this.startState.edges = Arrays.copyOf(this.startState.edges, precedence + 1);
                }

                this.startState.edges[precedence] = startState;
            }
        }
    }

    @Override
    public final String toString() {
        h0 vocabulary = h0.e;
        return this.startState == null ? "" : (new p(this, vocabulary, 14)).toString();
    }
}
