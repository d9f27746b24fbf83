/*
 * Wraps the app's default SharedPreferences with getters and setters for ints and strings. Writes
 * use apply, so they are saved to disk asynchronously, while later reads in the same process
 * already see the new value.
 */
package com.example.howtocallforward.callforwardtrendingapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AdsPrefUtils {

    Context mContext;
    private SharedPreferences preferences;

    public AdsPrefUtils(Context mContext){
        this.mContext = mContext;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public void putInt(String key, int value)
    {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue)
    {

        return preferences.getInt(key, defaultValue);

    }

    public void putString(String key, String value)
    {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key)
    {

        // A key that is missing returns an empty string, not null.
        return preferences.getString(key, "");

    }
}
