/*
 * Raw Predicate bound to one element, whose mode decides what the tested object must be. Mode 0
 * expects an AnnotationScanner and tests whether it supports the element. Any other mode expects
 * an Annotation and defers to MetaAnnotationScanner.f.
 */
package annotation.scan;

import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.function.Predicate;

public final class AnnotationScanPredicate implements Predicate {

    public final int mode;

    public final AnnotatedElement element;

    public AnnotationScanPredicate(AnnotatedElement element, int mode) {
        this.mode = mode;
        this.element = element;
    }

    @Override
    public final boolean test(Object object) {
        switch (mode) {
            case 0:
                // Passing an object of the other type throws ClassCastException at the cast.
                return AnnotationScanners.isSupported(element, (AnnotationScanner) object);
            default:
                return MetaAnnotationScanner.f(element, (Annotation) object);
        }
    }

    @Override
    public Predicate negate() {
        switch (mode) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }
}
