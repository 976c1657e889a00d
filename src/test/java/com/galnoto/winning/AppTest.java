/*
 * Base for Robolectric tests of the whole app. Before each test it clears the global user and
 * starts an order server on the port of the app's own server address; after each test it drains
 * the main looper and stops that server. The helpers drive the UI as a user would: they type and
 * tap the login form, pump the main looper while replies arrive on other threads, read view text,
 * and start whichever activity a screen asked for.
 */
package com.galnoto.winning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivityLogin;
import com.galnoto.winning.ui.activity.ActivityMain;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import orderserver.OrderServer;

/**
 * Runs each test against a new order-server stand-in at the app's server address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected OrderServer server;

    @Before
    public void startServer() throws Exception {
        // Global is static, so clearing it keeps a user from an earlier test from leaking in.
        Global.ClearUser();
        // Only the port is taken from the resource, so the server listens where the app already
        // sends its requests.
        server = OrderServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }

    @After
    public void stopServer() {
        // ButterKnife's debounced clicks stay off everywhere until the main thread runs once more.
        idle();
        server.stop();
    }

    /** Runs the main thread until the condition holds, while the requests go to the server. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A ten-second limit makes a condition that never holds fail the test instead of hanging
        // it.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs queued main-thread work, including posted network callbacks, in steps of 10 ms
            // of shadow time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // The real sleep gives the HTTP threads wall-clock time to answer before the next
            // check.
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        // Advances the main looper by 100 ms, running pending posts and short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Fills in the login screen and taps login. */
    protected static ActivityLogin typeLogin(String phone, String password) {
        // setupActivity drives the screen through create, start and resume, so initView has
        // already found the form views.
        ActivityLogin login = Robolectric.setupActivity(ActivityLogin.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in as a user would and opens the main screen that login starts. */
    protected static ActivityMain login(String phone) throws Exception {
        ActivityLogin login = typeLogin(phone, "123456");
        // Login finishes only in onNext, so this waits for a successful reply.
        waitFor(login::isFinishing);
        // Robolectric records the start intent without launching anything; startNext builds the
        // main screen from that intent.
        ActivityMain main = startNext(login);
        idle();
        return main;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String next(Activity from) {
        // Returns the target class of the oldest recorded start intent and takes that intent off
        // the queue.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from) throws Exception {
        // Takes the recorded intent off the queue and builds its class through setup with that
        // intent, so extras such as orderId reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }
}
