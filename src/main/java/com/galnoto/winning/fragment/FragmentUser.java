/*
 * Shows the current user's name on the profile page and sends taps on its menu rows to other
 * screens or to logout. initView registers the fragment on EventBus, and initData fills the name
 * through bindUserData. ChangeAvatarEvent and LoginResultEvent both call bindUserData again, so
 * the name follows later edits and logins. onDestroy removes the registration.
 */
package com.galnoto.winning.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnoto.winning.ActivityXieYi;
import com.galnoto.winning.R;
import com.galnoto.winning.bean.User;
import com.galnoto.winning.event.ChangeAvatarEvent;
import com.galnoto.winning.event.LoginResultEvent;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivityAbout;
import com.galnoto.winning.ui.activity.ActivityFeedback;
import com.galnoto.winning.ui.activity.ActivityLogin;
import com.galnoto.winning.ui.activity.ActivityUserCenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentUser extends BaseFragment {

    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.text_name)
    TextView text_name;

    private RelativeLayout rel_avatar;

    @Override
    protected void initView() {
        // The guard keeps a second initView call from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initData() {
        bindUserData();
    }

    /**
     * Every listed id comes here, but text_fuwu_fellow, text_need_pay, text_wait_get and text_fee
     * have no case in the switch, so taps on them do nothing.
     */
    @OnClick({
            R.id.text_fuwu_feed,
            R.id.text_fuwu_helper,
            R.id.text_fuwu_care,
            R.id.text_fuwu_fellow,
            R.id.text_out,

            R.id.text_need_pay,
            R.id.text_wait_get,
            R.id.text_fee,

            R.id.rel_avatar, R.id.image_set,R.id.text_fuwu_xieyi,R.id.text_fuwu_zhengce})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_set:
                startActivity(new Intent(getActivity(), ActivityUserCenter.class));
                break;
            case R.id.text_fuwu_feed:
                startActivity(new Intent(getActivity(), ActivityFeedback.class));
                break;
            // The avatar row and image_set open the same screen.
            case R.id.rel_avatar:
                startActivity(new Intent(getActivity(), ActivityUserCenter.class));
                break;
            case R.id.text_fuwu_helper:
                Toast.makeText(getActivity(), "客服功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_fuwu_care:
                startActivity(new Intent(getActivity(), ActivityAbout.class));
                break;
            case R.id.text_out:
                // Logout happens only after the positive button; the negative button just closes
                // the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("您确定要退出登录吗")
                        .setMessage("退出登录以后，你将要重新进行登录，方可使用应用程序")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The stored user is cleared before the login screen opens, so
                                // that screen starts with no user.
                                Global.ClearUser();
                                Intent intent = new Intent(getActivity(), ActivityLogin.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.text_fuwu_xieyi:
                startActivity(new Intent(getActivity(), ActivityXieYi.class));
                break;
            // text_fuwu_xieyi and text_fuwu_zhengce open the same activity, with no extra to tell
            // them apart.
            case R.id.text_fuwu_zhengce:
                startActivity(new Intent(getActivity(), ActivityXieYi.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike initView, there is no isRegistered check here, so this call expects initView to
        // have registered the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * When no user is stored, the name view keeps whatever it showed before.
     */
    public void bindUserData() {
        User user = Global.getUser();
        if (user != null) {
            text_name.setText(user.getName());
        }
    }


    /**
     * Only the name is rebound; imageView is never set in the shown code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAvatar(ChangeAvatarEvent changeAvatarEvent) {
        bindUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUser(LoginResultEvent loginResultEvent) {
        // A login result rebinds the name the same way, so a new user replaces the old name
        // without reopening the page.
        bindUserData();
    }
}
