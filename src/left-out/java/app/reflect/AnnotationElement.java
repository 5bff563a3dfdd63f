/*
 * Wraps a reflected annotation together with the source name it came from, so it can act as an
 * annotation argument.
 */
package app.reflect;

import java.lang.annotation.Annotation;

import model.AnnotationArgument;

import names.ElementName;

public final class AnnotationElement extends ReflectElement implements AnnotationArgument {
    public final Annotation annotation;
    public AnnotationElement(ElementName source, Annotation annotation) {
        super(source);
        this.annotation = annotation;
    }
}
