/*
 * Gson matches these fields to JSON keys by name, so serverData, is_auto_update and url must keep
 * their spelling; both values are Strings, and an absent key leaves one null.
 */
package com.galnoto.winning;

/**
 * The remote switch's row, filled by Gson from the JSON of an AVObject, whose fields stand under
 * serverData.
 */
public class ResultBean {
    private ServerDataBean serverData;

    public ServerDataBean getServerData() {
        return serverData;
    }

    public static class ServerDataBean {
        private String is_auto_update;
        private String url;

        public String getIs_auto_update() {
            return is_auto_update;
        }

        public String getUrl() {
            return url;
        }
    }
}
