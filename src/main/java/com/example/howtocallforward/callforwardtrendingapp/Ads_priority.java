/*
 * Holds the "ads_priority" flag from the ad-server reply, a Summary and an integer value that
 * parsing also stores under the Priority preference.
 */
package com.example.howtocallforward.callforwardtrendingapp;

public class Ads_priority {

    private String Summary;
    private int value;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
