/*
 * Static holder of the current user, shared by every screen; it starts null, login sets it, and
 * ClearUser empties it.
 */
package com.galnoto.winning.global;

import com.galnoto.winning.bean.User;

/**
 * The logged-in user, kept in memory: the splash always goes through login.
 */
public class Global {
    private static User user;

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        Global.user = user;
    }

    public static void ClearUser() {
        user = null;
    }
}
