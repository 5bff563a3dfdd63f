/*
 * Abstract base that stores the source name each subclass passes in through its constructor.
 */
package app.reflect;

import model.AnnotationArgument;

import names.ElementName;

public abstract class ReflectElement implements AnnotationArgument {
    public final ElementName source;
    public ReflectElement(ElementName source) {
        this.source = source;
    }
}
