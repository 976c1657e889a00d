/*
 * Checks ActivityOrderList per account: the demo user sees two filled rows and can close the list
 * with back, while a second account sees an empty list.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderListTest extends AppTest {

    @Test
    public void onlyTheDemoAccountHasRows() throws Exception {
        login("13900000000");
        // Opened directly, not from the main screen; its rows depend only on which user is logged
        // in.
        ActivityOrderList list = Robolectric.setupActivity(ActivityOrderList.class);
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(2, listView.getCount());
        // Builds row 0 from the adapter instead of a laid-out child, so its text can be read
        // without layout.
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("JFTY_04529", text(row, R.id.text_code));
        assertEquals("90分钟", text(row, R.id.text_minute));
        assertEquals("光谷星巴克", text(row, R.id.text_address));
        assertEquals("2020-03-16 15:30", text(row, R.id.text_time));
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());

        // Logging in again replaces Global's user, so the next list belongs to the second account.
        login("13800000000");
        listView = Robolectric.setupActivity(ActivityOrderList.class).findViewById(R.id.listView);
        assertEquals(0, listView.getCount());
    }
}
