/*
 * Groups the five flag objects from the reply's "Flags" section; each stays null when its key is
 * missing. isShowRate and rateDialog read show_rate from here. During parsing, the priority, type,
 * get_started and sequence values are also written to preferences, where the rest of the app reads
 * them.
 */
package com.example.howtocallforward.callforwardtrendingapp;

public class Flags {

    private Ads_priority ads_priority;
    private Ads_type ads_type;
    private Show_rate show_rate;
    private Get_started get_started;
    private Ads_sequence ads_sequence;

    public Get_started getGet_started() {
        return get_started;
    }

    public void setGet_started(Get_started get_started) {
        this.get_started = get_started;
    }

    public Ads_sequence getAds_sequence() {
        return ads_sequence;
    }

    public void setAds_sequence(Ads_sequence ads_sequence) {
        this.ads_sequence = ads_sequence;
    }

    public Ads_priority getAds_priority() {
        return ads_priority;
    }

    public void setAds_priority(Ads_priority ads_priority) {
        this.ads_priority = ads_priority;
    }

    public Ads_type getAds_type() {
        return ads_type;
    }

    public void setAds_type(Ads_type ads_type) {
        this.ads_type = ads_type;
    }

    public Show_rate getShow_rate() {
        return show_rate;
    }

    public void setShow_rate(Show_rate show_rate) {
        this.show_rate = show_rate;
    }

}
