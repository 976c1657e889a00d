/*
 * Main screen: builds three fragments and three title entities in matching order and hands both to
 * the tab layout, which shows one fragment at a time in the fl_change container.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.galnoto.winning.R;
import com.galnoto.winning.TabEntity;
import com.galnoto.winning.fragment.FragmentMessage;
import com.galnoto.winning.fragment.FragmentOrder;
import com.galnoto.winning.fragment.FragmentUser;

import java.util.ArrayList;

/**
 * 首页: the bottom tabs show the orders, the messages and the user's own page in fl_change.
 */
public class ActivityMain extends BaseActivity {

    /**
     * Entry i here labels fragment i below, so both lists must keep the same order and length.
     */
    private String[] mTitles = {"订单", "消息", "我的"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentOrder());
        fragments.add(new FragmentMessage());
        fragments.add(new FragmentUser());
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new TabEntity(title));
        }
        CommonTabLayout tabLayout = findViewById(R.id.tab_main);
        // Handing over the activity lets the tab layout manage the fragments itself; LoginTest
        // expects the unselected ones to be hidden, not removed.
        tabLayout.setTabData(tabEntities, this, R.id.fl_change, fragments);
    }

    @Override
    protected void initData() {
    }
}
