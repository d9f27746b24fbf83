/*
 * Holds the ad layer's shared static state and helpers: the service URLs, the preference key
 * names, the single-entry appManageArrayList filled by AdsApiActivity's fetch, and the RateValue
 * counter used by rateDialog. getNextLoadAds and getNextAds walk the comma-separated rotation
 * stored under AdsType; the first only peeks, the second also advances AdsPosition. The remaining
 * helpers open or share a Play Store page, draw a random int and test connectivity.
 */
package com.example.howtocallforward.callforwardtrendingapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class callforwardAppUtils {

    private static final String TAG = "callforwardAppUtils";
    String CSV = "Google, Apple, Microsoft";
    public static boolean Unity_TestMode = false;
    /**
     * Call counter for rateDialog; being static, it is shared by every activity and starts again
     * at 0 with each new process.
     */
    public static int RateValue = 0;
    public static Activity adsCurrentAcitvity;
    public static final String adsManageUrl = "http://adserver.example/Ads/Services/app_services.php?app_id=";
    public static ArrayList<AppManage> appManageArrayList = new ArrayList<>();
    public static String halfUrl = "http://adserver.example/Ads/";

    public static String extraparameter = "extraparameter";
    public static String getStarted = "getStarted";


    public static String Priority = "Priority";
    public static String type = "type";
    public static String facebook = "facebook";
    public static String unity = "unity";
    public static int AdsPriority = -1;
    public static final String isRated = "isRated";
    static AdsPrefUtils prefUtils;


    /**
     * AdsType holds the comma-separated rotation, AdsPosition the next index into it, and
     * AdsTotalPosition its token count; AdsApiActivity always writes all three together.
     */
    public static final String AdsType = "AdsType";
    public static final String AdsPosition = "AdsPosition";
    public static final String AdsTotalPosition = "AdsTotalPosition";

    /**
     * True only when online, a parsed entry with a positive show_rate exists, and the isRated
     * preference is still 0; the prefUtils parameter hides the static field of the same name.
     */
    public static boolean isShowRate(Activity activity, AdsPrefUtils prefUtils) {

        if (isConnected(activity)) {
            if (appManageArrayList != null && appManageArrayList.size() > 0 && appManageArrayList.get(0).getFlags() != null &&
                    appManageArrayList.get(0).getFlags().getShow_rate() != null && appManageArrayList.get(0).getFlags().getShow_rate().getValue() > 0
                    && prefUtils.getInt(isRated, 0) == 0) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }

    }


    /**
     * Returns the type at AdsPosition and advances it, wrapping to token 0. For "f,u" with total
     * 2, position 0 gives f and stores 1, and position 1 gives u and stores 2. Then 2 is not below
     * 2, so f is returned and 1 stored, since token 0 was just used. A missing or empty rotation
     * returns f without touching the position.
     */
    public static String getNextAds(Activity activity) {
        AdsPrefUtils utils = new AdsPrefUtils(activity);
        String adsType = "";
        String ads = utils.getString(AdsType);

        if (ads != null && !ads.equals("")) {
            String[] arrayCSV = ads.split(",");
            if (arrayCSV != null && arrayCSV.length > 0) {

                if (utils.getInt(AdsPosition, 0) < utils.getInt(AdsTotalPosition, 0)) {
                    adsType = arrayCSV[utils.getInt(AdsPosition, 0)];
                    utils.putInt(AdsPosition, utils.getInt(AdsPosition, 0) + 1);
                } else {
                    adsType = arrayCSV[0];
                    utils.putInt(AdsPosition, 1);
                }

                Log.e(TAG, "getNextAds: " + adsType);
                return adsType;
            } else {
                return "f";
            }
        } else {
            return "f";
        }


    }

    /**
     * Makes the same choice as getNextAds without advancing, so it names the type the next
     * getNextAds call will return.
     */
    public static String getNextLoadAds(Activity activity) {
        AdsPrefUtils utils = new AdsPrefUtils(activity);
        String adsType = "";
        String ads = utils.getString(AdsType);

        if (ads != null && !ads.equals("")) {
            String[] arrayCSV = ads.split(",");
            if (arrayCSV != null && arrayCSV.length > 0) {

                if (utils.getInt(AdsPosition, 0) < utils.getInt(AdsTotalPosition, 0)) {
                    adsType = arrayCSV[utils.getInt(AdsPosition, 0)];
                } else {
                    adsType = arrayCSV[0];
                }

                Log.e(TAG, "getNextAds Load: " + adsType);
                return adsType;
            } else {
                return "f";
            }
        } else {
            return "f";
        }
    }


    /**
     * Opens the Play Store details page for package_name in the Play Store app only, in a new task
     * kept out of history; if that app is absent, startActivity throws ActivityNotFoundException.
     */
    public static void rateApp(Activity activity, String package_name) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + package_name));
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * The shared text is msg followed directly by the store link and a newline, so msg must supply
     * any separator; exceptions are caught and nothing is shown.
     */
    public static void shareApp(Activity activity, String package_name, String msg) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, msg + "https://play.google.com/store/apps/details?id=" + package_name + "\n");
            activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Returns 0 to value - 1 from a new Random; value must be positive or nextInt throws
     * IllegalArgumentException.
     */
    public static int getRandomNumber(int value) {
        Random rand = new Random();

        int rand_int1 = rand.nextInt(value);


        return rand_int1;
    }

    public static boolean isConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }
}
