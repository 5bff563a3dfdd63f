/*
 * Constant set of two qualified names, kotlin.internal.NoInfer and kotlin.internal.Exact, built
 * through kotlin.collections.s_2.S0.
 */
package render;

import java.util.Set;

import names.QualifiedName;

public abstract class TypeAnnotationNames {
    public static final Set excludedAnnotations = kotlin.collections.s_2.S0(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"),
            new QualifiedName("kotlin.internal.Exact")});
}
