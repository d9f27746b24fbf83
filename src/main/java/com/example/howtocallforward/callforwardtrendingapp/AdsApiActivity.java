/*
 * Bootstraps the app's ad layer and shows its ad-related dialogs. getAppManageData starts the
 * Audience Network and Unity Ads SDKs and writes a default one-entry ad rotation to preferences.
 * It then runs getPrivateAdsDialog, which downloads this package's ad-management JSON, parses it
 * into one AppManage in callforwardAppUtils.appManageArrayList, copies several flags into
 * preferences, and broadcasts on success. viraniPrefUtils is created in onCreate, so
 * getAppManageData and the dialogs must only be used after onCreate. adsDialog shows a popup house
 * ad, rateDialog shows a rate prompt every show_rate calls, and exitApp offers close, dismiss or
 * rate.
 */
package com.example.howtocallforward.callforwardtrendingapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.howtocallforward.R;
import com.example.howtocallforward.activity.MainActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.loopj.android.http.HttpGet;
import com.unity3d.ads.UnityAds;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsApiActivity extends AppCompatActivity {


    private static final String TAG = "AdsApiActivity";
    /**
     * Preference helper used by the parsing task and the dialogs; it stays null until onCreate
     * runs, so setDefaultAds, the background parse and the five-star button all depend on onCreate
     * having completed first.
     */
    public AdsPrefUtils viraniPrefUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viraniPrefUtils = new AdsPrefUtils(this);


    }


    /**
     * The SDKs are initialised and the Unity listener added before any preloading. setDefaultAds
     * runs before the fetch starts, so until a reply is parsed the stored rotation is the single
     * entry f. The fetch runs asynchronously, so this method returns before appManageArrayList is
     * refilled; the USER_ACTION broadcast marks when the data is ready.
     */
    public void getAppManageData() {
        AudienceNetworkAds.initialize(this);
        callforward_Ads_manages.UnityAdsListener listener = new callforward_Ads_manages.UnityAdsListener();
        UnityAds.initialize(this, getResources().getString(R.string.unityGameID), callforwardAppUtils.Unity_TestMode);
        UnityAds.addListener(listener);
        setDefaultAds();
        callforward_Ads_manages.preloadNextTurnAds(this);
        new getPrivateAdsDialog().execute();
    }

    /**
     * Resets the rotation to the lone type f at position 0 of 1. Traced through getNextAds: the
     * first call sees 0 < 1, returns f and stores 1; the next sees 1 < 1 false, returns token 0, f
     * again, and stores 1, so every call yields f.
     */
    public void setDefaultAds() {
        viraniPrefUtils.putString(callforwardAppUtils.AdsType, "f");
        viraniPrefUtils.putInt(callforwardAppUtils.AdsPosition, 0);
        viraniPrefUtils.putInt(callforwardAppUtils.AdsTotalPosition, 1);
    }

    /**
     * Background fetch and parse of the ad-management reply. All work happens in doInBackground,
     * and onPreExecute and onPostExecute only call super, so completion is signalled by the
     * broadcast after a successful parse. An AsyncTask instance can execute only once, so each
     * fetch needs a new getPrivateAdsDialog.
     */
    public class getPrivateAdsDialog extends AsyncTask<String, Void, Void> {
        String Content;

        HttpClient Client = HttpClientBuilder.create().build();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                // The request is the base service URL with this app's package name appended as the
                // app_id query value.
                HttpGet get = new HttpGet(callforwardAppUtils.adsManageUrl + getPackageName());
                BasicResponseHandler responseHandler = new BasicResponseHandler();
                // BasicResponseHandler returns the body as a string and throws
                // HttpResponseException, a ClientProtocolException, for statuses of 300 and above.
                // Either that or an IOException skips everything below, leaving appManageArrayList
                // untouched and sending no broadcast.
                Content = Client.execute(get, responseHandler);

                // The shared list is replaced before parsing, so readers such as isShowRate see it
                // empty until the add below; a JSONException anywhere in the parse leaves it empty
                // and skips the broadcast.
                callforwardAppUtils.appManageArrayList = new ArrayList();
                try {
                    JSONObject jsonObjectParent = new JSONObject(Content);
                    AppManage apps = new AppManage();

                    // Sections are read with optJSONObject and skipped when absent. Inside a
                    // present section, fields are read with getString or getInt, so one missing or
                    // mistyped field throws JSONException and abandons the whole reply.
                    JSONObject objAppDetails = jsonObjectParent.optJSONObject("App_Details");
                    if (objAppDetails != null) {
                        App_Details app_details = new App_Details();
                        app_details.setApp_id(objAppDetails.getString("app_id"));
                        app_details.setApp_name(objAppDetails.getString("app_name"));

                        apps.setApp_Details(app_details);
                    }

                    // flags is attached to apps only when a Flags object exists; without it
                    // getFlags stays null, no flag preferences are written, and the defaults from
                    // getAppManageData remain.
                    JSONObject objFlags = jsonObjectParent.optJSONObject("Flags");
                    Flags flags = new Flags();
                    if (objFlags != null) {

                        JSONObject ads_priority = objFlags.optJSONObject("ads_priority");
                        if (ads_priority != null) {
                            Ads_priority priority = new Ads_priority();
                            priority.setSummary(ads_priority.getString("Summary"));
                            priority.setValue(ads_priority.getInt("value"));
                            flags.setAds_priority(priority);
                            viraniPrefUtils.putInt(callforwardAppUtils.Priority, priority.getValue());
                        }


                        JSONObject ads_type = objFlags.optJSONObject("ads_type");
                        if (ads_type != null) {
                            Ads_type type = new Ads_type();
                            type.setSummary(ads_type.getString("Summary"));
                            type.setValue(ads_type.getInt("value"));
                            flags.setAds_type(type);
                            // The ads_type value is saved under the key named by extraparameter,
                            // not under the type key.
                            viraniPrefUtils.putInt(callforwardAppUtils.extraparameter, type.getValue());
                        }

                        // show_rate is kept only in the model; isShowRate and rateDialog read it
                        // from appManageArrayList rather than from preferences.
                        JSONObject show_rate = objFlags.optJSONObject("show_rate");
                        if (show_rate != null) {
                            Show_rate rate = new Show_rate();
                            rate.setSummary(show_rate.getString("Summary"));
                            rate.setValue(show_rate.getInt("value"));
                            flags.setShow_rate(rate);
                        }

                        JSONObject get_started = objFlags.optJSONObject("get_started");
                        if (get_started != null) {
                            Get_started started = new Get_started();
                            started.setSummary(get_started.getString("Summary"));
                            started.setValue(get_started.getInt("value"));
                            flags.setGet_started(started);
                            viraniPrefUtils.putInt(callforwardAppUtils.getStarted, started.getValue());
                        }

                        // A present ads_sequence replaces the rotation: for value "f,u,f" the
                        // string is saved as is, the position reset to 0 and the total set to 3. A
                        // missing section, an empty value, or a value with no tokens falls back to
                        // setDefaultAds.
                        JSONObject ads_sequence = objFlags.optJSONObject("ads_sequence");
                        if (ads_sequence != null) {
                            Ads_sequence sequence = new Ads_sequence();
                            sequence.setSummary(ads_sequence.getString("Summary"));
                            sequence.setValue(ads_sequence.getString("value"));
                            flags.setAds_sequence(sequence);

                            if (sequence.getValue() != null && !sequence.getValue().equals("")) {
                                // split drops trailing empty strings, so a value of only commas
                                // such as ",," yields zero tokens and takes the default branch.
                                // Tokens are not trimmed, so for "f, u" getNextAds later returns "
                                // u".
                                String[] arrayCSV = sequence.getValue().split(",");
                                if (arrayCSV != null && arrayCSV.length > 0) {
                                    viraniPrefUtils.putString(callforwardAppUtils.AdsType, sequence.getValue());
                                    viraniPrefUtils.putInt(callforwardAppUtils.AdsPosition, 0);
                                    viraniPrefUtils.putInt(callforwardAppUtils.AdsTotalPosition, arrayCSV.length);
                                } else {
                                    setDefaultAds();
                                }
                            } else {
                                setDefaultAds();
                            }
                        } else {
                            setDefaultAds();
                        }


                        apps.setFlags(flags);
                    }


                    // Each popup entry must carry all six keys, with is_redirect as an integer;
                    // the list keeps server order and may be empty.
                    JSONArray objPopup_Ads = jsonObjectParent.optJSONArray("Popup_Ads");
                    if (objPopup_Ads != null) {
                        ArrayList<Popup_Ads> mPopup_Ads = new ArrayList<>();
                        for (int i = 0; i < objPopup_Ads.length(); i++) {
                            JSONObject jsonObject1 = objPopup_Ads.getJSONObject(i);
                            Popup_Ads ads = new Popup_Ads();
                            ads.setApp_id(jsonObject1.getString("app_id"));
                            ads.setApp_name(jsonObject1.getString("app_name"));
                            ads.setApp_description(jsonObject1.getString("app_description"));
                            ads.setApp_icon(jsonObject1.getString("app_icon"));
                            ads.setAds_image(jsonObject1.getString("ads_image"));
                            ads.setIs_redirect(jsonObject1.getInt("is_redirect"));
                            mPopup_Ads.add(ads);
                        }
                        apps.setPopup_Ads(mPopup_Ads);
                    }


                    JSONArray objTrending_Apps = jsonObjectParent.optJSONArray("Trending_Apps");
                    if (objTrending_Apps != null) {
                        ArrayList<Trending_Apps> mTrending_Apps = new ArrayList<>();
                        for (int i = 0; i < objTrending_Apps.length(); i++) {
                            JSONObject jsonObject1 = objTrending_Apps.getJSONObject(i);
                            Trending_Apps ads = new Trending_Apps();
                            ads.setApp_id(jsonObject1.getString("app_id"));
                            ads.setApp_name(jsonObject1.getString("app_name"));
                            ads.setApp_description(jsonObject1.getString("app_description"));
                            ads.setApp_icon(jsonObject1.getString("app_icon"));
                            mTrending_Apps.add(ads);
                        }
                        apps.setTrending_Apps(mTrending_Apps);
                    }


                    // Each fetch adds exactly one AppManage, which is why readers take get(0).
                    callforwardAppUtils.appManageArrayList.add(apps);
                    Log.e(TAG, "doInBackground:Complate Ads Responce ");
                    // The action is the package name plus ".USER_ACTION"; it is sent only after a
                    // full successful parse, so receivers can read appManageArrayList from then
                    // on.
                    Intent intent = new Intent(getPackageName() + ".USER_ACTION");
                    sendBroadcast(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Shows one popup house ad in a dialog that back presses and outside taps cannot close.
     * btnFree and the whole mainView both open the Play Store page for the ad's app_id and then
     * dismiss; btnNoThanks only dismisses. ads must not be null, since its name, description and
     * redirect flag are read without a check.
     */
    public void adsDialog(Popup_Ads ads) {
        Log.e(TAG, "adsDialog: ");
        Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ads_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnFree = dialog.findViewById(R.id.btnFree);
        ImageView imgLogo = dialog.findViewById(R.id.imgLogo);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
        TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        TextView btnInstall = dialog.findViewById(R.id.btnInstall);
        TextView btnNoThanks = dialog.findViewById(R.id.btnNoThanks);
        LinearLayout mainView = dialog.findViewById(R.id.mainView);
        String url = "";
        // The image is the app icon if set, otherwise the ad image, each prefixed with halfUrl.
        // For example, icon "i.png" gives halfUrl + "i.png", and an empty icon with ads_image
        // "b.jpg" gives halfUrl + "b.jpg". With neither, Glide gets an empty string.
        if (ads != null && ads.getApp_icon() != null && !ads.getApp_icon().equals("")) {
            url = callforwardAppUtils.halfUrl + ads.getApp_icon();
        } else if (ads != null && ads.getAds_image() != null && !ads.getAds_image().equals("")) {
            url = callforwardAppUtils.halfUrl + ads.getAds_image();
        }
        Glide.with(this).load(url).into(imgLogo);
        txtTitle.setText(ads.getApp_name());
        txtDescription.setText(ads.getApp_description());

        // With is_redirect 1 the No Thanks button is removed, and since the dialog is not
        // cancelable the only way out is btnFree or mainView, both of which open the store.
        if (ads.getIs_redirect() == 1) {
            btnNoThanks.setVisibility(View.GONE);
        } else {
            btnNoThanks.setVisibility(View.VISIBLE);
        }
        btnFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callforwardAppUtils.rateApp(AdsApiActivity.this, ads.getApp_id());
                dialog.dismiss();
            }
        });

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callforwardAppUtils.rateApp(AdsApiActivity.this, ads.getApp_id());
                dialog.dismiss();
            }
        });

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds a rate prompt and shows it only on every show_rate-th call, counted in the static
     * RateValue. It reads appManageArrayList.get(0).getFlags().getShow_rate(), so the list must
     * hold a parsed entry with flags and show_rate. isShowRate tests exactly that, plus
     * connectivity, a positive value and the isRated preference.
     */
    public void rateDialog() {
        Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.rateapp_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
        Button btn5StareRate = dialog.findViewById(R.id.btn5StareRate);
        Button btnNoThanks = dialog.findViewById(R.id.btnNoThanks);
        ratingbar.setNumStars(5);
        btn5StareRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callforwardAppUtils.rateApp(AdsApiActivity.this, getPackageName());
                // isRated is set only by the five-star button, which makes isShowRate return false
                // from then on; No Thanks leaves it 0, so the prompt can return.
                viraniPrefUtils.putInt(callforwardAppUtils.isRated, 1);
                dialog.dismiss();
            }
        });

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Show only once the call count reaches the server's show_rate value
        callforwardAppUtils.RateValue++;
        // With show_rate 3, calls one and two raise RateValue to 1 and 2 and show nothing; call
        // three reaches 3, resets it to 0 and shows. A value of 0 or less shows on every call.
        if (callforwardAppUtils.RateValue >= callforwardAppUtils.appManageArrayList.get(0).getFlags().getShow_rate().getValue()) {
            callforwardAppUtils.RateValue = 0;
            dialog.show();
        }


    }


    /**
     * Exit confirmation: closeapp dismisses, then finishes the static MainActivity instance when
     * it is set, and then this activity. IV_Close only dismisses, and btnRate opens this app's
     * store page while leaving the dialog open.
     */
    public void exitApp() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_app);


        TextView btnRate = dialog.findViewById(R.id.btnRate);
        TextView closeapp = dialog.findViewById(R.id.closeapp);
        ImageView IV_Close = dialog.findViewById(R.id.IV_Close);


        closeapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.finish();
                }
                finish();
            }
        });

        IV_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callforwardAppUtils.rateApp(AdsApiActivity.this, getPackageName());
            }
        });


        dialog.show();
    }


}
