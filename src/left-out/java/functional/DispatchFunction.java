/*
 * A stateless Function whose int kind, fixed at construction, selects one of thirty conversions.
 * They cover Hashids helpers, accessors on annotation, hierarchy and tree-entry types, IterUtil
 * and GlobalCustomFormat helpers, string conversion and class lookup. apply casts its argument to
 * the type the kind expects, so pairing a kind with the wrong input throws ClassCastException. An
 * instance holds nothing but the kind, so one instance can be reused across many calls and
 * streams.
 */
package functional;

import cn.hutool.core.annotation.Alias;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.Hierarchical;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.annotation.SynthesizedAnnotationPostProcessor;
import cn.hutool.core.codec.Hashids;
import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.compiler.JavaSourceCompiler;
import cn.hutool.core.date.format.GlobalCustomFormat;
import cn.hutool.core.lang.SimpleCache;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.LambdaUtil;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.util.ObjectUtil;

import j$.util.function.Function$_CC;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;

public final class DispatchFunction implements Function {

    public final int kind;
    public DispatchFunction(int i) {

        kind = i;
    }

    /**
     * Delegates to the j$ default, which applies the given function first and feeds its result to
     * this one.
     */
    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

    /**
     * The j$ default here applies this function first and then passes its result to the given one.
     */
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        switch(kind) {
            case 0:
                return Hashids.g((Object[])obj);

            case 1:
                return Hashids.c((Object[])obj);

            case 2:
                return Hashids.m((Character)obj);

            case 3:
                return Hashids.f((Character)obj);

            case 4:
                return ((SynthesizedAnnotationPostProcessor) obj).order();

            case 5:
                // The cast does not change the returned reference; it only checks that the value
                // is an AnnotationAttribute, so any other value throws ClassCastException.
                return (AnnotationAttribute)((TreeEntry)obj).getValue();

            case 6:
                return ((Alias)obj).value();

            case 7:
                return AnnotationUtil.aggregatingFromAnnotationWithMeta((Annotation[])obj);

            case 8:
                return ((SynthesizedAnnotation)obj).getAnnotation();

            case 9:
                return ((AnnotationAttribute)obj).getValue();

            case 10:
                return ((Method)obj).getName();

            case 11:
                return ((Hierarchical)obj).getVerticalDistance();

            case 12:
                return ((Hierarchical)obj).getHorizontalDistance();

            case 13:
                return LambdaUtil.getFieldName((Func1)obj);

            case 14:
                return IterUtil.e(obj);

            case 15:
                return IterUtil.g(obj);

            case 16:
                return IterUtil.a(obj);

            case 17:
                return ObjectUtil.toString(obj);

            case 18:
                // String.valueOf turns a null input into the text "null" rather than throwing.
                return String.valueOf(obj);

            case 19:
                return JavaSourceCompiler.b((Map.Entry) obj);

            case 20:
                return ((File)obj).getAbsolutePath();

            case 21:
                return GlobalCustomFormat.c((Date)obj);

            case 22:
                return GlobalCustomFormat.a((CharSequence)obj);

            case 23:
                return GlobalCustomFormat.b((Date)obj);

            case 24:
                return GlobalCustomFormat.d((CharSequence) obj);

            case 25:
                // The exception is only created and returned here, not thrown.
                return new NoSuchElementException((String) obj);

            case 26:
                return SimpleCache.d(obj);

            case 27:
                // Returns the runtime class, so a subclass instance yields the subclass, and a
                // null argument throws NullPointerException.
                return obj.getClass();

            case 28:
                // Unlike case 5, the value is returned without any type check.
                return ((TreeEntry)obj).getValue();

            // Kind 29 and any larger or negative kind reach this branch.
            default:
                return ((TreeEntry)obj).getDeclaredParent();
        }
    }


}
