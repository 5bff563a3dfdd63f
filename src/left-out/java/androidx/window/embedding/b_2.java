/*
 * One Predicate class serving many unrelated filters. The constructor stores a captured object and
 * a kind code. test casts that object and the tested value to the types the kind expects, then
 * delegates to a helper, checks list membership or invokes a stored function. A wrong pairing of
 * kind and object fails only at test time, with ClassCastException.
 */
package androidx.window.embedding;

import android.view.WindowMetrics;

import cn.hutool.core.annotation.AbstractLinkAnnotationPostProcessor;
import cn.hutool.core.annotation.Link;
import cn.hutool.core.annotation.RelationType;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileMagicNumber;
import cn.hutool.core.map.LinkedForestMap;

import io.legado.app.data.dao.UrlRequestFunction;
import io.legado.app.help.book.BookPredicate;
import io.legado.app.service.ServicePredicate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

public final class b_2 implements Predicate {

    public final int a;
    public final Object b;


    public b_2(Object obj, int i) {
        a = i;
        b = obj;
    }

    @Override
    public boolean test(Object obj) {
        switch (a) {
            case 0:
                return EmbeddingAdapter.e((SplitRule)b, (WindowMetrics)obj);

            case 1:
                return AbstractLinkAnnotationPostProcessor.a((RelationType[])b, (Link)obj);

            case 2:
                return DateUtil.a((List)b, (DateTime)obj);

            case 3:
                // Membership goes through ArrayList.contains, which compares entries with equals
                // rather than by identity.
                return ((ArrayList)b).contains((DateTime)obj);

            case 4:
                return FileMagicNumber.a((byte[])b, (FileMagicNumber)obj);

            case 5:
                return LinkedForestMap.TreeEntryNode.l(b, (LinkedForestMap.TreeEntryNode)obj);

            case 6:
                // Cases 6 to 8 invoke a stored function object and unbox its result, so a null
                // result throws NullPointerException.
                return (Boolean) ((BookPredicate)b).invoke(obj);

            case 7:
                return (Boolean) ((ServicePredicate)b).invoke(obj);

            case 8:
                return (Boolean) ((UrlRequestFunction)b).invoke(obj);

            // Every kind above 8, and any negative kind, reaches this default branch.
            default:
                return MetaAnnotationScanner.a((HashSet)b, (Class)obj);
        }

    }
}
