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
    private AVObject row;

    @After
    public void deleteRow() {
        if (row != null) row.delete();
    }

    private void seed(String isAutoUpdate, String url) {
        row = new AVObject("appid");
        row.put("appid", "sp_001");
        row.put("is_auto_update", isAutoUpdate);
        row.put("url", url);
        row.save();
    }

    @Test
    public void launchShowsThePrivacyDialogAtTheBottom() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String content = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        assertTrue(content.startsWith("使用此应用过程中需要使用网络权限"));
        assertTrue(content.endsWith("请仔细阅读用户协议和隐私政策"));
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.dialog_positive)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.dialog_cancle)).getText().toString());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        View card = (View) dialog.findViewById(R.id.content).getParent();
        assertEquals((int) (splash.getResources().getDisplayMetrics().widthPixels * 0.9), card.getLayoutParams().width);
    }

    @Test
    public void linksOpenTheAgreementAndThePolicy() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Spanned content = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals("用户协议", content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", content.subSequence(content.getSpanStart(links[1]), content.getSpanEnd(links[1])).toString());

        links[0].onClick(null);
        ActivityXieYi yonghu = startNext(splash);
        assertTrue(yonghu instanceof ActivityYongHu);
        assertEquals("用户协议", ((TextView) yonghu.findViewById(R.id.text_title)).getText().toString());
        assertEquals(yonghu.getString(R.string.text_yonghu), ((TextView) yonghu.findViewById(R.id.text_content)).getText().toString());
        yonghu.findViewById(R.id.back).performClick();
        assertTrue(yonghu.isFinishing());

        links[1].onClick(null);
        ActivityXieYi xieyi = startNext(splash);
        assertEquals(ActivityXieYi.class, xieyi.getClass());
        assertEquals("隐私政策", ((TextView) xieyi.findViewById(R.id.text_title)).getText().toString());
        assertEquals(xieyi.getString(R.string.text_zhengce), ((TextView) xieyi.findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void declineClosesTheSplashWithoutAQuery() {
        seed("2", "http://127.0.0.1/");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private SplashActivity agree() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        idle();
        return splash;
    }

    @Test
    public void agreeWithoutARowGoesToLogin() {
        SplashActivity splash = agree();
        assertEquals(ActivityLogin.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeWithZeroOpensTheUrlOutsideAndStays() {
        seed("0", "http://127.0.0.1/app.apk");
        SplashActivity splash = agree();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://127.0.0.1/app.apk", next.getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreeWithMinusOneGoesToLogin() {
        seed("-1", "http://127.0.0.1/");
        SplashActivity splash = agree();
        assertEquals(ActivityLogin.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeWithOneDoesNothing() {
        seed("1", "http://127.0.0.1/");
        SplashActivity splash = agree();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreeWithTwoOpensTheWebViewAndLoadsTheUrl() throws Exception {
        seed("2", "http://127.0.0.1/web");
        SplashActivity splash = agree();
        assertTrue(splash.isFinishing());
        WebViewActivity web = startNext(splash);
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/web", shadowOf(webView).getLastLoadedUrl());
    }
}
