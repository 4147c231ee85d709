package com.gartelor.android_app.ui.fragments;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A fragment, that can be used as a "normal" fragment or inside of a presentation context.
 */
public class CastableFragment extends DialogFragment {

    /**
     * Set when the fragment is driven by hand inside a presentation, where it has no activity of
     * its own.
     */
    public Context context;

    public Application application;

    /**
     * Inside a presentation there is no host whose child fragments could be created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (application == null) {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public Context getContext() {
        // Falls back to the framework context when none was injected, so ordinary hosting keeps
        // working.
        if (context == null) {
            return super.getContext();
        }
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Application getApplication() {
        // Null unless setApplication was called; callers use null to mean "hosted normally by an
        // activity".
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

}
