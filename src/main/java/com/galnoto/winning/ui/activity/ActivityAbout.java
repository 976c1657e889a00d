/*
 * Shows the app name together with the installed versionName, which it reads from the package
 * manager.
 */
package com.galnoto.winning.ui.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.galnoto.winning.R;

/**
 * 关于我们: the app's name and version.
 */
public class ActivityAbout extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initData() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always installed, so this branch is not expected;
            // it fails loudly instead of showing a blank version.
            throw new IllegalStateException(e);
        }
        ((TextView) findViewById(R.id.text_about)).setText(getString(R.string.app_name) + "\n版本 " + version);
    }
}
