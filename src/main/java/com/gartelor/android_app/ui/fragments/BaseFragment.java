/*
 * Gives fragments analytics helpers that forward each call to the hosting activity, which must be
 * a BaseActivity. Each helper first checks isAdded(), so a call made while the fragment is
 * detached is dropped instead of failing on a null activity.
 */
package com.gartelor.android_app.ui.fragments;

import android.os.Bundle;

import com.gartelor.android_app.ui.activities.BaseActivity;

public abstract class BaseFragment extends CastableFragment {

    public void logSelectContent(String id, String name, String contentType) {
        if (isAdded()) {
            ((BaseActivity) getActivity()).logSelectContent(id, name, contentType);
        }
    }

    public void logShare(String method, String contentType, String itemId) {
        if (isAdded()) {
            ((BaseActivity) getActivity()).logShare(method, contentType, itemId);
        }
    }

    public void logCustom(String eventName, String eventValue) {
        if (isAdded()) {
            ((BaseActivity) getActivity()).logCustom(eventName, eventValue);
        }
    }

    public void logCustom(String eventName, String eventId, Bundle params) {
        if (isAdded()) {
            ((BaseActivity) getActivity()).logCustom(eventName, eventId, params);
        }
    }

    public void logTutorialBegin() {
        if (isAdded()) {
            ((BaseActivity) getActivity()).logTutorialBegin();
        }
    }

    public void logTutorialComplete() {
        if (isAdded()) {
            ((BaseActivity) getActivity()).logTutorialComplete();
        }
    }

    /**
     * Reports the simple name as the screen name and the fully qualified name as the class. For
     * example, BaseFragment.class gives "BaseFragment" and
     * "com.gartelor.android_app.ui.fragments.BaseFragment".
     */
    public void setScreen(Class className) {
        if (isAdded()) {
            ((BaseActivity) getActivity()).setScreen(className.getSimpleName(), className.getName());
        }
    }

}
