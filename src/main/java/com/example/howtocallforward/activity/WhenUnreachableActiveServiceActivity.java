/*
 * Reads a number from a text field and, when it has exactly ten characters, opens the phone dialer
 * with a call-forwarding code built around it. onCreate sets fullscreen and loads a native banner
 * ad. It then runs init before bindView, because bindView uses the views that init finds. Tapping
 * call_active runs activeCall, and the back arrow goes to onBackPressed.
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

public class WhenUnreachableActiveServiceActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "WhenUnreachableActiveSe";
    private ImageView btnBack;
    private TextView toolbarTitle,call_active;
    /**
     * The typed number, read fresh on every tap by activeCall.
     */
    private EditText forward_enter_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_when_unreachable_active_service);

        callforward_Ads_manages.loadFacebookNativeBanner(WhenUnreachableActiveServiceActivity.this);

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
            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.call_active:
                activeCall();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void activeCall() {
        // Only the length is tested. Any count other than ten, including an empty field, shows the
        // toast and dials nothing.
        String getCallCode = forward_enter_number.getText().toString();

        if (getCallCode.length() != 10) {
            Toast.makeText(getApplicationContext(), "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else {
            // Uri.encode gives "%23" for "#". For example, 9876543210 becomes
            // "**62*9876543210%23", so the hash survives Uri.parse instead of starting a fragment.
            String call = "**62*" + getCallCode + Uri.encode("#");
            // ACTION_DIAL just pre-fills the dialer, and the user must still press call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + call));
            startActivity(callIntent);
        }
    }
}
