/*
 * Adapts an annotation callback of (depth, annotation) into a list-appending sink. Scanners call
 * accept for each annotation they find, and the collector pushes it into the caller-owned
 * collected list, which the caller reads after scan returns. The mode field picks which static
 * helper does the appending.
 */
package annotation.scan;

import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.function.BiConsumer;

public final class AnnotationCollector implements BiConsumer<Integer, Annotation> {

    public final int mode;

    public final ArrayList collected;

    public AnnotationCollector(int mode, ArrayList collected) {
        this.mode = mode;
        this.collected = collected;
    }

    @Override
    public final void accept(Integer integer, Annotation annotation) {
        switch (mode) {
            case 0:
                // Mode 0 drops the depth and appends the annotation as it is.
                AnnotationScanners.addAnnotation(collected, integer, annotation);
                break;
            default:
                MetaAnnotationScanner.c(collected, integer, annotation);
                break;
        }
    }

    public BiConsumer<Integer, Annotation> andThen(BiConsumer<? super Integer, ? super Annotation> after) {
        switch (mode) {
            case 0:
                return BiConsumer.super.andThen(after);
            default:
                return BiConsumer.super.andThen(after);
        }
    }
}
