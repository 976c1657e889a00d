/*
 * Fills a fixed text screen in onCreate: the title view gets the intent's title or a string
 * resource, and the body gets whatever string resource getContentRes returns. Subclasses change
 * only the body by overriding that hook, and the back view closes the screen.
 */
package com.galnoto.winning;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * 隐私政策. Shows the "title" extra, or its own title when it has none.
 */
public class ActivityXieYi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.text_title)).setText(title != null ? title : getString(R.string.title_zhengce));
        ((TextView) findViewById(R.id.text_content)).setText(getContentRes());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Read once during onCreate; the id must name a string resource because it goes straight to
     * setText(int).
     */
    protected int getContentRes() {
        return R.string.text_zhengce;
    }
}
