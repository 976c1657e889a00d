/*
 * Base activity with a fixed creation order: onCreate calls initView and then initData. Overriding
 * setContentView binds ButterKnife fields whenever a layout is set.
 */
package com.galnoto.winning.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * initView sets the layout, initData loads what it shows. The views are bound as soon as the
 * layout is set, so initView can use them right after.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Because binding happens here, any subclass that calls setContentView(int) inside
        // initView gets bound fields without extra code; the View overload of setContentView does
        // not bind.
        ButterKnife.bind(this);
    }

    protected abstract void initView();

    protected abstract void initData();
}
