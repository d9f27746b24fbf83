/*
 * Shared base for screens that need AdsApiActivity's behaviour, plus a static helper that opens a
 * URL in whatever app handles ACTION_VIEW.
 */
package com.example.howtocallforward.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.howtocallforward.callforwardtrendingapp.AdsApiActivity;

public class BaseActivity extends AdsApiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static void moreApp(Activity mActivity, String MoreAppUrl) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(MoreAppUrl));
        try {
            // FLAG_ACTIVITY_NEW_TASK starts the target in its own task. If no activity matches,
            // ActivityNotFoundException falls through to the retry below.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // The retry sends the same URL without the extra flag. When no app handles it either,
            // nothing opens.
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MoreAppUrl)));
            } catch (ActivityNotFoundException retryFailed) {
                retryFailed.printStackTrace();
            }
        }
    }
}
