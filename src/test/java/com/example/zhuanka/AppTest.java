/*
 * Base for the Robolectric app tests. Before each test it starts a new ZkServer, points the app at
 * it through the zhuanka.server system property, and resets DataHelper's singleton by reflection;
 * after each test it stops the server. The static helpers drive activities the way the system
 * would: start runs the launcher past its splash, next builds the activity that the previous one
 * started, and login chains these to reach the main screen. toastOf and waitFor pump the main
 * looper until replies from the network have been handled.
 */
package com.example.zhuanka;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.zhuanka.activity.LoginActivity;
import com.example.zhuanka.activity.MainActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.utils.DataHelper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zkport.ZkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it starts, against a fresh stand-in server for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ZkServer server;

    @Before
    public void startServer() throws Exception {
        server = new ZkServer(0);
        // Set before any activity is built, so every screen in the test talks to this server.
        System.setProperty("zhuanka.server", server.address());
        // the store is made once per process; each test is a new application
        Field instance = DataHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance build a new store, so no login
        // state leaks between tests.
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: Volley answers from its own threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A ten-second deadline; each pass runs posted work first, so a result already delivered
        // is seen without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Runs what the main looper holds now: fragment transactions, dialog buttons. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toast that the action shows, at once or when the server answers. */
    protected static String toastOf(Runnable action) throws Exception {
        // Cleared first so that a toast from an earlier step is not mistaken for this action's,
        // which may come at once from an input check or later from a reply.
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the activity that the given one started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Taking the intent consumes it, so each started activity can be opened only once; a
        // different target fails the test.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher activity, past its splash. */
    protected static Activity start() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main looper run the work due within three seconds, such as the splash's delayed
        // step.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return splash;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static MainFragment login(String phone, String password) throws Exception {
        LoginActivity login = next(start(), LoginActivity.class);
        type(login, R.id.et_login_user, phone);
        type(login, R.id.et_login_pw, password);
        login.findViewById(R.id.bt_login).performClick();
        // The login screen finishes only after the server accepts, and the main screen is then
        // expected as the activity it started.
        waitFor(() -> login.isFinishing());
        return next(login, MainFragment.class);
    }
}
