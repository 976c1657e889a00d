/*
 * A single place for the dialog style id, so dialogs share one look.
 */
package com.galnoto.winning;

public class DialogUtils {

    /**
     * The style of the app's own dialogs: no title, and a transparent window around the layout.
     */
    public static int getStyle() {
        return R.style.DialogStyle;
    }
}
