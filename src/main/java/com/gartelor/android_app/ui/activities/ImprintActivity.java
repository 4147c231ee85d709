/*
 * Shows the imprint layout as a BaseActivity screen; apart from that it only requests injection
 * after super.onCreate.
 */
package com.gartelor.android_app.ui.activities;

import android.os.Bundle;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;

/**
 * Shows the imprint, a static text.
 */
public class ImprintActivity extends BaseActivity {
    public static final String TAG = "ImprintActivity";

    public ImprintActivity() {
        // Passes the layout to inflate and a navigation item id.
        super(R.layout.content_imprint, 9);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
    }
}
