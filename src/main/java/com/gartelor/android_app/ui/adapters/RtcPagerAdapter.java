/*
 * Supplies the two round-the-clock pages, the game and its statistics, to a ViewPager and records
 * the fragment instance shown at each position. getItem builds fresh fragments and passes
 * statisticsArgument only to the statistics page. instantiateItem captures the instance actually
 * used, including one the adapter already held, and the getters return null until that happens.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartelor.android_app.ui.fragments.rtc.RtcFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcStatisticsFragment;

public class RtcPagerAdapter extends FragmentStatePagerAdapter {
    public RtcFragment rtcFragment;
    public RtcStatisticsFragment rtcStatisticsFragment;
    public String statisticsArgument;

    public RtcPagerAdapter(FragmentManager mgr, String statisticsArgument) {
        super(mgr);

        this.statisticsArgument = statisticsArgument;
    }

    @Override
    public int getCount() {
        return(2);
    }

    @Override
    public Fragment getItem(int position) {

        // The position order here must match the casts in instantiateItem and the titles below, or
        // a cast fails.
        switch(position) {
            case 0:
                return new RtcFragment();
            case 1:
                return RtcStatisticsFragment.newInstance(statisticsArgument);
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object ret = super.instantiateItem(container, position);

        // keep references to the instantiated fragments
        switch (position) {
            case 0:
                rtcFragment = (RtcFragment) ret;
                break;
            case 1:
                rtcStatisticsFragment = (RtcStatisticsFragment) ret;
                break;
        }
        return ret;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are literal strings; any other position gets null.
        switch(position) {
            case 0:
                return "Game";
            case 1:
                return "Statistics";
        }
        return null;
    }

    public RtcFragment getRtcFragment() {
        return rtcFragment;
    }

    /**
     * Setters overwrite the recorded references directly, and a later instantiateItem for the same
     * position replaces them again.
     */
    public void setRtcFragment(RtcFragment rtcFragment) {
        this.rtcFragment = rtcFragment;
    }

    public RtcStatisticsFragment getRtcStatisticsFragment() {
        return rtcStatisticsFragment;
    }

    public void setRtcStatisticsFragment(RtcStatisticsFragment rtcStatisticsFragment) {
        this.rtcStatisticsFragment = rtcStatisticsFragment;
    }
}
