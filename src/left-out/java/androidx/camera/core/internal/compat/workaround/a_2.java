/*
 * A single Comparator whose int kind, chosen at construction, picks how the stored delegate
 * compares two values. Some kinds pass to a surface sorter or a DAO helper, one orders buttons by
 * their state, and many call a two-argument function and narrow its Number result to int. The
 * default kind treats the delegate as an array of key extractors compared in turn. The delegate
 * must have the type its kind expects, or the cast throws.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;
import androidx.compose.runtime.snapshots.f_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import app.ui.compose.ComparatorFn;

import io.legado.app.data.dao.BookSourceDao;
import io.legado.app.data.dao.ReplaceRuleDao;
import io.legado.app.data.dao.RssSourceDao;
import io.legado.app.service.ExportBookService;
import io.legado.app.ui.book.source.check.SourceCheckLambda;
import io.legado.app.ui.font.FontSelectDialog;
import io.legado.app.ui.main.explore.ExploreFragment;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Comparator;

import functions.LogClickHandler;

import reflect.PropertyReference;

import app.sync.LongCompare;

public final class a_2 implements Comparator {

    public final int a;
    public final Object b;

    /**
     * The delegate comes first and the kind second, the reverse of the field order.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    // The kind chosen at construction decides how the delegate compares the two values.
    @Override
    public final int compare(Object left, Object right) {

        int kind = this.a;
        Object delegate = this.b;
        switch (kind) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) delegate, (SessionConfig.OutputConfig) left, (SessionConfig.OutputConfig) right);
            case 1:
                // Buttons are ordered by the x flag first, then by pressed state, then by child
                // position in the group.
                MaterialButtonGroup buttonGroup = (MaterialButtonGroup) delegate;
                MaterialButton materialButton = (MaterialButton) left;
                MaterialButton materialButton2 = (MaterialButton) right;
                int ignored = MaterialButtonGroup.w;
                // Boolean ordering puts false before true, so a button whose flag is false sorts
                // first.
                int iCompare = Boolean.valueOf(materialButton.x).compareTo(Boolean.valueOf(materialButton2.x));
                if (iCompare != 0) {
                    return iCompare;
                }
                // With equal flags, a left button that is pressed and a right one that is not
                // gives 1, so the unpressed button comes first.
                int iCompare2 = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                if (iCompare2 != 0) {
                    return iCompare2;
                }
                // The last tie-break uses each button's index in the group, so equal states keep
                // layout order.
                return Integer.compare(buttonGroup.indexOfChild(materialButton), buttonGroup.indexOfChild(materialButton2));
            case 2:
                // The function's result may be any Number, and intValue narrows it, so a long
                // beyond int range wraps.
                return ((Number) ((ComparatorFn) delegate).invoke(left, right)).intValue();
            case 3:
                return BookSourceDao.compareWithFunction((ComparatorFn) delegate, left, right);
            case 4:
                return BookSourceDao.compareWithState((f_2) delegate, left, right);
            case 5:
                return ReplaceRuleDao.compareWithFunction((ComparatorFn) delegate, left, right);
            case 6:
                return RssSourceDao.compareWithFunction((ComparatorFn) delegate, left, right);
            case 7:
                return ((Number) ((ComparatorFn) delegate).invoke(left, right)).intValue();
            case 8:
                ComparatorFn comparatorFn2 = (ComparatorFn) delegate;
                // The static map is read but never used, and the result depends only on the
                // function.
                ConcurrentHashMap concurrentHashMap = ExportBookService.exportMap;
                return ((Number) comparatorFn2.invoke(left, right)).intValue();
            case 9:
                return ((Number) ((ComparatorFn) delegate).invoke(left, right)).intValue();
            case 10:
                // Kinds 10 to 13 differ only in which branch runs, and all of them use the same
                // call shape.
                return ((Number) ((SourceCheckLambda) delegate).invoke(left, right)).intValue();
            case 11:
                return ((Number) ((SourceCheckLambda) delegate).invoke(left, right)).intValue();
            case 12:
                return ((Number) ((SourceCheckLambda) delegate).invoke(left, right)).intValue();
            case 13:
                return ((Number) ((SourceCheckLambda) delegate).invoke(left, right)).intValue();
            case 14:
                io.legado.app.ui.download.ComposableSingletonLambda downloadLambda = (io.legado.app.ui.download.ComposableSingletonLambda) delegate;
                // The property array is read and then ignored, and the comparison comes from the
                // lambda alone.
                PropertyReference[] properties = FontSelectDialog.delegatedProperties;
                return ((Number) downloadLambda.invoke(left, right)).intValue();
            case 15:
                io.legado.app.ui.download.ComposableSingletonLambda downloadLambda2 = (io.legado.app.ui.download.ComposableSingletonLambda) delegate;
                PropertyReference[] properties2 = ExploreFragment.delegatedProperties;
                return ((Number) downloadLambda2.invoke(left, right)).intValue();
            case 16:
                io.legado.app.ui.download.ComposableSingletonLambda downloadLambda3 = (io.legado.app.ui.download.ComposableSingletonLambda) delegate;
                PropertyReference[] properties3 = ExploreFragment.delegatedProperties;
                return ((Number) downloadLambda3.invoke(left, right)).intValue();
            case 17:
                io.legado.app.ui.download.ComposableSingletonLambda downloadLambda4 = (io.legado.app.ui.download.ComposableSingletonLambda) delegate;
                PropertyReference[] properties4 = ExploreFragment.delegatedProperties;
                return ((Number) downloadLambda4.invoke(left, right)).intValue();
            default:
                int compare = 0;
                // Each extractor yields a Comparable key for both sides, and the first key that
                // differs decides; with keys name then size, two equal names are ordered by size.
                for (LogClickHandler logClickHandler : (LogClickHandler[]) delegate) {
                    compare = LongCompare.compareValues((Comparable) logClickHandler.invoke(left), (Comparable) logClickHandler.invoke(right));
                    if (compare != 0) {
                        break;
                    }
                }
                // An empty array, or one whose keys are all equal, gives 0.
                return compare;
        }
    }
}
