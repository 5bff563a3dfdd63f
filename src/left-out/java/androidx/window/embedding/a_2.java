/*
 * A Predicate over a stored set: kinds 0 and 1 pass the set with an Intent or an Activity to
 * EmbeddingAdapter helpers, and any other kind tests whether the set contains the given Character.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;
import java.util.function.Predicate;

public final class a_2 implements Predicate {

    public final int a;
    public final Set b;

    public a_2(Set set, int i) {
        a = i;

        this.b = set;
    }

    @Override
    public boolean test(Object obj) {
        switch (a) {
            case 0:
                return EmbeddingAdapter.c(this.b, (Intent)obj);

            case 1:
                return EmbeddingAdapter.b(this.b, (Activity)obj);

            default:
                return b.contains((Character)obj);
        }

    }
}
