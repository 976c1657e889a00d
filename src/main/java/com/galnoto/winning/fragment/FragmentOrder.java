/*
 * initView creates one FragmentOrderItem per status code and one tab entry per title, and it keeps
 * the tab strip and the pager in step through a listener on each side. The fragment list and the
 * title array share indexes, so page i shows title i.
 */
package com.galnoto.winning.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnoto.winning.R;
import com.galnoto.winning.TabEntity;

import java.util.ArrayList;

/**
 * 订单页，按任务状态分为四个标签页
 */
public class FragmentOrder extends BaseFragment {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"新任务", "待取货", "待送达", "已送达"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initView() {
        // Codes 10 to 40 are passed in tab order, so reordering these calls without reordering
        // mTitles would mislabel the pages.
        mFragments.add(FragmentOrderItem.getInstance(10));
        mFragments.add(FragmentOrderItem.getInstance(20));
        mFragments.add(FragmentOrderItem.getInstance(30));
        mFragments.add(FragmentOrderItem.getInstance(40));
        // Tab entries come from mTitles, so the strip has as many tabs as there are titles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mViewPager.setAdapter(new MyPagerAdapter(getActivity().getSupportFragmentManager()));
        // The pager holds the pages; the tab layout shows only their titles.
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Picking a tab turns the pager to that page.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //ViewPage滑动断开和tableLayout之间的联系，所以这里要设置ViewPage滑动事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the first page, the new-task tab.
        mViewPager.setCurrentItem(0);
        // A limit of 4 covers every other page, so none of the four fragments is torn down while
        // the user swipes.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order;
    }

    /**
     * Serves pages straight from mFragments, so the fragments are created once in initView instead
     * of on demand in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads mTitles directly, so this relies on mFragments never holding more than four
            // entries.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
