/*
 * Shows the upgrade screen with three buttons: one opens a donation web page in a browser, one
 * starts the no-ads purchase through the inherited purchaseNoAds, and one opens a dialog that
 * sends an entered promo code to the Google Play redeem page. The buttons are wired to their
 * handlers by GetProActivity_ViewBinding, which ButterKnife.bind creates in onCreate. Each handler
 * first calls logCustom with an event key and a label.
 */
package com.gartelor.android_app.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;

import java.net.URLEncoder;

public class GetProActivity extends BaseActivity {
    public static final String TAG = "GetProActivity";

    public GetProActivity() {
        super(R.layout.content_get_pro, 15);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
        // The binding looks the three buttons up in the window and throws if one is missing, so
        // the layout has to be in place before this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnDonate)
    public void onDonate() {
        logCustom("getpro_donate", "Donate");
        Uri uri = Uri.parse("https://www.arrow-tally.example/donate.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @OnClick(R.id.btnGetProFeature1)
    public void onGetNoAds() {
        logCustom("getpro_start_purchase_no_ads", "Start NoAds purchase");
        purchaseNoAds();
    }

    @OnClick(R.id.btnRedeemCode)
    public void onRedeemCode() {
        logCustom("getpro_redeem_code", "Redeem Code");

        final EditText input  = new EditText(this);
        // getButton only returns the positive button once the dialog has been shown, so the chain
        // calls show() first; the button is kept final so the text watcher below can reach it.
        final Button okButton = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.redeem_promo_code))
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The typed code is URL-encoded into the query, so for example "AB C"
                        // becomes code=AB+C.
                        Uri uri = Uri.parse("https://play.google.com/redeem?code=" + URLEncoder.encode(input.getText().toString()));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show()
                .getButton(DialogInterface.BUTTON_POSITIVE);
        // Starts disabled because the input is empty; afterTextChanged enables it once the text
        // has at least one character and disables it again when the text is cleared.
        okButton.setEnabled(false);

        // only allow confirming once a code was entered
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                okButton.setEnabled(value.length() > 0);
            }
        });
    }
}
