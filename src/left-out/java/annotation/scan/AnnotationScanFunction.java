/*
 * Turns an AnnotationScanner into the list of annotations it yields for one fixed element, so a
 * stream of scanners can be mapped to their results.
 */
package annotation.scan;

import cn.hutool.core.annotation.scanner.AnnotationScanner;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;
import java.util.function.Function;

public final class AnnotationScanFunction implements Function<AnnotationScanner, List<Annotation>> {

    public final int mode;

    public final AnnotatedElement element;

    public AnnotationScanFunction(AnnotatedElement element, int mode) {
        this.mode = mode;
        this.element = element;
    }

    @Override
    public final List<Annotation> apply(AnnotationScanner scanner) {
        switch (mode) {
            case 0:
                // Mode 0 relies on getAnnotationsIfSupport. Mode 1 skips that check, so callers
                // filter by support first, as findFirstAnnotations does.
                return AnnotationScanners.getAnnotationsIfSupported(element, scanner);
            default:
                return AnnotationScanners.getScannedAnnotations(element, scanner);
        }
    }
}
