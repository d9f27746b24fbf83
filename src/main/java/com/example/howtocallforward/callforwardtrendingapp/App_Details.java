/*
 * Holds an app's id and name, which callers set through its two setters.
 */
package com.example.howtocallforward.callforwardtrendingapp;

public class App_Details {

    private String app_id;
    private String app_name;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
