/*
 * Builds 34 composable lambda objects once, when the class is first loaded, and keeps them in
 * static fields so screens reuse the same instances instead of creating new ones on each
 * composition. Each field wraps a CoverGalleryLambda, ComposableLambda2 or SourceCheckLambda,
 * picked by an integer kind, under a fixed integer key. CoverGalleryLambda is used with kinds 0 to
 * 18, ComposableLambda2 with kinds 17 to 25 and SourceCheckLambda with kinds 24 to 29, and each
 * kind appears only once per class.
 */
package io.legado.app.ui.config.covergallery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.book.source.check.SourceCheckLambda;
import io.legado.app.ui.book.source.check.ComposableLambda2;

/* Shared composable lambda instances used by the cover gallery screen. */
public abstract class CoverGallerySingletons {
    /**
     * composableLambdaInstance takes a group key, a tracked flag and the body. Passing false marks
     * the instance as untracked, which suits bodies that capture no changing values. The key must
     * stay stable, because Compose uses it to identify the group.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(859123793, false, new ComposableLambda2(17));
    /**
     * Field numbers do not follow kind numbers: composableLambda10 holds CoverGalleryLambda kind
     * 12, while kind 0 sits in composableLambda26. Look up a field by its class and kind, not by
     * its name.
     */
    public static final ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(-1718481016, false, new CoverGalleryLambda(12));
    public static final ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-883611047, false, new CoverGalleryLambda(3));
    public static final ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(581227600, false, new CoverGalleryLambda(8));
    public static final ComposableLambda composableLambda13 = ComposableLambdaKt.composableLambdaInstance(2053506193, false, new CoverGalleryLambda(13));
    public static final ComposableLambda composableLambda14 = ComposableLambdaKt.composableLambdaInstance(-769182510, false, new CoverGalleryLambda(14));
    public static final ComposableLambda composableLambda15 = ComposableLambdaKt.composableLambdaInstance(1194426479, false, new CoverGalleryLambda(15));
    public static final ComposableLambda composableLambda16 = ComposableLambdaKt.composableLambdaInstance(1980777136, false, new CoverGalleryLambda(16));
    /**
     * CoverGalleryLambda kind 17 here is a different class from ComposableLambda2 kind 17 in
     * composableLambda1, so a kind number only has meaning within its own class.
     */
    public static final ComposableLambda composableLambda17 = ComposableLambdaKt.composableLambdaInstance(351122665, false, new CoverGalleryLambda(17));
    public static final ComposableLambda composableLambda18 = ComposableLambdaKt.composableLambdaInstance(-1086611037, false, new ComposableLambda2(25));
    public static final ComposableLambda composableLambda19 = ComposableLambdaKt.composableLambdaInstance(1661765055, false, new CoverGalleryLambda(18));
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-1587101033, false, new ComposableLambda2(18));
    /**
     * The six SourceCheckLambda fields, composableLambda20 to 25, use consecutive kinds 24 to 29
     * from the book source check package. Any change to those kinds there also changes what this
     * screen gets.
     */
    public static final ComposableLambda composableLambda20 = ComposableLambdaKt.composableLambdaInstance(1189990969, false, new SourceCheckLambda(24));
    public static final ComposableLambda composableLambda21 = ComposableLambdaKt.composableLambdaInstance(-1108282020, false, new SourceCheckLambda(25));
    public static final ComposableLambda composableLambda22 = ComposableLambdaKt.composableLambdaInstance(2086933727, false, new SourceCheckLambda(26));
    public static final ComposableLambda composableLambda23 = ComposableLambdaKt.composableLambdaInstance(-1657659336, false, new SourceCheckLambda(27));
    public static final ComposableLambda composableLambda24 = ComposableLambdaKt.composableLambdaInstance(1897034427, false, new SourceCheckLambda(28));
    public static final ComposableLambda composableLambda25 = ComposableLambdaKt.composableLambdaInstance(419786425, false, new SourceCheckLambda(29));
    /**
     * Keys are hard-coded and are not derived from the kind. Giving two fields the same key would
     * make distinct lambdas look like the same group to Compose.
     */
    public static final ComposableLambda composableLambda26 = ComposableLambdaKt.composableLambdaInstance(-320487108, false, new CoverGalleryLambda(0));
    public static final ComposableLambda composableLambda27 = ComposableLambdaKt.composableLambdaInstance(-1797735110, false, new CoverGalleryLambda(1));
    public static final ComposableLambda composableLambda28 = ComposableLambdaKt.composableLambdaInstance(1756958653, false, new CoverGalleryLambda(2));
    public static final ComposableLambda composableLambda29 = ComposableLambdaKt.composableLambdaInstance(482149267, false, new ComposableLambda2(19));
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(1001736661, false, new ComposableLambda2(20));
    public static final ComposableLambda composableLambda30 = ComposableLambdaKt.composableLambdaInstance(-1514402912, false, new CoverGalleryLambda(4));
    public static final ComposableLambda composableLambda31 = ComposableLambdaKt.composableLambdaInstance(860740966, false, new CoverGalleryLambda(5));
    public static final ComposableLambda composableLambda32 = ComposableLambdaKt.composableLambdaInstance(-862976755, false, new ComposableLambda2(21));
    public static final ComposableLambda composableLambda33 = ComposableLambdaKt.composableLambdaInstance(1034002703, false, new ComposableLambda2(22));
    public static final ComposableLambda composableLambda34 = ComposableLambdaKt.composableLambdaInstance(-1947027153, false, new CoverGalleryLambda(6));
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(1336639344, false, new CoverGalleryLambda(7));
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-350327946, false, new ComposableLambda2(23));
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(-619493324, false, new ComposableLambda2(24));
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(201831311, false, new CoverGalleryLambda(9));
    public static final ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(67248622, false, new CoverGalleryLambda(10));
    /**
     * The fields are declared in text order of their names, so composableLambda9 comes after
     * composableLambda34 and the numbers jump around. All 34 are initialized in that declaration
     * order.
     */
    public static final ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(1380311239, false, new CoverGalleryLambda(11));
}
