package com.example.howtocallforward.activity;

/**
 * Stops forwarding all calls: the GSM erasure code ##21#.
 */
public class AlwaysForwardStopServiceActivity extends ServiceCodeActivity {

    public AlwaysForwardStopServiceActivity() {
        super("Stop Service", "##21#");
    }
}
