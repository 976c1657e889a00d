/*
 * Shows the fragment_circle layout; initView and getData have empty bodies.
 */
package com.galnoto.winning.fragment;

import com.galnoto.winning.R;

public class FragmentMessage extends BaseFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData(){
    }
}
