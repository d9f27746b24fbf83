package com.example.howtocallforward.activity;

/**
 * Asks the network whether it forwards calls when unanswered: the GSM interrogation code *#61#.
 */
public class WhenUnansweredStatusServiceActivity extends ServiceCodeActivity {

    public WhenUnansweredStatusServiceActivity() {
        super("Check Status", "*#61#");
    }
}
