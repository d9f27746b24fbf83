/*
 * Collects a 10-character forwarding number and opens the phone dialer pre-filled with the
 * unconditional call-forwarding code for it. onCreate sets fullscreen, inflates the layout and
 * loads the native banner, then init looks up the views and bindView wires the back arrow and the
 * activate button to onClick, so init must run before bindView. Nothing is dialled automatically;
 * the user still confirms in the dialer.
 */
package com.example.howtocallforward.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.howtocallforward.R;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;

/**
 * Extends AppCompatActivity directly, not BaseActivity, so AdsApiActivity's lifecycle code does
 * not run for this screen.
 */
public class AlwaysForwardActiveServiceActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AlwaysForwardActiveServ";
    private ImageView btnBack;
    private TextView toolbarTitle;
    private EditText forward_enter_number;
    private TextView call_active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_always_forward_active_service);
        callforward_Ads_manages.loadFacebookNativeBanner(this);
        init();
        bindView();

    }

    private void init() {
        btnBack = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);


        forward_enter_number = findViewById(R.id.forward_enter_number);
        call_active = findViewById(R.id.call_active);

    }

    private void bindView() {
        toolbarTitle.setText("Active Service");
        btnBack.setOnClickListener(this);
        call_active.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack: {
                onBackPressed();
                break;
            }
            case R.id.call_active: {
                activeCall();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Any text of exactly 10 characters passes, because the check looks only at length and not at
     * whether the characters are digits. Nine or eleven characters only show a toast.
     */
    public void activeCall() {

        String getnumber = forward_enter_number.getText().toString();
        if (getnumber.length() != 10) {

            Toast.makeText(getApplicationContext(), "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else {
            // USSD code for unconditional call forwarding
            String ussd = "**21*" + getnumber + Uri.encode("#");
            // For input 9876543210 the data becomes tel:**21*9876543210%23. The hash is sent
            // encoded as %23 because a bare # would start the URI fragment and be dropped from the
            // number. ACTION_DIAL only fills in the dialer and needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            startActivity(intent);

        }

    }



}
