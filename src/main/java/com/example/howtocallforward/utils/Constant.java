/*
 * Shared mutable statics; IdentifyActivity holds the pending screen name between a click and the
 * receiver.
 */
package com.example.howtocallforward.utils;

public class Constant {

    public static String IdentifyActivity = "IdentifyActivity";
    public static String moreAppURL = "https://play.google.com/store/apps/developer?id=Example+Studio";

}
