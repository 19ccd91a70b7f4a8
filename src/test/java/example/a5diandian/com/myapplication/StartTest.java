/*
 * Covers app start and the bottom tabs of MainActivity. launch() resolves the launcher intent
 * through the package manager, asserts that it points at MainActivity and builds the activity
 * through its full startup. shown() finds the tab fragment currently visible in the content frame,
 * which is how each test tells which tab a click selected. The back-press test temporarily swaps
 * in a SecurityManager so the app's exit call throws instead of ending the JVM, and it restores
 * the old one afterwards.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import example.a5diandian.com.myapplication.ui.fragtab.ContentFragment;
import example.a5diandian.com.myapplication.ui.fragtab.HomePageFragment;
import example.a5diandian.com.myapplication.ui.fragtab.MallFragment;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;

/** The launcher opens MainActivity on the home tab; the tabs switch; the "my" tab needs a login. */
public class StartTest extends AppTestBase {

    private MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher entry points at any activity other than MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        return controller.get();
    }

    /**
     * Added but hidden fragments are skipped, so the visible tab is the one returned; gives null
     * when no fragment in the content frame is visible.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content_frag && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    /** Also the README's start command: prints what the first screen shows. */
    @Test
    public void launcherShowsHomeAndPrintsIt() {
        MainActivity activity = launch();
        assertTrue(shown(activity) instanceof HomePageFragment);
        View home = shown(activity).getView();
        RecyclerView hot = home.findViewById(R.id.homerv2);
        // Printing waits for the hot list to get items; otherwise the printed screen would lack
        // the list texts.
        waitFor("the home lists", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        StringBuilder screen = new StringBuilder();
        // Starts from the decor view, so the printed screen also includes any text outside the
        // content area.
        collectTexts(activity.getWindow().getDecorView(), screen);
        System.out.println("First screen (" + activity.getClass().getSimpleName() + "):" + screen);
    }

    @Test
    public void tabsSwitchAndMyTabNeedsLogin() {
        MainActivity activity = launch();
        activity.findViewById(R.id.rb_2).performClick();
        // Runs the pending main-thread work so the tab switch has taken effect before the visible
        // fragment is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ContentFragment);

        activity.findViewById(R.id.rb_5).performClick();
        assertEquals(LoginActivity.class.getName(), waitStarted(activity).getComponent().getClassName());
        // Without a login, the "my" tab opens LoginActivity and finishes MainActivity.
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is finishing. Logging in after launch
        // but before the click shows that the login is checked when the tab is tapped.
        MainActivity signedIn = launch();
        login("13800000001");
        signedIn.findViewById(R.id.rb_5).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(signedIn) instanceof MallFragment);
    }

    @Test
    public void backOnceHintsThenBackAgainExits() {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(activity.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // checkExit turns System.exit into an exception carrying the status. checkPermission is
        // overridden to allow everything else; otherwise the default check could refuse other
        // calls, including restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(java.security.Permission perm) { }
        });
        try {
            activity.onBackPressed();
        } catch (SecurityException exit) {
            // If the app does not exit, nothing is thrown, and only the finishing check below
            // remains.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The exception ends onBackPressed at the exit call, so this passes only if finish ran
        // before exit.
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth first; a view that is not VISIBLE stops the walk for its whole subtree. Each non-empty
     * TextView, which includes buttons and edit texts, adds its text on its own indented line.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
