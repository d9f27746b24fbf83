package com.example.howtocallforward.activity;

/**
 * Asks the network whether it forwards calls when unreachable: the GSM interrogation code *#62#.
 */
public class WhenUnreachableStatusServiceActivity extends ServiceCodeActivity {

    public WhenUnreachableStatusServiceActivity() {
        super("Check Status", "*#62#");
    }
}
