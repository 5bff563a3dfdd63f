/*
 * Holds one enum constant with the source name it was read from, for use as an annotation
 * argument.
 */
package app.reflect;

import model.AnnotationArgument;

import names.ElementName;

public final class EnumElement extends ReflectElement implements AnnotationArgument {
    public final Enum constant;
    public EnumElement(ElementName source, Enum constant) {
        super(source);
        this.constant = constant;
    }
}
