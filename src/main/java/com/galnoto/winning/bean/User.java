/*
 * The user as Gson fills it from the login reply, together with a server address that the app
 * attaches.
 */
package com.galnoto.winning.bean;

public class User {
    private int id;
    private String name;
    private String phone;
    // The order server's address, which ApiEngine reads once when it first loads.
    private String httpurl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * ActivityUserCenter calls this when the name is edited; the change stays in memory.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHttpurl() {
        return httpurl;
    }

    public void setHttpurl(String httpurl) {
        this.httpurl = httpurl;
    }
}
