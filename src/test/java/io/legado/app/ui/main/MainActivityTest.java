/*
 * Checks the app's launch setup under Robolectric. The application is App and is the same object
 * that appCtx returns. The package's launcher intent resolves to MainActivity. The activity
 * declares the AppTheme.Light theme, and its bottom navigation holds three pages with the
 * community page in the middle.
 */
package io.legado.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.legado.app.App;
import io.legado.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import splitties.init.AppCtxKt;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsThemedWithTheMainPages() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, AppCtxKt.getAppCtx());
        // This is the launcher entry from the manifest, and a null result would fail at
        // getComponent below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ActivityInfo info = app.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        // getThemeResource gives the theme the manifest declares for the activity, not one set
        // while it runs.
        assertEquals(R.style.AppTheme_Light, info.getThemeResource());
        BottomNavigationView pages = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(3, pages.getMenu().size());
        // Index 1 is the middle of the three menu items.
        assertEquals(activity.getString(R.string.community), pages.getMenu().getItem(1).getTitle().toString());
    }
}
