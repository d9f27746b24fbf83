package com.example.howtocallforward.activity;

/**
 * Asks the network whether it forwards all calls: the GSM interrogation code *#21#.
 */
public class AlwaysForwardStatusServiceActivity extends ServiceCodeActivity {

    public AlwaysForwardStatusServiceActivity() {
        super("Check Status", "*#21#");
    }
}
