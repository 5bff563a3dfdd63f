/*
 * Implements oi.a_2 for one fixed character: a and c both return it, b always returns 1, d wraps a
 * run of list nodes in a new node, and e scores a pair of e_2 values.
 */
package elements;

import ii.e_2;

import li.g;
import li.s_2;
import li.w_2;
import li.x_2;

public final class SingleCharElement implements oi.a_2 {
    public final char symbol;

    public SingleCharElement(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public char a() {
        return this.symbol;
    }

    @Override
    public char c() {
        return this.symbol;
    }

    @Override
    public void d(x_2 start, x_2 end, int mode) {
        String.valueOf(this.symbol);

        s_2 graph;
        if (mode == 1) {
            graph = new g();
        } else {
            graph = new w_2();
        }

        // Move every node between start and end into the new node, then link it in right after start
        s_2 next;
        for (s_2 current = start.e; current != null && current != end; current = next) {
            next = current.e;
            graph.b(current);
        }

        graph.f();
        graph.e = start.e;
        if (graph.e != null) {
            graph.e.d = graph;
        }

        graph.d = start;
        start.e = graph;
        graph.a = start.a;
        // When nothing follows the new node, it is recorded as c on the object shared through a.
        if (graph.e == null) {
            graph.a.c = graph;
        }
    }

    @Override
    public int e(e_2 scope, e_2 next) {
        boolean collectedLeftRepeat;
        boolean shiftedRepeat;
        // Lengths summing to a multiple of three cannot match unless both are multiples of three
        if ((scope.d || next.c) && next.h % 3 != 0) {
            shiftedRepeat = (next.h + scope.h) % 3 == 0;
            collectedLeftRepeat = shiftedRepeat;
        } else {
            collectedLeftRepeat = false;
        }

        if (collectedLeftRepeat) {
            return 0;
        } else if (scope.g >= 2 && next.g >= 2) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int b() {
        return 1;
    }
}
