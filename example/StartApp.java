/*
 * The start example: does the host's part under Robolectric. It starts the stand-in zkPort server on
 * 127.0.0.1, points the app at it (system property zhuanka.server), launches the launcher activity
 * MainActivity, lets its 3 s splash pass, and prints what the screen then shows, with a PNG of it in
 * target/screen.png.
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhuanka.activity.MainActivity;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import zkport.ZkServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a local ZkServer and reports what appears after the
 * launcher screen. The server's address goes into the zhuanka.server property before MainActivity
 * is built, so ZhanKaApplication.url and the request queue's rewriter send every request and page
 * to it. The test advances the main looper, takes the intent MainActivity started, and builds that
 * activity from the same intent. It then prints the activity's visible text views and draws its
 * decor view into target/screen.png. The server is stopped only after the picture is written.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ZkServer server = new ZkServer(0);
        System.setProperty("zhuanka.server", server.address());
        Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper by 3 seconds so work MainActivity scheduled within that time
        // runs. If no activity was started by then, next is null and the next line throws.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Turns the intent's component class name into an Activity subclass so the same intent,
        // extras included, can build that screen.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so the decor view is
        // attached to a window before it is printed and drawn.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: target/screen.png");
        server.stop();
    }

    /**
     * Walks the tree depth first and prints each visible TextView, including subclasses such as
     * Button and EditText, with its class name. An empty TextView prints its hint in parentheses,
     * or "(null)" when it has none. A view that is not VISIBLE is skipped together with all its
     * children. Children keep the parent's indent, so the output is one flat list.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
