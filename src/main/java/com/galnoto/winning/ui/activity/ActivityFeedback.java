/*
 * Feedback form: the send button trims the text and refuses it with a toast when it is empty.
 * Otherwise it posts the text with the current user's id and closes the screen once the server
 * answers.
 */
package com.galnoto.winning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.global.Global;

/**
 * 意见反馈: sends the user's text to the server.
 */
public class ActivityFeedback extends BaseActivity {

    private EditText edit_content;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feedback);
        edit_content = findViewById(R.id.edit_content);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
    }

    /**
     * Nothing to load; the form starts empty.
     */
    @Override
    protected void initData() {
    }

    private void send() {
        String content = edit_content.getText().toString().trim();
        // Trimming first means text made only of spaces also counts as empty, so no request is
        // sent.
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Needs a logged-in user in Global. A failure falls through to HttpSubscriber's logging,
        // so no toast appears and the screen stays open.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().feedback(Global.getUser().getId(), content)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(ActivityFeedback.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
