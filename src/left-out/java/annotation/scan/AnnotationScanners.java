/*
 * Static helpers that run AnnotationScanner instances over an AnnotatedElement and gather the
 * annotations they report. Single-scanner collection either goes through scan, with an
 * AnnotationCollector appending into a fresh list, or through getAnnotations and
 * getAnnotationsIfSupport. The multi-scanner methods stream the scanner array through
 * AnnotationScanFunction and AnnotationScanPredicate, both bound to the element.
 */
package annotation.scan;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.j_2;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;

import app.flow.ClickListener;

import functions.SharedLambda;

import j$.util.stream.Collectors;
import j$.util.stream.Stream;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public abstract class AnnotationScanners {

    private static final AnnotationScanner AllSupport_NEVER = AnnotationScanner.NOTHING;

    /**
     * The depth is ignored, so annotations from every level land in one flat list in the order
     * they are reported.
     */
    public static void addAnnotation(List<Annotation> list, Integer depth, Annotation annotation) {
        list.add(annotation);
    }

    public static List<Annotation> getScannedAnnotations(AnnotatedElement element, AnnotationScanner scanner) {
        return scanner.getAnnotations(element);
    }

    public static List<Annotation> collectAnnotations(AnnotationScanner scanner, AnnotatedElement element) {
        final ArrayList<Annotation> list = new ArrayList<>();
        // scan gets no filter argument, and the list fills in the order accept is called.
        scanner.scan(new AnnotationCollector(0, list), element, null);
        return list;
    }

    public static boolean alwaysTrue(Annotation annotation) {
        return true;
    }

    public static Predicate<Annotation> matchAll(Predicate<Annotation> filter) {
        return new j_2(19);
    }

    public static List<Annotation> getAnnotationsIfSupported(AnnotatedElement element, AnnotationScanner scanner) {
        return scanner.getAnnotationsIfSupport(element);
    }

    public static boolean isSupported(AnnotatedElement element, AnnotationScanner scanner) {
        return scanner.support(element);
    }

    public static List<Annotation> getSupportedAnnotations(AnnotationScanner scanner, AnnotatedElement element) {
        // An element the scanner does not support yields an empty list instead of a scan.
        if (scanner.support(element)) {
            return scanner.getAnnotations(element);
        }
        return Collections.emptyList();
    }

    // 只处理元素上直接声明的非JDK元注解
    public static void scanDirectly(AnnotationScanner scanner, BiConsumer annotationConsumer, AnnotatedElement element, Predicate predicate) {
        // A null predicate falls back to the SharedLambda(25) default, so filter is not null in
        // the loop below.
        final Predicate filter = ObjectUtil.defaultIfNull(predicate, new SharedLambda(25));
        for (Annotation annotation : element.getAnnotations()) {
            if (AnnotationUtil.isNotJdkMateAnnotation(annotation.annotationType()) && filter.test(annotation)) {
                // Direct annotations are reported at depth 0.
                annotationConsumer.accept(0, annotation);
            }
        }
    }

    public static void scanIfSupported(AnnotationScanner scanner, BiConsumer annotationConsumer, AnnotatedElement element, Predicate predicate) {
        // Unsupported elements are skipped, and the consumer is not called.
        if (scanner.support(element)) {
            scanner.scan(annotationConsumer, element, predicate);
        }
    }

    public static boolean never(AnnotationScanner scanner, AnnotatedElement element) {
        return false;
    }

    public static List<Annotation> collectAllAnnotations(AnnotatedElement element, AnnotationScanner... scanners) {
        // Because of the &&, a null element with an empty scanner array skips this shortcut,
        // streams nothing and still returns an empty list.
        if (ObjectUtil.isNull(element) && ArrayUtil.isNotEmpty(scanners)) {
            return Collections.emptyList();
        }
        // Each scanner's list is flattened into one result in scanner order. For example, scanners
        // [A, B] returning [x] and [y, z] give [x, y, z].
        return (List) Stream.of(scanners)
                .map(new AnnotationScanFunction(element, 0))
                .flatMap(new SharedLambda(24))
                .collect(Collectors.toList());
    }

    public static List<Annotation> findFirstAnnotations(AnnotatedElement element, AnnotationScanner... scanners) {
        if (ObjectUtil.isNull(element) && ArrayUtil.isNotEmpty(scanners)) {
            return Collections.emptyList();
        }
        // Only the first scanner that supports the element is used. If A does not support it and B
        // does, B's annotations are returned and later scanners are not tested.
        return (List) Stream.of(scanners)
                .filter(new AnnotationScanPredicate(element, 0))
                .findFirst()
                .map(new AnnotationScanFunction(element, 1))
                .orElseGet(new ClickListener(1));
    }
}
