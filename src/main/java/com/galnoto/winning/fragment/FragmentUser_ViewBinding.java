/*
 * Connects FragmentUser's fields and click handler to its layout. The constructor finds imageView
 * and text_name, then attaches a listener to each of the twelve clickable ids, and every listener
 * forwards to target.onClick. Each clickable view is kept in a field so unbind can remove its
 * listener and drop the reference. Calling unbind a second time throws.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentUser_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private FragmentUser target;

  /**
   * These references exist only so unbind can reach each view again; the layout is not searched a
   * second time.
   */
  private View textFuwuFeedView;
  private View textFuwuHelperView;
  private View textFuwuCareView;
  private View textFuwuFellowView;
  private View textOutView;
  private View textNeedPayView;
  private View textWaitGetView;
  private View textFeeView;
  private View relAvatarView;
  private View imageSetView;
  private View textFuwuXieyiView;
  private View textFuwuZhengceView;

  /**
   * It runs on the UI thread. Each lookup is required: if an id is missing from source, or the
   * view has the wrong type, the lookup throws and binding stops.
   */
  @UiThread
  public FragmentUser_ViewBinding(final FragmentUser target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_fuwu_feed, "method 'onClick'");
    textFuwuFeedView = view;
    // The debouncing listener drops a tap that arrives before the last handled tap has been
    // released on the main loop, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners pass the tapped view to one handler, which chooses the action by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_helper, "method 'onClick'");
    textFuwuHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_care, "method 'onClick'");
    textFuwuCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_fellow, "method 'onClick'");
    textFuwuFellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout row goes through the same path, so a quick double tap opens one confirm dialog.
    view = Utils.findRequiredView(source, R.id.text_out, "method 'onClick'");
    textOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_need_pay, "method 'onClick'");
    textNeedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_wait_get, "method 'onClick'");
    textWaitGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fee, "method 'onClick'");
    textFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel_avatar gets a listener only; the fragment's rel_avatar field is not assigned here.
    view = Utils.findRequiredView(source, R.id.rel_avatar, "method 'onClick'");
    relAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_set, "method 'onClick'");
    imageSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_xieyi, "method 'onClick'");
    textFuwuXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_zhengce, "method 'onClick'");
    textFuwuZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentUser target = this.target;
    // The check comes before any field is cleared, so a second call fails at once and changes
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so any later call hits the check above.
    this.target = null;

    // Nulling the fragment's view fields keeps them from holding the old layout after unbind.
    target.imageView = null;
    target.text_name = null;

    // Each listener is removed before its field is nulled, since after nulling the view can no
    // longer be reached.
    textFuwuFeedView.setOnClickListener(null);
    textFuwuFeedView = null;
    textFuwuHelperView.setOnClickListener(null);
    textFuwuHelperView = null;
    textFuwuCareView.setOnClickListener(null);
    textFuwuCareView = null;
    textFuwuFellowView.setOnClickListener(null);
    textFuwuFellowView = null;
    textOutView.setOnClickListener(null);
    textOutView = null;
    textNeedPayView.setOnClickListener(null);
    textNeedPayView = null;
    textWaitGetView.setOnClickListener(null);
    textWaitGetView = null;
    textFeeView.setOnClickListener(null);
    textFeeView = null;
    relAvatarView.setOnClickListener(null);
    relAvatarView = null;
    imageSetView.setOnClickListener(null);
    imageSetView = null;
    textFuwuXieyiView.setOnClickListener(null);
    textFuwuXieyiView = null;
    textFuwuZhengceView.setOnClickListener(null);
    textFuwuZhengceView = null;
  }
}
