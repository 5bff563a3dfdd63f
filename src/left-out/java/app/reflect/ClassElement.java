/*
 * Pairs a source name with a Class object so the class can serve as an annotation argument.
 */
package app.reflect;

import model.AnnotationArgument;

import names.ElementName;

public final class ClassElement extends ReflectElement implements AnnotationArgument {
    public final Class klass;
    public ClassElement(ElementName source, Class klass) {
        super(source);
        this.klass = klass;
    }
}
