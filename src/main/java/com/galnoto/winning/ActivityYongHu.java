/*
 * Changes only the body string; title handling and the back view come from ActivityXieYi.
 */
package com.galnoto.winning;

/**
 * 用户协议, on the same screen as ActivityXieYi.
 */
public class ActivityYongHu extends ActivityXieYi {

    @Override
    protected int getContentRes() {
        return R.string.text_yonghu;
    }
}
