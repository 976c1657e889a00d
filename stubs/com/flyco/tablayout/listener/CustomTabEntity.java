package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's CustomTabEntity, which no registry serves: one tab's label.
 */
public interface CustomTabEntity {
    /**
     * Lacks FlycoTabLayout's selected and unselected icon getters.
     */
    String getTabTitle();
}
