/*
 * Collects a 10-character number and opens the dialer pre-filled with the
 * call-forwarding-when-busy code. It extends BaseActivity, so AdsApiActivity's lifecycle runs
 * first. After that, onCreate inflates the layout and loads the banner, init finds the views, and
 * bindView wires back and activate to onClick.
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

import com.example.howtocallforward.R;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;

public class WhenBusyActiveServiceActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "WhenBusyActiveServiceAc";
    private ImageView btnBack;
    private TextView toolbarTitle;
    private EditText forward_enter_number;
    private TextView call_active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_when_busy_active_service);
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
     * Only the length is checked: exactly 10 characters of any kind pass. Anything else shows a
     * toast and opens nothing.
     */
    public void activeCall() {

        String getnumber = forward_enter_number.getText().toString();
        if (getnumber.length() != 10) {
            Toast.makeText(getApplicationContext(), "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
        }
        else {
            // USSD code for call forwarding when busy
            String ussd = "**67*" + getnumber + Uri.encode("#");
            // With input 9876543210 the dialer receives tel:**67*9876543210%23. Encoding # as %23
            // keeps it in the number instead of turning it into a URI fragment. The user still has
            // to press call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            startActivity(intent);


        }


    }


}
