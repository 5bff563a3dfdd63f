/*
 * A stateless BinaryOperator whose kind picks how two partial results are combined into one. Some
 * kinds build a new value from both inputs, and some delegate to Hashids, hutool or Guava helpers.
 * Several kinds feed the second argument into the first and return that same first object, so the
 * first input is changed and must belong to the caller. Inputs are cast to the kind's expected
 * types, so a wrong pairing throws ClassCastException.
 */
package functional;

import cn.hutool.core.annotation.AliasedAnnotationAttribute;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.ForceAliasedAnnotationAttribute;
import cn.hutool.core.codec.Hashids;
import cn.hutool.core.collection.CollStreamUtil;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.lang.Opt;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.stream.CollectorUtil;

import com.google.common.collect.c7_2;
import com.google.common.collect.d3_2;
import com.google.common.collect.d6_2;
import com.google.common.collect.h2_2;
import com.google.common.collect.j2;
import com.google.common.collect.k2_2;
import com.google.common.collect.n2_2;
import com.google.common.collect.n6_2;
import com.google.common.collect.p2_2;
import com.google.common.collect.p3_2;
import com.google.common.collect.q3_2;
import com.google.common.collect.s3;
import com.google.common.collect.t2_2;
import com.google.common.collect.w3_2;
import com.google.common.collect.x3;

import j$.util.StringJoiner;
import j$.util.function.BiFunction$_CC;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class MergeOperator implements BinaryOperator {


    public final int kind;
    public MergeOperator(int kind) {

        this.kind = kind;
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object o1, Object o2) {
        switch(this.kind) {
            case 0:
                return Hashids.b((Integer) o1, (Integer) o2);

            case 1:
                return new AliasedAnnotationAttribute((AnnotationAttribute)o1, (AnnotationAttribute)o2);

            case 2:
                return new ForceAliasedAnnotationAttribute((AnnotationAttribute)o1, (AnnotationAttribute)o2);

            case 3:
                return CollStreamUtil.d(o1, o2);

            case 4:
                return Opt.a((Opt)o1, (Opt)o2);

            case 5:
                return MapUtil.g(o1, o2);

            case 6:
                return  ((q3_2)o1).l((q3_2)o2);

            case 7:
                // Cases 7, 8, 10, 11, 12 and 14 return o1 itself after feeding o2 into it, so o1
                // is changed in place.
                Collection collection = (n6_2) o1;
                collection.addAll((n6_2) o2);
                return collection;

            case 8:
                h2_2 builder = (h2_2)o1;
                builder.j((h2_2) o2);
                return builder;

            case 9:
                return ((t2_2) o1).d((t2_2) o2);

            case 10:
                x3 accumulator = (x3)o1;
                accumulator.p((x3) o2);
                return accumulator;



            // Listing case 12 before case 11 does not affect which branch runs, because Java
            // matches labels by value.
            case 12:
                d3_2 target = (s3)o1;
                target.a((s3)o2);
                return target;

            case 11:
                d3_2 receiver = (p2_2)o1;
                receiver.a((p2_2)o2);
                return receiver;

            case 13:
                w3_2 first = (w3_2)o1;
                w3_2 second = (w3_2)o2;
                // The combined count of used slots comes from the b fields; for example, 3 used in
                // first plus 2 in second gives 5.
                int size = first.b + second.b;
                // grow both arrays when the combined entries do not fit
                if (first.d.length < size) {
                    // k2_2.c chooses the new capacity from the old length and the needed size, and
                    // d and e are grown to the same length so they stay parallel.
                    int newSize = k2_2.c(first.d.length, size);
                    first.d = Arrays.copyOf(first.d, newSize);
                    first.e = Arrays.copyOf(first.e, newSize);
                }

                // Only second's first b entries of each array are copied, starting at index
                // first.b; with first.b of 3 and second.b of 2, they fill positions 3 and 4.
                System.arraycopy(second.d, 0, first.d, first.b, second.b);
                System.arraycopy(second.e, 0, first.e, first.b, second.b);
                // The count is raised only after both copies, so it matches the filled entries;
                // second is only read and stays unchanged.
                first.b += second.b;

                return first;

            case 14:
                d6_2 map = (d6_2)o1;
                map.putAll((d6_2)o2);
                return map;

            case 15:

                p3_2 rangeBuilder = (p3_2)o1;
                p3_2 otherRangeBuilder = (p3_2)o2;

                // Each range of the second builder is checked and appended in order; an empty
                // range throws IllegalArgumentException, and the ranges appended before it stay in
                // rangeBuilder.
                for (c7_2 entry : (ArrayList<c7_2>) otherRangeBuilder.a) {
                    if (entry.isEmpty()) {
                        throw new IllegalArgumentException(com.bumptech.glide.e_2.H("range must not be empty, but was %s", entry));
                    }
                    rangeBuilder.a.add(entry);
                }
                return rangeBuilder;

            case 16:
                j2 collector = (n2_2)o1;
                j2 source = (n2_2)o2;

                collector.e(source.b, source.a);
                return collector;

            case 17:
                return EnumConverter.b((Method)o1, (Method)o2);

            case 18:
                return CollectorUtil.f((Map) o1, (Map) o2);

            case 19:
                // StringJoiner.merge appends the second joiner's content without its prefix and
                // suffix, then returns the first joiner.
                return ((StringJoiner)o1).merge((StringJoiner) o2);

            // Kind 20 and any other unmatched kind sum two Doubles.
            default:
                // Unboxing throws NullPointerException on a null input; for example, 1.5 and 2.25
                // give 3.75.
                double left = (Double)o1;
                double right = (Double)o2;
                return right + left;

        }
    }
}
