/*
 * Base fragment that inflates the subclass layout, binds ButterKnife fields to it, and then calls
 * initView before initData, so data loading can rely on views that are already set up.
 */
package com.galnoto.winning.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutRes, binds its views, then runs initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses and never cleared here.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binding happens before initView so that the subclass's view fields are not null there.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected void initData() {
    }
}
