/*
 * Drives SplashActivity's launch dialog in Robolectric and checks where each button leads. Tests
 * that need the app-config row put one row of class appid into AVObject's in-memory store with a
 * chosen is_auto_update and url, then tap a button: no row or any value but 0 and 2 leads to
 * login, 0 to an outside view of the url, and 2 to WebViewActivity. That store is static, so the
 * row is removed after every test.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.galnoto.winning.ui.activity.ActivityLogin;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTest {
    /**
     * One row object is shared by a test's seed calls: save adds it only once, so seeding again
     * just rewrites its fields.
     */
    private final AVObject row = new AVObject("appid");

    @After
    public void deleteRow() {
        // Removing a row that was never saved leaves the list unchanged, so this is harmless in
        // tests that don't seed.
        row.delete();
    }

    private void seed(String isAutoUpdate) {
        row.put("appid", "sp_001");
        row.put("is_auto_update", isAutoUpdate);
        row.put("url", "http://127.0.0.1/app");
        row.save();
    }

    /**
     * Launches a fresh splash, clicks the given button in its latest dialog and idles, returning
     * the activity so its next start and finishing can be checked.
     */
    private static SplashActivity tap(int button) {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
        return splash;
    }

    @Test
    public void launchShowsThePrivacyDialogAtTheBottom() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View layout = (View) dialog.findViewById(R.id.content).getParent();
        assertTrue(dialog.isShowing());
        // matches needs the whole text to fit, and the dot skips line breaks, so the text must
        // open and close with these phrases with no line break between them.
        assertTrue(text(layout, R.id.content).matches("使用此应用过程中需要使用网络权限.*请仔细阅读用户协议和隐私政策"));
        assertEquals("同意", text(layout, R.id.dialog_positive));
        assertEquals("不同意", text(layout, R.id.dialog_cancle));
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // The width is 90 percent of the screen, cut to an int: a 320-pixel-wide display gives
        // 288.
        assertEquals((int) (splash.getResources().getDisplayMetrics().widthPixels * 0.9), layout.getLayoutParams().width);
    }

    @Test
    public void linksOpenTheAgreementAndThePolicy() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Spanned content = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        // The second link's span must run to the very end of the text, so it covers the final
        // phrase.
        assertEquals("隐私政策", content.subSequence(content.getSpanStart(links[1]), content.length()).toString());

        // The spans get a null view here, which works only while they ignore their argument.
        links[0].onClick(null);
        ActivityXieYi yonghu = startNext(splash);
        // Both screens are held as ActivityXieYi, so the exact class is what tells them apart.
        assertEquals(ActivityYongHu.class, yonghu.getClass());
        assertEquals("用户协议", text(yonghu, R.id.text_title));
        assertEquals(yonghu.getString(R.string.text_yonghu), text(yonghu, R.id.text_content));
        yonghu.findViewById(R.id.back).performClick();
        assertTrue(yonghu.isFinishing());

        links[1].onClick(null);
        ActivityXieYi xieyi = startNext(splash);
        assertEquals(ActivityXieYi.class, xieyi.getClass());
        assertEquals("隐私政策", text(xieyi, R.id.text_title));
        assertEquals(xieyi.getString(R.string.text_zhengce), text(xieyi, R.id.text_content));
    }

    @Test
    public void declineClosesTheSplashWithoutAQuery() {
        // A row with 2 would start WebViewActivity on agree, so having no next start here shows
        // that declining ignored the row.
        seed("2");
        SplashActivity splash = tap(R.id.dialog_cancle);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeGoesToLoginWithoutARowOrOnAnyValueButZeroAndTwo() {
        SplashActivity withoutRow = tap(R.id.dialog_positive);
        // Each seed rewrites the same row, so every later splash sees only the newest value.
        seed("-1");
        SplashActivity onMinusOne = tap(R.id.dialog_positive);
        seed("1");
        SplashActivity onOne = tap(R.id.dialog_positive);
        seed("3");
        SplashActivity onThree = tap(R.id.dialog_positive);
        for (SplashActivity splash : new SplashActivity[]{withoutRow, onMinusOne, onOne, onThree}) {
            assertEquals(ActivityLogin.class.getName(), next(splash));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void agreeWithZeroOpensTheUrlOutsideAndStays() {
        seed("0");
        SplashActivity splash = tap(R.id.dialog_positive);
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app", view.getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreeWithTwoOpensTheWebViewOnTheUrl() throws Exception {
        seed("2");
        SplashActivity splash = tap(R.id.dialog_positive);
        assertTrue(splash.isFinishing());
        WebViewActivity web = startNext(splash);
        // The WebView is read as the first child of the content frame, so it must be the view set
        // as the activity's content.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/app", shadowOf(webView).getLastLoadedUrl());
    }
}
