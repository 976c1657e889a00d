/*
 * Wraps a plain title in the tab library's entity interface; the title is its only data.
 */
package com.galnoto.winning;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
