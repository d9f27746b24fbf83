package com.example.howtocallforward.callforwardtrendingapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences. Writes use apply, which persists
 * asynchronously.
 */
public class mAdsPrefUtils {

    Context mContext;
    private SharedPreferences preferences;

    public mAdsPrefUtils(Context mContext){
        this.mContext = mContext;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public void putInt(String priority, int id)
    {
        preferences.edit().putInt(priority, id).apply();
    }

    public int getInt(String placement, int defaultID)
    {

        return preferences.getInt(placement, defaultID);

    }

    public void putString(String placement, String id)
    {
        preferences.edit().putString(placement, id).apply();
    }

    public String getString(String placement)
    {

        // Returns an empty string when the key has never been stored.
        return preferences.getString(placement, "");

    }
}
