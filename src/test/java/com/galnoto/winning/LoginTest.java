/*
 * Checks the login flow against the server: a wrong password shows the server's message, an empty
 * field is refused before any request, and a good login fills Global and opens a main screen whose
 * tabs switch fragments.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnoto.winning.fragment.FragmentMessage;
import com.galnoto.winning.fragment.FragmentOrder;
import com.galnoto.winning.fragment.FragmentUser;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivityLogin;
import com.galnoto.winning.ui.activity.ActivityMain;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        ActivityLogin login = typeLogin("13900000000", "654321");
        // The toast comes from the network callback, so the looper is pumped until one appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldIsRefused() {
        // No waiting is needed, because the empty check runs synchronously inside the click.
        ActivityLogin login = typeLogin("13900000000", "");
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        // A null user proves the guest was never stored, so validation ran before any request.
        assertNull(Global.getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginHoldsTheUserAndOpensTheMainScreenWithItsTabs() throws Exception {
        ActivityMain main = login("13900000000");
        assertEquals(1, Global.getUser().getId());
        assertEquals("张三", Global.getUser().getName());
        assertEquals(main.getString(R.string.server_url), Global.getUser().getHttpurl());
        ViewGroup tabs = main.findViewById(R.id.tab_main);
        String[] titles = {"订单", "消息", "我的"};
        Class<?>[] shown = {FragmentOrder.class, FragmentMessage.class, FragmentUser.class};
        // Tapping in the order 2, 1, 0 makes every tap change the selection, including the last
        // one back to tab 0, which starts selected.
        for (int tab : new int[]{2, 1, 0}) {
            tabs.getChildAt(tab).performClick();
            idle();
            assertEquals(titles[tab], ((TextView) tabs.getChildAt(tab)).getText().toString());
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only fragments in fl_change count: the one for the tapped tab must be visible
                // and the other two hidden.
                if (fragment.getId() == R.id.fl_change) assertEquals(fragment.getClass() != shown[tab], fragment.isHidden());
            }
        }
    }
}
