/*
 * Shows a list of sport bookings: initView builds a row adapter and attaches it to the list view,
 * then initData fills it through getData. The rows are written in code, so the list is either
 * empty or holds two entries, depending on the logged-in user's phone number.
 */
package com.galnoto.winning;

import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.bean.Sports;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.BaseActivity;

public class ActivityOrderList extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    private QuickAdapter<Sports> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_list);
        // Each Sports item fills one item_sports row, and the four getters map one-to-one onto the
        // four text views.
        mAdapter = new QuickAdapter<Sports>(this, R.layout.item_sports) {
            @Override
            protected void convert(BaseAdapterHelper helper, Sports sports) {
                helper.setText(R.id.text_code, sports.getMachineCode());
                helper.setText(R.id.text_minute, sports.getMinute());
                helper.setText(R.id.text_address, sports.getAddress());
                helper.setText(R.id.text_time, sports.getTime());
            }
        };
        listView.setAdapter(mAdapter);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData() {
        // Clearing first means repeated calls replace the rows instead of appending duplicates.
        mAdapter.clear();
        if (Global.getUser().getPhone().equals("13900000000")){
            mAdapter.add(new Sports("JFTY_04529", "90分钟","2020-03-16 15:30", "光谷星巴克"));
            mAdapter.add(new Sports("JFTY_06538", "40分钟","2020-03-18 16:00", "k11"));

        }

        mAdapter.notifyDataSetChanged();
    }
}
