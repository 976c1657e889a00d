/*
 * Profile screen: shows the current user's name and phone, lets the user pick an avatar image from
 * the gallery, and edits the name in a dialog. Both changes stay local: the name goes into the
 * in-memory user and the avatar only into the image view. Each change posts ChangeAvatarEvent.
 */
package com.galnoto.winning.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnoto.winning.R;
import com.galnoto.winning.bean.User;
import com.galnoto.winning.event.ChangeAvatarEvent;
import com.galnoto.winning.global.Global;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心: the user's avatar, name and phone. A new name or avatar is posted as ChangeAvatarEvent.
 */
public class ActivityUserCenter extends BaseActivity {

    /**
     * Ties the gallery result back to this screen in onActivityResult.
     */
    private static final int REQUEST_AVATAR = 1;

    CircleImageView imageView;
    TextView text_name;
    TextView text_phone;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_center);
    }

    @Override
    protected void initData() {
        // Requires a user in Global; it reads the name and phone directly from it.
        User user = Global.getUser();
        text_name.setText(user.getName());
        text_phone.setText(user.getPhone());
    }

    /**
     * Dispatches by view id: back closes the screen, the avatar row opens the image picker and the
     * name row opens the edit dialog; any other id does nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rel_avatar:
                // ACTION_PICK on the external images collection returns the chosen image's content
                // URI as the result data.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_AVATAR);
                break;
            case R.id.rel_name:
                editName();
                break;
        }
    }

    private void editName() {
        final EditText editText = new EditText(this);
        // Pre-filled with the shown name so the user edits it rather than retyping it.
        editText.setText(text_name.getText());
        new AlertDialog.Builder(this)
                .setTitle("修改姓名")
                .setView(editText)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = editText.getText().toString().trim();
                        // A blank name is refused with a toast; the dialog still closes, because
                        // the builder's buttons dismiss it, and the old name stays.
                        if (name.isEmpty()) {
                            Toast.makeText(ActivityUserCenter.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the in-memory user changes, so the new name lasts until Global's
                        // user is replaced.
                        Global.getUser().setName(name);
                        text_name.setText(name);
                        // The same event type covers both name and avatar changes.
                        EventBus.getDefault().post(new ChangeAvatarEvent());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick or a result with no data; only a real image updates the view
        // and posts the event.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            // The URI is shown but not saved anywhere in this class.
            imageView.setImageURI(data.getData());
            EventBus.getDefault().post(new ChangeAvatarEvent());
        }
    }
}
