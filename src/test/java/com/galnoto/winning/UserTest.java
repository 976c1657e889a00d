/*
 * Checks the me tab and the screens it opens against the order server's seeded users. Before each
 * test the first user (phone 13900000000, id 1) logs in and the third tab is selected. Helpers
 * click a view on ActivityMain and take the activity it started, or fill a rename dialog. Names
 * read back from main must follow changes made on other screens and after a new login.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivityAbout;
import com.galnoto.winning.ui.activity.ActivityFeedback;
import com.galnoto.winning.ui.activity.ActivityLogin;
import com.galnoto.winning.ui.activity.ActivityMain;
import com.galnoto.winning.ui.activity.ActivityUserCenter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTest {
    private ActivityMain main;

    @Before
    public void openMe() throws Exception {
        main = login("13900000000");
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(2).performClick();
        idle();
    }

    /**
     * Every screen here is started from main, so the started activity is always looked up on main,
     * never on the screen just opened.
     */
    private Activity open(int id) throws Exception {
        main.findViewById(id).performClick();
        idle();
        return startNext(main);
    }

    @Test
    public void meTabShowsTheNameAndOpensEachScreen() throws Exception {
        assertEquals("张三", text(main, R.id.text_name));
        // rows and screens pair up by index; two rows share ActivityUserCenter and two share
        // ActivityXieYi.
        int[] rows = {R.id.image_set, R.id.rel_avatar, R.id.text_fuwu_feed, R.id.text_fuwu_care, R.id.text_fuwu_xieyi, R.id.text_fuwu_zhengce};
        Class<?>[] screens = {ActivityUserCenter.class, ActivityUserCenter.class, ActivityFeedback.class, ActivityAbout.class, ActivityXieYi.class, ActivityXieYi.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i], open(rows[i]).getClass());
        }
        // Both ActivityXieYi rows give the same class, so the title is what tells the second one
        // apart.
        assertEquals("隐私政策", text(open(R.id.text_fuwu_zhengce), R.id.text_title));
        main.findViewById(R.id.text_fuwu_helper).performClick();
        assertEquals("客服功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheUserAndTheNextLoginRebindsTheName() throws Exception {
        main.findViewById(R.id.text_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(Global.getUser());
        assertEquals(ActivityLogin.class.getName(), next(main));
        // The activity this login returns is ignored; the name is read from the first main, so
        // that instance must follow the new user.
        login("13800000000");
        assertEquals("李四", text(main, R.id.text_name));
    }

    private static void rename(Activity center, String name) {
        center.findViewById(R.id.rel_name).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void userCenterRenameReachesTheMeTab() throws Exception {
        Activity center = open(R.id.image_set);
        assertEquals("张三", text(center, R.id.text_name));
        assertEquals("13900000000", text(center, R.id.text_phone));
        // A single space is refused like an empty name, and neither screen changes.
        rename(center, " ");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", text(main, R.id.text_name));
        rename(center, "王五");
        assertEquals("王五", text(center, R.id.text_name));
        // The new name must reach both the user center and the me tab on main.
        assertEquals("王五", text(main, R.id.text_name));
        center.findViewById(R.id.back).performClick();
        assertTrue(center.isFinishing());
    }

    @Test
    public void avatarIsPickedFromTheGallery() throws Exception {
        Activity center = open(R.id.rel_avatar);
        ImageView avatar = center.findViewById(R.id.imageView);
        Drawable placeholder = avatar.getDrawable();
        center.findViewById(R.id.rel_avatar).performClick();
        Intent pick = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Robolectric's graphics can't decode a picked file, so the gallery hands back a framework picture.
        Uri picture = Uri.parse("android.resource://android/" + android.R.drawable.ic_menu_camera);
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // assertNotSame checks identity, so any new Drawable object passes, even one drawn from
        // the same image.
        assertNotSame(placeholder, avatar.getDrawable());
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndElseSent() throws Exception {
        Activity feedback = open(R.id.text_fuwu_feed);
        // An empty send is refused with a toast; the server's first record checked below must be
        // the later text, so nothing reached it.
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("地址不准");
        feedback.findViewById(R.id.btn_send).performClick();
        // The server answers on its own HTTP thread, so the test waits for the screen to finish
        // before reading the toast and the record.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("地址不准", server.getFeedback().get(0).get("content"));
        // The server keeps form values as strings, so the logged-in user's id 1 comes back as "1".
        assertEquals("1", server.getFeedback().get(0).get("userId"));
    }

    @Test
    public void aboutShowsTheNameAndVersion() throws Exception {
        // Name and version sit in one view, split by a line break.
        assertEquals("Winning\n版本 1.0", text(open(R.id.text_fuwu_care), R.id.text_about));
    }
}
