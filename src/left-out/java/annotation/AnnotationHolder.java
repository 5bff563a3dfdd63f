/*
 * Wraps one Annotation as an ElementSource, held in a final field set by the constructor.
 */
package annotation;

import java.lang.annotation.Annotation;

import descriptors.ElementSource;

public final class AnnotationHolder implements ElementSource {
    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation2) {
        this.annotation = annotation2;
    }
}
