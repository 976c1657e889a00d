/*
 * Binds an ActivityUserCenter's views and click handling through Butterknife's helpers, and
 * releases them again. The constructor finds three display views by id and writes them into the
 * target's fields, then finds five clickable views, keeps each in a field and sends their clicks
 * to the single target.onClick through debouncing listeners. unbind must come after construction
 * and may run only once: it clears the target's fields, detaches every listener and drops the held
 * views.
 */
package com.galnoto.winning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心
 */

public class ActivityUserCenter_ViewBinding implements Unbinder {
    private ActivityUserCenter target;
    private View backView;
    private View relAvatarView;
    private View relNameView;
    private View relPhoneView;
    private View relCardView;

    @UiThread
    public ActivityUserCenter_ViewBinding(ActivityUserCenter target) {
        // With no source given, lookups search the activity's whole window decor view, so any id
        // in its layout resolves.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityUserCenter_ViewBinding(final ActivityUserCenter target, View source) {
        this.target = target;

        View view;
        // These lookups throw an exception naming the field if the id is missing or the view has
        // another type, so a layout without these ids fails at construction.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
        target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // The debouncing listener suppresses repeated clicks in quick succession; since all five
        // views share onClick, it must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_avatar, "method 'onClick'");
        relAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_name, "method 'onClick'");
        relNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_phone, "method 'onClick'");
        relPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_card, "method 'onClick'");
        relCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityUserCenter target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.text_name = null;
        target.text_phone = null;

        // Detaching listeners drops the anonymous listeners, which hold the activity.
        backView.setOnClickListener(null);
        backView = null;
        relAvatarView.setOnClickListener(null);
        relAvatarView = null;
        relNameView.setOnClickListener(null);
        relNameView = null;
        relPhoneView.setOnClickListener(null);
        relPhoneView = null;
        relCardView.setOnClickListener(null);
        relCardView = null;
    }
}
