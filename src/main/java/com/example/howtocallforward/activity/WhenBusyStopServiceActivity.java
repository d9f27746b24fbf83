package com.example.howtocallforward.activity;

/**
 * Stops forwarding calls when busy: the GSM erasure code ##67#.
 */
public class WhenBusyStopServiceActivity extends ServiceCodeActivity {

    public WhenBusyStopServiceActivity() {
        super("Stop Service", "##67#");
    }
}
