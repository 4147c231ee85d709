/*
 * Holds a help entry: a string-resource id for its title and an action string.
 */
package com.gartelor.android_app.ui.adapters;

public class HelpItem {

    public int title;
    public String action;

    public HelpItem(int title, String action) {
        this.title = title;
        this.action = action;
    }
}
