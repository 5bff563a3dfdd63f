/*
 * Immutable pair of a LoadPostsAction and a Resolver, both assigned once in the constructor.
 */
package annotation;

import model.LoadPostsAction;
import resolve.Resolver;

public final class ResolvedPair {
    public final LoadPostsAction descriptor;
    public final Resolver resolver;

    public ResolvedPair(LoadPostsAction descriptor2, Resolver resolver2) {
        this.descriptor = descriptor2;
        this.resolver = resolver2;
    }
}
