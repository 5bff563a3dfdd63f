/*
 * A Predicate over pairs that hands a stored EmbeddingAdapter, a stored set and the tested Pair to
 * one of two static adapter helpers; kind 0 selects the first and any other kind the second.
 */
package androidx.window.embedding;

import android.util.Pair;

import java.util.Set;
import java.util.function.Predicate;

public final class c implements Predicate {
    public final int a;
    public final EmbeddingAdapter b;
    public final Set c;




    public c(EmbeddingAdapter embeddingAdapter, Set set, int i) {
        a = i;
        this.b = embeddingAdapter;
        this.c = set;
    }


    @Override
    public final boolean test(Object obj) {
        switch(a) {
            case 0:
                return EmbeddingAdapter.a(this.b, this.c, (Pair)obj);

            default:
                return EmbeddingAdapter.d(this.b, this.c, (Pair)obj);
        }
    }
}
