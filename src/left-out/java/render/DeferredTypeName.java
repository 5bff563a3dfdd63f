/*
 * Deferred supplier that renders a built-in type name when invoked, using the index fixed at
 * construction to pick the case. Index 0 looks up the built-in Collection class from the owner and
 * renders it with the type's own renderer. Any other index does the same with the built-in Array
 * class. Both results pass through kotlin.text.r.b1 with the class's simple name as the second
 * argument.
 */
package render;

import builtins.BuiltInNames;
import builtins.HeatmapMode;
import descriptors.ClassDescriptor;
import functions.ComposeNodeFactory;

public final class DeferredTypeName implements ComposeNodeFactory {
    public final int index;
    public final KotlinType typeParameters;
    public final HeatmapMode owner;

    public DeferredTypeName(KotlinType typeParameters2, HeatmapMode owner2, int index) {
        this.index = index;
        this.typeParameters = typeParameters2;
        this.owner = owner2;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    TypeRenderer renderer = this.typeParameters.getTypeRenderer();
                    ClassDescriptor collection = this.owner.getBuiltInClass(BuiltInNames.COLLECTION);
                    if (collection != null) {
                        // part of the rendered name before "Collection"
                        return kotlin.text.r.b1(renderer.render(collection, this.typeParameters), "Collection");
                    }
                    // When Collection is absent, code 35 is reported and then null is thrown,
                    // which raises NullPointerException.
                    HeatmapMode.reportNull(35);
                    throw null;
                }
            // Every index other than 0, including negative ones, lands here.
            default:
                {
                    KotlinType typeParameters = this.typeParameters;
                    return kotlin.text.r.b1(typeParameters.getTypeRenderer().render(this.owner.getBuiltInClassByName("Array"), typeParameters), "Array");
                }
        }
    }
}
