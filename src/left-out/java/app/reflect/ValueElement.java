/*
 * Holds an arbitrary value object with its source name, so a plain value can act as an annotation
 * argument.
 */
package app.reflect;

import model.AnnotationArgument;

import names.ElementName;

public final class ValueElement extends ReflectElement implements AnnotationArgument {
    public final Object value;
    public ValueElement(ElementName source, Object value) {
        super(source);
        this.value = value;
    }
}
