/*
 * Raw Function whose mode picks one of three conversions: an Annotation to its annotation type, a
 * Method to its annotation array, or an Annotation array to a Stream. Modes 1 and 2 chain to turn
 * a method into a stream of its annotations.
 */
package annotation.scan;

import j$.util.stream.Stream;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Function;

public final class AnnotationTypeMapper implements Function {

    public final int mode;

    public AnnotationTypeMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object object) {
        switch (mode) {
            case 0:
                return ((Annotation) object).annotationType();
            case 1:
                return ((Method) object).getAnnotations();
            default:
                return Stream.of((Annotation[]) object);
        }
    }

    public Function<Object, Object> andThen(Function after) {
        switch (mode) {
            case 0:
                return Function.super.andThen(after);
            default:
                return Function.super.andThen(after);
        }
    }
}
