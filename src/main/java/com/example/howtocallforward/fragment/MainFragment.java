/*
 * Serves as a start screen whose two buttons each store a target screen name in the shared static
 * Constant.IdentifyActivity and then call the ad manager's showFullscreen. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, reads that stored name when a matching
 * broadcast arrives. It opens the named activity and clears the name, so one click leads to at
 * most one screen.
 */
package com.example.howtocallforward.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.howtocallforward.R;
import com.example.howtocallforward.activity.HomeActivity;
import com.example.howtocallforward.activity.PrivacyPolicy;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;
import com.example.howtocallforward.utils.Constant;

public class MainFragment extends Fragment {


    private ImageView get_started;
    private TextView privacy_policy;


    // Opens the screen chosen before the fullscreen ad was shown
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each branch resets the name to an empty string so a later broadcast without a new
            // click opens nothing. Any other value, including the initial "IdentifyActivity",
            // matches neither branch.
            if (Constant.IdentifyActivity.equals("PrivacyPolicy")) {
                Intent intent1 = new Intent(getActivity(), PrivacyPolicy.class);
                startActivity(intent1);
                Constant.IdentifyActivity = "";
            } else if (Constant.IdentifyActivity.equals("HomeActivity")) {
                Intent intent1 = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent1);
                Constant.IdentifyActivity = "";
            }
        }
    };


    public MainFragment() {
        // Required empty public constructor
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering removes this receiver from both filters added in onCreate.
        getContext().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both filters share one receiver, so the screen opened depends only on the stored name,
        // not on which of the two actions arrived.
        getContext().registerReceiver(broadcastReceiver, new IntentFilter(getContext().getPackageName() + ".HomeActivity"));
        getContext().registerReceiver(broadcastReceiver, new IntentFilter(getContext().getPackageName() + ".PrivacyPolicy"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, container, false);

        get_started = view.findViewById(R.id.get_started);
        privacy_policy = view.findViewById(R.id.privacy_policy);

        get_started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This string must match the one compared in onReceive.
                Constant.IdentifyActivity = "HomeActivity";
                callforward_Ads_manages.showFullscreen(getActivity());
            }
        });

        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.IdentifyActivity = "PrivacyPolicy";
                callforward_Ads_manages.showFullscreen(getActivity());
            }
        });

        return view;
    }
}
