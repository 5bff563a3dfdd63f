/*
 * Packs up to four objects and two ints into one object whose two-argument invoke picks one of
 * thirteen forwarding paths, chosen by the selector a. Selectors 0 through 11 treat the first
 * argument as a Composer and the second as a boxed Integer. Each of them then calls
 * ComposableLambdaImpl.j or one composable function, with the stored slots cast to that target's
 * parameter types. Any other selector treats both arguments as packed Longs and draws through
 * extractor.q onto the stored Canvas; the five-argument constructor always sets selector 12, so it
 * always lands on that path. The fields are final and set once in a constructor, so each instance
 * replays the same call every time.
 */
package androidx.compose.runtime.internal;

import a9.r;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.RssSource;
import io.legado.app.ui.book.cacheSelector.BookCacheSelectorScreenKt;
import io.legado.app.ui.book.cacheSelector.BookCacheSelectorViewModel;
import io.legado.app.ui.book.readRecord.ReadRecordDetailKt;
import io.legado.app.ui.book.readRecord.ReadRecordItemKt;
import io.legado.app.ui.book.readRecord.ReadRecordViewModel;
import io.legado.app.ui.config.covergallery.CoverGalleryScreenKt;
import io.legado.app.ui.debuglog.components.DebugLogGroupKt;
import io.legado.app.ui.debuglog.components.DebugLogItemKt;
import io.legado.app.ui.debuglog.components.SourceDebugKt;
import io.legado.app.ui.file.FileManageScreenKt;
import io.legado.app.ui.urlRecord.UrlRecordScreenKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wc.a0_2;

import y9.o;

public final class n_2 implements jd.n_2 {
    /**
     * Untyped slots whose runtime types depend on a. Each case casts c, d, e and g to its own
     * target's types, so a selector paired with the wrong slots fails with ClassCastException when
     * invoke runs, not at construction.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object g;
    /**
     * Int carried with the slots. Cases 1 to 11 feed it through updateChangedFlags, case 0 hands
     * it to ComposableLambdaImpl.j unchanged, and the default case passes it as the second
     * argument of q.
     */
    public final int b;
    // Selects which call invoke forwards to
    public final int a;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (a) {
            case 0: {
                // Unlike the other Composer cases, the caller's Integer is kept and passed on as
                // changed, and the result of j is returned instead of a0_2.a.
                ComposableLambdaImpl impl = (ComposableLambdaImpl) c;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                return ComposableLambdaImpl.j(
                    impl,
                    d,
                    e,
                    g,
                    b,
                    composer,
                    changed
                );
            }
            case 1: {
                BookCacheSelectorViewModel viewModel = (BookCacheSelectorViewModel) c;
                jd.a_2 factoryOne = (jd.a_2) d;
                jd.a_2 factoryTwo = (jd.a_2) e;
                jd.a_2 factoryThree = (jd.a_2) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The boxed Integer argument is unboxed only so its cast runs, which throws on
                // null or a non-Integer; its value is then dropped. The stored b is ORed with 1
                // before updateChangedFlags, so b = 4 goes in as 5 and b = 5 stays 5. Cases 2
                // through 11 repeat this pattern.
                BookCacheSelectorScreenKt.BookCacheSelectorScreen(
                    viewModel,
                    factoryOne,
                    factoryTwo,
                    factoryThree,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            case 2: {
                Drawable drawable = (Drawable) c;
                String userName = (String) d;
                String avatar = (String) e;
                jd.a_2 factory = (jd.a_2) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ReadRecordItemKt.ReadRecordItem(
                    drawable,
                    userName,
                    avatar,
                    factory,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            case 3: {
                String app = (String) c;
                String startTime = (String) d;
                ReadRecordViewModel viewModel = (ReadRecordViewModel) e;
                Modifier modifier = (Modifier) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ReadRecordDetailKt.ReadRecordDetail(
                    app,
                    startTime,
                    viewModel,
                    modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            case 4: {
                String label = (String) c;
                String value = (String) d;
                jd.a_2 factory = (jd.a_2) e;
                jd.k clickHandler = (jd.k) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                CoverGalleryScreenKt.CoverGalleryItem(
                    label,
                    value,
                    factory,
                    clickHandler,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            case 5: {
                xa.f_2 category = (xa.f_2) c;
                ArrayList events = (ArrayList) d;
                Map timestamps = (Map) e;
                jd.k clickHandler = (jd.k) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DebugLogGroupKt.DebugLogGroup(
                    category,
                    events,
                    timestamps,
                    clickHandler,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            case 6: {
                xa.g event = (xa.g) c;
                jd.k onClick = (jd.k) d;
                jd.k onLongClick = (jd.k) e;
                Modifier modifier = (Modifier) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DebugLogItemKt.DebugLogItem(
                    event,
                    onClick,
                    onLongClick,
                    modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            // Cases 7 and 8 use the same slot layout and differ only in whether d holds an
            // RssSource or a BookSource and which SourceDebugKt function runs.
            case 7: {
                List items = (List) c;
                RssSource source = (RssSource) d;
                String keyword = (String) e;
                jd.k clickHandler = (jd.k) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SourceDebugKt.RssSourceDebug(
                    items,
                    source,
                    keyword,
                    clickHandler,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            case 8: {
                List items = (List) c;
                BookSource source = (BookSource) d;
                String keyword = (String) e;
                jd.k clickHandler = (jd.k) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SourceDebugKt.BookSourceDebug(
                    items,
                    source,
                    keyword,
                    clickHandler,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            case 9: {
                List items = (List) c;
                ImageBitmap cover = (ImageBitmap) d;
                jd.a_2 factory = (jd.a_2) e;
                jd.k clickHandler = (jd.k) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                FileManageScreenKt.FileManageContent(
                    items,
                    cover,
                    factory,
                    clickHandler,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            case 10: {
                String keyword = (String) c;
                List items = (List) d;
                String title = (String) e;
                jd.k clickHandler = (jd.k) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                UrlRecordScreenKt.UrlRecordList(
                    keyword,
                    items,
                    title,
                    clickHandler,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            // Here g holds another jd.n_2 that is handed on as a parameter, so one instance of
            // this type can be carried inside another call.
            case 11: {
                Modifier modifier = (Modifier) c;
                List items = (List) d;
                List keys = (List) e;
                jd.n_2 itemContent = (jd.n_2) g;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ub.f_2.a(
                    modifier,
                    items,
                    keys,
                    itemContent,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1)
                );
                return a0_2.a;
            }
            // Reached for any selector outside 0 to 11. The five-argument constructor always sets
            // 12, and the six-argument constructor also ends up here if given such a value.
            default: {
                o extractor = (o) c;
                Canvas canvas = (Canvas) d;
                r imageProvider = (r) e;
                ba.j_2 anchorRef = (ba.j_2) g;
                Long originPacked = (Long) p1;
                Long sizePacked = (Long) p2;
                // getClass throws NullPointerException here when c is null, before any unpacking
                // happens.
                extractor.getClass();
                // Each Long packs two ints: the high 32 bits and the low 32 bits
                int originX = (int)(originPacked.longValue() >> 32);
                // For originPacked 0x0000000A00000014 the shift gives originX 10 and the mask
                // gives originY 20. A low half of 0xFFFFFFFF casts back to -1, so negative values
                // survive the split.
                int originY = (int)(originPacked.longValue() & 0xFFFFFFFFL);
                // anchorRef's e field supplies the Y value and its d field the X value, read Y
                // first; q still receives X before Y.
                int anchorY = anchorRef.e;
                int anchorX = anchorRef.d;
                // sizePacked is split the same way, with the high half as width and the low half
                // as height.
                int sizeWidth = (int)(sizePacked.longValue() >> 32);
                int sizeHeight = (int)(sizePacked.longValue() & 0xFFFFFFFFL);
                extractor.q(canvas, b, imageProvider, originX, originY, anchorX, anchorY, sizeWidth, sizeHeight);
                // This path returns null rather than a0_2.a.
                return null;
            }
        }
    }

    /**
     * Stores the selector and slots as given with no check, so the caller must pair the selector
     * with slot contents of the types that case casts to.
     */
    public n_2(Object first, Object second, Object third, Object fourth, int changedFlags, int selector) {
        this.a = selector;
        this.c = first;
        this.d = second;
        this.e = third;
        this.g = fourth;
        this.b = changedFlags;
    }

    /**
     * Fixes the selector at 12, so invoke always takes the drawing path. The parameter order
     * differs from the field order: the int comes third and is stored in b.
     */
    public n_2(o extractor, Canvas canvas, int changedFlags, r imageProvider, ba.j_2 anchorRef) {
        this.a = 12;
        this.c = extractor;
        this.d = canvas;
        this.b = changedFlags;
        this.e = imageProvider;
        this.g = anchorRef;
    }
}
