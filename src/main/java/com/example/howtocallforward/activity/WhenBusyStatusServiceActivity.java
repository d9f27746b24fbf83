package com.example.howtocallforward.activity;

/**
 * Asks the network whether it forwards calls when busy: the GSM interrogation code *#67#.
 */
public class WhenBusyStatusServiceActivity extends ServiceCodeActivity {

    public WhenBusyStatusServiceActivity() {
        super("Check Status", "*#67#");
    }
}
