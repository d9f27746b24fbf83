package com.example.howtocallforward.activity;

/**
 * Stops forwarding calls when unreachable: the GSM erasure code ##62#.
 */
public class WhenUnreachableStopServiceActivity extends ServiceCodeActivity {

    public WhenUnreachableStopServiceActivity() {
        super("Stop Service", "##62#");
    }
}
