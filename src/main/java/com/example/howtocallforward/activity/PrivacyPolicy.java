/*
 * Shows the activity_privacy_policy layout full screen, labels its toolbar, and makes the
 * toolbar's back icon do what the system back key does.
 */
package com.example.howtocallforward.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.howtocallforward.R;

/**
 * Static screen with the app's privacy policy and a back button.
 */
public class PrivacyPolicy extends AppCompatActivity {

    private static final String TAG = "PrivacyPolicy";
    private ImageView btnBack;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window, as the app's other screens do.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);
        init();
    }

    /**
     * Must run after setContentView, because before that findViewById returns null and the setText
     * below would throw.
     */
    private void init() {
        btnBack = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);

        toolbarTitle.setText("Privacy Policy");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's normal back handling, which by default finishes this screen.
                PrivacyPolicy.this.onBackPressed();
            }
        });
    }
}
