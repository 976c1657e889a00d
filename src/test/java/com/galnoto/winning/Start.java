/*
 * Binds the local order server to the port in the app's server_url, so the app's requests reach
 * it, then dumps the visible text of SplashActivity's window and of its latest dialog; the server
 * stops in finally even if the launch throws.
 */
package com.galnoto.winning;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import orderserver.OrderServer;

/**
 * The start (README): runs the order-server stand-in, launches SplashActivity in Robolectric and
 * prints the text that its first screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // A url with no explicit port gives -1 from getPort, which InetSocketAddress rejects with
        // IllegalArgumentException.
        OrderServer server = OrderServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        try {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            System.out.println("== SplashActivity ==");
            print(splash.getWindow().getDecorView());
            System.out.println("== its dialog ==");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden or gone view returns before recursing, so its whole subtree is left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Button extends TextView, so it is tested first; otherwise buttons would print without
        // brackets.
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
