/*
 * Exercises the order tabs of the main screen against the server. Each test logs in with the demo
 * account, waits until the fourth pager page exists and page 0 lists two orders, then reaches
 * pages through the fragment tags that FragmentPagerAdapter assigns. Page i lists the orders in
 * state 10·(i+1). The tests cover tab and pager staying in step, the lists per state,
 * pull-to-refresh, recreation, moving an order through every state, a refused step, the detail
 * screen, and the map link on an address.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.ui.activity.ActivityMain;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTest {
    private ActivityMain main;

    @Before
    public void openOrders() throws Exception {
        main = login("13900000000");
        // Waiting for both the last page and page 0's rows keeps the tests from reading lists
        // before the first replies arrive.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(pageTag(3)) != null && list(0).getCount() == 2);
    }

    private static String pageTag(int position) {
        // FragmentPagerAdapter's tag is built from the container id and the position; a different
        // adapter type would break these lookups.
        return "android:switcher:" + R.id.viewPager + ":" + position;
    }

    private View page(int position) {
        return main.getSupportFragmentManager().findFragmentByTag(pageTag(position)).getView();
    }

    private ListView list(int position) {
        return page(position).findViewById(R.id.listView);
    }

    private View row(int position, int index) {
        // Builds a fresh row view from the adapter instead of reading a laid-out child, so a row
        // that is off screen can be checked too.
        return list(position).getAdapter().getView(index, null, list(position));
    }

    @Test
    public void tabTapAndSwipeKeepTabAndPageInStep() {
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Checks the fourth and last tab's title as a sample of the tab data.
        assertEquals("已送达", ((TextView) tabs.getChildAt(3)).getText().toString());
        tabs.getChildAt(2).performClick();
        // A tab tap moves the pager synchronously.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        // Moving the pager in code selects the matching tab and clears the old one.
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void eachPageListsTheUsersOrdersOfItsState() {
        // At the start, order 1 is page 0's first row, in state 10.
        assertEquals("订单号：20200316001", text(row(0, 0), R.id.text_order_num));
        assertEquals(1, list(1).getCount());
        // Page 1's button carries the pickup label, and the row shows its pickup address.
        assertEquals("确认取货", text(row(1, 0), R.id.btn_ok));
        assertEquals(View.VISIBLE, row(1, 0).findViewById(R.id.from_address).getVisibility());
        assertEquals(1, list(2).getCount());
        // No orders are delivered at the start, so page 3 shows its empty view and hides the list.
        assertEquals(View.VISIBLE, page(3).findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list(3).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndClosesTheSpinner() throws Exception {
        // Takes order 1 directly through the API, bypassing the UI, so page 1 shows the second row
        // only after a reload.
        ApiEngine.getInstance().getApiService().doOrder(1).toBlocking().first();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        SwipeRefreshLayout refresh = page(1).findViewById(R.id.smartRefreshLayout);
        // Synthetic drag: DOWN at y 0, MOVE at every 50 px from 50 to 450, and UP at 500; the test
        // then expects the layout to be refreshing.
        for (int y = 0, action = MotionEvent.ACTION_DOWN; y <= 500; y += 50, action = y < 500 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
        }
        assertTrue(refresh.isRefreshing());
        // The refresh starts when the spinner's animation ends, which Robolectric doesn't tell the view.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        // onAnimationEnd is protected in View, so it is reached through reflection on child 1.
        onAnimationEnd.setAccessible(true);
        onAnimationEnd.invoke(refresh.getChildAt(1));
        // Passes only when the reload shows the extra row and the spinner has closed.
        waitFor(() -> list(1).getCount() == 2 && !refresh.isRefreshing());
    }

    @Test
    public void pagesKeepTheirStateWhenTheSystemRecreatesThem() throws Exception {
        // Builds a separate main screen and recreates it as on a configuration change; Global
        // still holds the user, and page 1 must come back with its one order.
        main = Robolectric.buildActivity(ActivityMain.class).setup().recreate().get();
        waitFor(() -> page(1) != null && list(1).getCount() == 1);
    }

    private void tapButton(int position) throws Exception {
        // Clears earlier toasts so an old success toast cannot satisfy the wait.
        ShadowToast.reset();
        row(position, 0).findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rowButtonMovesTheOrderToItsNextState() throws Exception {
        assertEquals("立即抢单", text(row(0, 0), R.id.btn_ok));
        tapButton(0);
        // Trace: page 0 held 2 and page 1 held 1; once order 1 is grabbed it is in state 20, so
        // the counts become 1 and 2.
        waitFor(() -> list(0).getCount() == 1 && list(1).getCount() == 2);
        tapButton(1);
        // Pickup moves the order to state 30: page 1 drops back to 1 and page 2 rises to 2.
        waitFor(() -> list(1).getCount() == 1 && list(2).getCount() == 2);
        assertEquals("确认完成", text(row(2, 0), R.id.btn_ok));
        tapButton(2);
        // Delivery moves it to state 40: page 2 drops to 1, and page 3 gets its first row, the
        // same order as at the start.
        waitFor(() -> list(2).getCount() == 1 && list(3).getCount() == 1);
        assertEquals("订单号：20200316001", text(row(3, 0), R.id.text_order_num));
    }

    @Test
    public void serversRefusalReachesHttpSubscriberWithItsMessage() throws Exception {
        // Moves order 1 to state 20 behind the UI's back, so the row still offers the grab and the
        // server refuses it.
        ApiEngine.getInstance().getApiService().doOrder(1).toBlocking().first();
        row(0, 0).findViewById(R.id.btn_ok).performClick();
        waitFor(() -> !ShadowLog.getLogsForTag("HttpSubscriber").isEmpty());
        // The refusal reaches HttpSubscriber as the error's message and is only logged, so no
        // toast appears.
        assertEquals("订单状态已变化，请刷新", ShadowLog.getLogsForTag("HttpSubscriber").get(0).msg);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void rowTapOpensTheOrderInfo() throws Exception {
        row(0, 0).findViewById(R.id.container).performClick();
        // The row sends the order id as a String extra, which is what ActivityOrderInfo reads.
        assertEquals("1", shadowOf(main).peekNextStartedActivity().getStringExtra("orderId"));
        Activity info = startNext(main);
        waitFor(() -> text(info, R.id.text_info).startsWith("订单号：20200316001"));
        assertTrue(text(info, R.id.text_info).contains("武汉大学南门"));
    }

    @Test
    public void addressRowNavigatesWithAMapOrAsksForIt() {
        row(2, 0).findViewById(R.id.to_address).performClick();
        // Without the map app's package installed, the row only shows a toast.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo aMap = new PackageInfo();
        aMap.packageName = "com.autonavi.minimap";
        // Registering the package with the shadow package manager makes the app treat it as
        // installed.
        shadowOf(main.getPackageManager()).installPackage(aMap);
        idle();
        row(2, 0).findViewById(R.id.to_address).performClick();
        // The route URI carries the destination's latitude, longitude and name as the query
        // parameters dlat, dlon and dname.
        Uri route = shadowOf(main).getNextStartedActivity().getData();
        assertEquals("30.5134", route.getQueryParameter("dlat"));
        assertEquals("114.4139", route.getQueryParameter("dlon"));
        assertEquals("珞喻路1037号", route.getQueryParameter("dname"));
    }
}
