/*
 * Plain data holder that pairs a summary string with an int value through getters and setters,
 * without any checks.
 */
package com.example.howtocallforward.callforwardtrendingapp;

public class Get_started {

    private String Summary;
    private int value;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int val) {
        this.value = val;
    }
}
