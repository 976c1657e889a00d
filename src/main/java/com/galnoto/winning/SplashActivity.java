/*
 * Runs the launch screen. On create it shows a privacy notice dialog, and only when the user
 * accepts does it query the backend for a configuration record. The record's is_auto_update value
 * chooses where the app goes next: an external URL viewer, an in-app web page or the login screen.
 * Declining closes the activity. Links inside the notice open the user agreement and privacy
 * policy screens without closing the dialog.
 */
package com.galnoto.winning;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.google.gson.Gson;
import com.galnoto.winning.ui.activity.ActivityLogin;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        showPrivacyDialog();
    }

    //查询网络
    private void requestNetwork() {
        // Looks up records of the appid class whose appid field equals a fixed key; only the first
        // match is read.
        AVQuery<AVObject> query = new AVQuery<>("appid");
        query.whereEqualTo("appid", "sp_001");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> avObjects, AVException avException) {
                // A null or empty result goes to login; avException itself is not consulted.
                if (avObjects != null && !avObjects.isEmpty()) {
                    Gson gson = new Gson();
                    if (avObjects.get(0) != null) {
                        // Converts the AVObject to JSON and back to map it onto ResultBean, so
                        // ResultBean's fields must match the JSON that Gson produces for the
                        // object.
                        ResultBean resultBean = gson.fromJson(gson.toJson(avObjects.get(0)), ResultBean.class);
                        if (resultBean == null) {
                            goToLogin();
                        } else {
                            // "0" opens the URL in an external viewer and leaves the splash open.
                            // "2" opens the URL in-app and closes the splash. Any other value goes to login.
                            String isUpdate = resultBean.getServerData().getIs_auto_update();
                            if (isUpdate.equals("0")) {
                                Uri uri = Uri.parse(resultBean.getServerData().getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } else if (isUpdate.equals("-1")) {
                                goToLogin();
                            } else if (isUpdate.equals("1")) {
                                goToLogin();
                            } else if (isUpdate.equals("2")) {
                                goToWeb(resultBean.getServerData().getUrl());
                            } else {
                                goToLogin();
                            }
                        }
                    }
                } else {
                    goToLogin();
                }
            }
        });
    }

    private void goToLogin() {
        // finish() removes the splash from the back stack, so pressing Back on the login screen
        // does not return here.
        startActivity(new Intent(SplashActivity.this, ActivityLogin.class));
        finish();
    }

    private void goToWeb(String url) {
        Intent intent=new Intent(SplashActivity.this,WebViewActivity.class);
        // The target page URL travels under the "url" extra key.
        intent.putExtra("url",url);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void showPrivacyDialog(){
        final Dialog customDialog = new Dialog(this, DialogUtils.getStyle());
        View contentView = LayoutInflater.from(this).inflate(R.layout.privacy_show, null);
        customDialog.setContentView(contentView);
        // Touches outside the dialog are ignored instead of dismissing it.
        customDialog.setCanceledOnTouchOutside(false);
        // The layout params exist only after setContentView has added the view, so this read must
        // come after that call. The width then becomes 90% of the screen width; for example, 1080
        // px gives 972 px.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        contentView.setLayoutParams(layoutParams);
        customDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView contentTv = contentView.findViewById(R.id.content);
        // The notice is built from four pieces appended in order, and only the agreement and
        // policy pieces carry click spans.
        SpannableString textNotice = new SpannableString("使用此应用过程中需要使用网络权限、位置权限等相关权限，我们会严格保密您的个人信息并不会向第三方共享你的信息。要了解协议和隐私的更多内容，请仔细阅读");
        SpannableString textYonghu = new SpannableString("用户协议");
        SpannableString textAnd = new SpannableString("和");
        SpannableString textYinsi = new SpannableString("隐私政策");
        // Each span covers its whole piece and is exclusive at both ends, so text appended after
        // it is not clickable; the span draws red text on a white background.
        textYonghu.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                toYonghu();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(Color.parseColor("#ff0000"));
                //设置背景色
                ds.bgColor = Color.parseColor("#ffffff");
            }
        }, 0, textYonghu.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textYinsi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                toYinsi();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(Color.parseColor("#ff0000"));
                //设置背景色
                ds.bgColor = Color.parseColor("#ffffff");
            }
        }, 0, textYinsi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.append(textNotice);
        contentTv.append(textYonghu);
        contentTv.append(textAnd);
        contentTv.append(textYinsi);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.findViewById(R.id.dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting is the only path that starts the network query.
                customDialog.dismiss();
                requestNetwork();
            }
        });
        contentView.findViewById(R.id.dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining finishes the activity without running any query, so the app goes no
                // further.
                SplashActivity.this.finish();
                customDialog.dismiss();
            }
        });

        customDialog.show();
    }
    public void toYonghu() {
        // Opens the agreement screen on top of the splash and passes its heading as the "title"
        // extra; the dialog stays open behind it.
        startActivity(new Intent(SplashActivity.this, ActivityYongHu.class).putExtra("title",
                "用户协议"));
    }

    public void toYinsi() {
        startActivity(new Intent(SplashActivity.this, ActivityXieYi.class).putExtra("title",
                "隐私政策"));

    }
}
