package com.example.howtocallforward.activity;

/**
 * Stops forwarding calls when unanswered: the GSM erasure code ##61#.
 */
public class WhenUnansweredStopServiceActivity extends ServiceCodeActivity {

    public WhenUnansweredStopServiceActivity() {
        super("Stop Service", "##61#");
    }
}
