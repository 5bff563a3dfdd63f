/*
 * Abstract base for types that also acts as the simple, flexible, nullable and not-null marker.
 * Subclasses answer the structural queries. Equality is delegated to a type-checking helper called
 * with CopyTextAction.INSTANCE, and hashCode mixes classifier, arguments and nullability. toString
 * renders through CategoryItem.renderType with false.
 */
package types;

import functions.ComposeNodeFactory;
import markers.FlexibleTypeMarker;
import markers.NotNullTypeMarker;
import markers.NullableTypeMarker;
import markers.SimpleTypeMarker;
import markers.TypeMarker;
import properties.ImageLoader;
import reflection.Classifier;
import reflection.SectionContent;
import reflection.TypeScope;
import support.CategoryItem;
import support.LazyValue;

public abstract class TypeBase implements SimpleTypeMarker, FlexibleTypeMarker, NullableTypeMarker, NotNullTypeMarker, SectionContent {
    public final LazyValue delegate;

    /**
     * A non-null supplier that isn't already a LazyValue is wrapped by
     * ImageLoader.createLazyValue. A null supplier leaves delegate null, which is what
     * FlexibleType's transforms pass.
     */
    public TypeBase(ComposeNodeFactory composeNodeFactory) {
        LazyValue lazyValue;
        if (composeNodeFactory instanceof LazyValue) {
            lazyValue = (LazyValue) composeNodeFactory;
        } else {
            lazyValue = null;
        }
        // reuse the supplier when it already is a lazy value
        this.delegate = lazyValue == null ? composeNodeFactory != null ? ImageLoader.createLazyValue(null, composeNodeFactory) : null : lazyValue;
    }

    public abstract TypeScope getMemberScope();

    public abstract SectionContent getTypeConstructor();

    public abstract boolean isDefinitelyNotNull();

    public abstract boolean isNothingType();

    public abstract boolean isRawType();

    public abstract boolean isMutableType();

    public abstract TypeBase getDelegate();

    public abstract TypeBase withNullability(boolean nullable);

    public abstract TypeBase withDefinitelyNotNull(boolean notNull);

    public abstract TypeBase getUpperBound();

    @Override
    public boolean equals(Object obj) {
        // Non-TypeBase objects, including null, are unequal without calling the helper.
        return (obj instanceof TypeBase) && kotlin.reflect.jvm.internal.impl.types.c.A(CopyTextAction.INSTANCE, this, (TypeMarker) obj);
    }

    @Override
    public int hashCode() {
        Classifier classifier = getClassifier();
        // A null classifier contributes 0 rather than failing.
        int classifierHash = classifier != null ? classifier.hashCode() : 0;
        int hashCode = getArguments().hashCode();
        // Uses 1231 or 1237 for true or false, the same constants as Boolean.hashCode. Example:
        // classifier hash 2, argument hash 3 and nullable give (2*31+3)*31+1231 = 2015+1231 =
        // 3246.
        return ((classifierHash * 31) + hashCode) * 31 + (isNullable() ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return CategoryItem.renderType(this, false);
    }
}
