/*
 * Holds the "ads_sequence" flag, a Summary and a comma-separated string of ad types that parsing
 * stores under AdsType for getNextAds to walk.
 */
package com.example.howtocallforward.callforwardtrendingapp;

public class Ads_sequence {

    private String Summary;
    private String value;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
