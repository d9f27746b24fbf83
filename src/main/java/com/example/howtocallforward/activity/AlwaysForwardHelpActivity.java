/*
 * Shows a static help screen titled "How To Use" with a back arrow. onCreate sets fullscreen,
 * inflates the layout and loads the native banner, then init finds the toolbar views, sets the
 * title and wires the arrow.
 */
package com.example.howtocallforward.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.howtocallforward.R;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;

public class AlwaysForwardHelpActivity extends AppCompatActivity {

    private static final String TAG = "AlwaysForwardHelpActivi";
    private ImageView btnBack;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_always_forward_help);
        callforward_Ads_manages.loadFacebookNativeBanner(this);
        init();

    }

    private void init() {
        btnBack = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);

        toolbarTitle.setText("How To Use");

        // The arrow calls the activity's own onBackPressed, so it closes this screen the same way
        // the system back key does.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlwaysForwardHelpActivity.this.onBackPressed();
            }
        });

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
