package io.legado.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import io.legado.app.chacha.ChaChaApi;
import io.legado.app.stubs.ChaChaStubServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (tools/start.sh): starts an activity the way Android would, by intent through
 * the manifest, lets it settle and writes a PNG of its screen. Not a test: surefire runs it only
 * when it is named with -Dtest=StartCommand.
 * Properties: start.activity (a class name, MainActivity by default), start.extras
 * ("name=value&flag:bool=true&id:long=5") and start.png (the picture's path).
 * The ChaCha stand-in server runs on 127.0.0.1 with the API line setting pointed at it; with the
 * environment variable START_CHACHA_USER=name a user of that name (password the same) is
 * registered and logged in first, and with START_CHACHA_FILES=folder the stand-in serves that
 * folder's files under /files/ (e.g. syxl.json, the book source store list); with
 * START_CHACHA_UPDATE=version,content,file its appInfo announces that release (a file it serves).
 * START_PREFS=name=true,... sets boolean settings before that; START_CHACHA_POST=title has that
 * user publish a post (its id is printed); START_CLICK=id,... clicks the views of those ids
 * (names), or that show that text, once the screen has settled and the view is shown, before
 * the picture is taken (id=text types the text into that field instead) (a service that a click starts
 * runs); with START_DIALOG=class[,text] a dialog fragment opens over the activity (see showDialog).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartCommand {

    /**
     * A test only so the Robolectric runner builds the application and looper; it is run by name
     * as the class comment says.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "io.legado.app.ui.main.MainActivity");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ChaChaStubServer chacha = new ChaChaStubServer();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ChaChaApi.PREF_API_LINES, chacha.baseUrl()).commit();
        // START_PREFS=name=true,other=false sets boolean settings first (e.g. recordUrl=true).
        String prefs = System.getenv("START_PREFS");
        // Each entry needs an '=': without one indexOf gives -1 and substring throws. Any value
        // other than "true" (in any case) is stored as false.
        for (String pref : prefs == null ? new String[0] : prefs.split(",")) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean(pref.substring(0, pref.indexOf('=')), Boolean.parseBoolean(pref.substring(pref.indexOf('=') + 1))).commit();
        }
        String folder = System.getenv("START_CHACHA_FILES");
        // listFiles gives null for a missing folder or a plain file, and then nothing is served.
        File[] files = folder == null ? null : new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
                chacha.putFile(file.getName(), text.replace("${CHACHA}", chacha.baseUrl()));
            }
        }
        String update = System.getenv("START_CHACHA_UPDATE");
        // The limit of 3 leaves any further commas in the last part, the file.
        if (update != null) chacha.update = update.split(",", 3);
        // START_SEED names a Runnable test class that fills the database (reading records) or the stand-in first.
        String seed = System.getenv("START_SEED");
        if (seed != null && !seed.isEmpty()) {
            // a seed that takes the stand-in (community samples) gets it
            Class<?> seedType = Class.forName(seed);
            boolean takesServer = seedType.getConstructors()[0].getParameterCount() == 1;
            ((Runnable) (takesServer ? seedType.getConstructors()[0].newInstance(chacha) : seedType.getDeclaredConstructor().newInstance())).run();
        }
        String user = System.getenv("START_CHACHA_USER");
        if (user != null && !user.isEmpty()) {
            // register is a suspend function; runBlocking waits for it, so the user exists and is
            // logged in before the post and the activity. The name is also the password.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    ChaChaApi.INSTANCE.register(user, user, null, null, null, null, null, null, cont));
        }
        // Community posts: START_CHACHA_POST=title has that user publish a post in the first section.
        String post = System.getenv("START_CHACHA_POST");
        // A post needs a user: without START_CHACHA_USER nothing is posted.
        if (post != null && user != null) {
            System.out.println("post id: " + chacha.community.addPost(user, post, post + "：帖子正文。", 1));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Pieces are split on '&' and empty ones skipped. A key ending in ":bool" or ":long" (5
        // characters, cut off) sets the extra's type, so "id:long=5" puts the long 5 under "id";
        // other values stay strings.
        for (String extra : System.getProperty("start.extras", "").split("&")) {
            if (extra.isEmpty()) continue;
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        // setup() creates, starts and resumes the activity and makes it visible, so its views are
        // laid out for drawing.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // The dialog is shown before settling so that the settle also waits for its texts.
        showDialog(controller.get());
        settle(controller.get());
        // START_CLICK=id,id...: clicks the views of these ids (or texts) in turn (e.g. menu_my, a main page).
        String clicks = System.getenv("START_CLICK");
        for (String id : clicks == null ? new String[0] : clicks.split(",")) {
            Activity activity = controller.get();
            // id=text types the text into the field of that id instead of clicking it
            String typed = id.contains("=") ? id.substring(id.indexOf('=') + 1) : null;
            if (typed != null) id = id.substring(0, id.indexOf('='));
            View target = null;
            // a view that a load still has to add is waited for (at most 10 s)
            for (int i = 0; i < 100 && (target = findTarget(activity, id.trim())) == null; i++) {
                // Both the looper's clock and real time advance, so loads on other threads can
                // post the view back.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            if (target == null) throw new IllegalStateException("START_CLICK: nothing shows " + id);
            // Typing needs a TextView; any other view fails the cast.
            if (typed != null) {
                ((android.widget.TextView) target).setText(typed);
                continue;
            }
            target.performClick();
            // A service that the click started runs, as Android would run it.
            Intent service;
            // Loops until no started service is left, so one started by another service runs too.
            while ((service = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> serviceType = (Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName());
                // No flags and start id 1.
                Robolectric.buildService(serviceType, service).create().startCommand(0, 1);
            }
            settle(activity);
        }
        View decor = controller.get().getWindow().getDecorView();
        // The @Config qualifiers give a 360×640 dp screen, 720×1280 px at xhdpi's 2×.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // dialogs and popups over the activity, dimmed behind and centred unless placed
        for (View window : windows()) {
            // Skips the activity's own window, already drawn, and windows not laid out yet.
            if (window == decor || window.getWidth() == 0) continue;
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // (0,0) is taken as unplaced and the window is centred: 600×400 on 720×1280 goes at
            // (60, 440).
            if (at[0] == 0 && at[1] == 0) {
                at[0] = (decor.getWidth() - window.getWidth()) / 2;
                at[1] = (decor.getHeight() - window.getHeight()) / 2;
            }
            // 0x66000000 is black at alpha 0x66, about 40%; each further window dims everything
            // drawn before it.
            canvas.drawColor(0x66000000);
            // save and restore keep the translation to this window alone.
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        // A relative path resolves against the working directory; its folder must already exist.
        File png = new File(System.getProperty("start.png", "build/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + name + ": " + png);
    }

    /** The windows on screen (the activity's, then dialogs and popups over it), in their order. */
    @SuppressWarnings("unchecked")
    private static java.util.List<View> windows() throws Exception {
        // WindowManagerGlobal is not public API and is reached by reflection. The list is copied
        // so that findTarget can reverse it without touching the global one.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new java.util.ArrayList<>((java.util.List<View>) views.get(global.getMethod("getInstance").invoke(null)));
    }

    /**
     * Lets the screen settle: the main looper runs while real time passes (so that work on other
     * threads, the stand-in's replies, database flows and sizing, comes back) for at least 2 s and
     * until the texts on screen, dialogs included, have not changed for 1 s (at most 15 s).
     */
    private static void settle(Activity activity) throws Exception {
        String last = null;
        int unchanged = 0;
        for (int i = 0; i < 150 && (i < 20 || unchanged < 10); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            StringBuilder now = new StringBuilder();
            for (View window : windows()) describe(window, now);
            // The first snapshot is compared with null, so the count of equal snapshots starts at
            // 0.
            unchanged = now.toString().equals(last) ? unchanged + 1 : 0;
            last = now.toString();
        }
    }

    /** The shown views under [view] with their texts, in order. */
    private static void describe(View view, StringBuilder out) {
        // Hidden subtrees add nothing, so showing or hiding a view counts as a change.
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(view.getClass().getSimpleName());
        if (view instanceof android.widget.TextView) out.append('=').append(((android.widget.TextView) view).getText());
        out.append(';');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }

    /**
     * The view of this id, or else the clickable view that shows this text, on the activity or in a
     * dialog over it, the latest first (null while there is none).
     */
    private static View findTarget(Activity activity, String id) throws Exception {
        // getIdentifier gives 0 for an unknown name, so a text such as a label falls through to
        // the text search.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        // findViewById looks only in the activity's window; views in dialogs are found by their
        // text.
        View target = res == 0 ? null : activity.findViewById(res);
        if (target != null) return target;
        java.util.List<View> windows = windows();
        // Reversed so the latest window, the topmost, is searched first.
        java.util.Collections.reverse(windows);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        for (View window : windows) {
            // Once one window yields a match the later ones are not searched. FIND_VIEWS_WITH_TEXT
            // matches case-insensitively and on part of the text.
            if (found.isEmpty() && window.getVisibility() == View.VISIBLE) window.findViewsWithText(found, id, View.FIND_VIEWS_WITH_TEXT);
        }
        if (found.isEmpty()) return null;
        // Climbs to the nearest clickable ancestor, as a text is often a label inside a clickable
        // row.
        target = found.get(0);
        while (!target.isClickable()) target = (View) target.getParent();
        return target;
    }

    /**
     * START_DIALOG=class[,text] shows that dialog fragment over the activity (a FragmentActivity):
     * its constructor's String parameters get the text, its function parameters do nothing.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void showDialog(Activity activity) throws Exception {
        String spec = System.getenv("START_DIALOG");
        // Unset or empty: no dialog.
        if (spec == null || spec.isEmpty()) return;
        // Limit 2, so the text after the first comma may itself hold commas.
        String[] parts = spec.split(",", 2);
        java.lang.reflect.Constructor<?> constructor = null;
        for (java.lang.reflect.Constructor<?> c : Class.forName(parts[0]).getConstructors()) {
            // The constructor with the most parameters is used; on a tie the first found stays.
            if (constructor == null || c.getParameterCount() > constructor.getParameterCount()) constructor = c;
        }
        Object[] args = new Object[constructor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> param = constructor.getParameterTypes()[i];
            // Strings get the text, or "" without one; Function1 gets a no-op returning Unit; any
            // other parameter stays null, which newInstance refuses for a primitive type.
            if (param == String.class) args[i] = parts.length > 1 ? parts[1] : "";
            else if (param == kotlin.jvm.functions.Function1.class) args[i] = (kotlin.jvm.functions.Function1) x -> kotlin.Unit.INSTANCE;
        }
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) constructor.newInstance(args);
        // The cast needs a FragmentActivity. show commits asynchronously; the settle that follows
        // runs the commit.
        dialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), "start");
    }
}
