package com.example.howtocallforward.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.howtocallforward.R;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;

/**
 * A Stop Service or Status screen: the Active Service screen without the number field. Its one
 * button hands the dialer the GSM code of the screen's forwarding condition.
 */
public abstract class ServiceCodeActivity extends BaseActivity implements View.OnClickListener {

    private final String title;
    private final String code;
    private ImageView btnBack;
    private TextView toolbarTitle, call_service;

    protected ServiceCodeActivity(String title, String code) {
        this.title = title;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_service_code);
        callforward_Ads_manages.loadFacebookNativeBanner(this);
        init();
        bindView();
    }

    private void init() {
        btnBack = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        call_service = findViewById(R.id.call_service);
    }

    private void bindView() {
        toolbarTitle.setText(title);
        call_service.setText("Dial " + code);
        btnBack.setOnClickListener(this);
        call_service.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.call_service:
                dialCode();
                break;
        }
    }

    public void dialCode() {
        // As on the Active Service screens, each # is encoded so the tel: URI does not cut it off
        // as a fragment, and ACTION_DIAL only fills in the dialer.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + Uri.encode(code)));
        startActivity(intent);
    }
}
