/*
 * Represents a type lying between a lower and an upper bound, plus a raw flag. Nullability,
 * classifier, annotations, arguments, member scope and the delegate are all answered by the lower
 * bound, while getUpperBound exposes the other bound. The definitely-not-null, Nothing and mutable
 * checks always return false, and the type constructor is null. Both nullability transforms
 * rewrite the two bounds together and may collapse the result into one plain type.
 */
package types;

import java.util.List;

import functions.ComposeNodeFactory;
import reflection.Classifier;
import reflection.SectionContent;
import reflection.TypeScope;

public final class FlexibleType extends TypeBase {
    public final TypeBase lowerBound;
    public final TypeBase upperBound;
    public final boolean rawType;

    @Override
    public final TypeBase getDelegate() {
        return this.lowerBound;
    }

    @Override
    public final SectionContent getTypeConstructor() {
        return null;
    }

    public FlexibleType(TypeBase lowerBound2, TypeBase upperBound2, boolean rawType2, ComposeNodeFactory composeNodeFactory) {
        super(composeNodeFactory);
        this.lowerBound = lowerBound2;
        this.upperBound = upperBound2;
        this.rawType = rawType2;
    }

    @Override
    public final boolean isNullable() {
        return lowerBound.isNullable();
    }

    @Override
    public final Classifier getClassifier() {
        return lowerBound.getClassifier();
    }

    @Override
    public final List getAnnotations() {
        return lowerBound.getAnnotations();
    }

    @Override
    public final List getArguments() {
        return lowerBound.getArguments();
    }

    @Override
    public final TypeScope getMemberScope() {
        return lowerBound.getMemberScope();
    }

    @Override
    public final boolean isDefinitelyNotNull() {
        return false;
    }

    @Override
    public final boolean isNothingType() {
        return false;
    }

    @Override
    public final boolean isRawType() {
        return rawType;
    }

    @Override
    public final boolean isMutableType() {
        return false;
    }

    /**
     * Example: if making both bounds nullable yields equal types, that single type is returned
     * instead of a flexible one. Otherwise a new FlexibleType keeps the raw flag and passes a null
     * supplier, so per TypeBase's constructor the new instance has a null delegate.
     */
    @Override
    public final TypeBase withNullability(boolean nullable) {
        TypeBase lower = lowerBound.withNullability(nullable);
        TypeBase upper = upperBound.withNullability(nullable);
        if (lower.equals(upper)) {
            return lower;
        }
        return new FlexibleType(lower, upper, rawType, null);
    }

    /**
     * Same collapse rule as withNullability: equal transformed bounds return the lower one, and
     * unequal ones give a new FlexibleType with no lazy delegate.
     */
    @Override
    public final TypeBase withDefinitelyNotNull(boolean notNull) {
        TypeBase lower = lowerBound.withDefinitelyNotNull(notNull);
        TypeBase upper = upperBound.withDefinitelyNotNull(notNull);
        if (lower.equals(upper)) {
            return lower;
        }
        return new FlexibleType(lower, upper, rawType, null);
    }

    @Override
    public final TypeBase getUpperBound() {
        return upperBound;
    }
}
