package com.gartelor.android_app.ui.fragments;

/**
 * Base for game mode-specific statistics views.
 */
public abstract class GameModeStatisticsFragment extends BaseFragment {

    /**
     * Force the fragment to update its content to reflect potential changes in statistics data.
     */
    public abstract void update();

}
