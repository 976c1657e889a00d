/*
 * Login screen: checks both fields, stores a guest user carrying the server address, then calls
 * the login endpoint. On success the returned user receives the address and replaces the guest in
 * Global, LoginResultEvent is posted, the main screen opens and this one finishes. On failure the
 * error message appears as a toast.
 */
package com.galnoto.winning.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.User;
import com.galnoto.winning.event.LoginResultEvent;
import com.galnoto.winning.global.Global;

import org.greenrobot.eventbus.EventBus;

public class ActivityLogin extends BaseActivity {

    private EditText edit_phone;
    private EditText edit_password;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        edit_phone = findViewById(R.id.edit_phone);
        edit_password = findViewById(R.id.edit_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void login() {
        String phone = edit_phone.getText().toString().trim();
        String password = edit_password.getText().toString().trim();
        // Both checks run before Global is touched, so a refused form leaves the user null.
        if (phone.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // ApiEngine takes the server's address from Global's user once, when it first loads, so the
        // address is on a user before the first request.
        final String httpurl = getString(R.string.server_url);
        // The guest has no id or name, only the address, and it stays in Global if the login
        // fails.
        User guest = new User();
        guest.setHttpurl(httpurl);
        Global.setUser(guest);
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().login(phone, password)).subscribe(new HttpSubscriber<User>() {
            @Override
            public void onNext(User user) {
                // Gson builds the reply's user fresh, so the address is set again before it
                // replaces the guest; later readers of Global expect to find it.
                user.setHttpurl(httpurl);
                Global.setUser(user);
                EventBus.getDefault().post(new LoginResultEvent());
                startActivity(new Intent(ActivityLogin.this, ActivityMain.class));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Keeps the log entry, then shows the message; the screen stays open for another
                // try.
                super.onError(e);
                Toast.makeText(ActivityLogin.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
