/*
 * Two-page pager for a cricket game: page 0 is the game itself, and page 1 shows its statistics,
 * built from the string argument given to the constructor. The adapter records the instance of
 * each page that the pager actually uses, so callers can reach both through the getters. The pages
 * are labelled with fixed English titles.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartelor.android_app.ui.fragments.cricket.CricketFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketStatisticsFragment;

public class CricketPagerAdapter extends FragmentStatePagerAdapter {

    public CricketFragment cricketFragment;
    public CricketStatisticsFragment statisticsFragment;
    /**
     * Passed unchanged to CricketStatisticsFragment.newInstance each time page 1 has to be
     * created.
     */
    public String statisticsArg;

    public CricketPagerAdapter(FragmentManager fm,
                               String statisticsArg) {
        super(fm);
        this.statisticsArg = statisticsArg;
    }

    public CricketFragment getCricketFragment() {
        return cricketFragment;
    }

    public CricketStatisticsFragment getCricketStatisticsFragment() {
        return statisticsFragment;
    }

    public void setCricketFragment(CricketFragment cricketFragment) {
        this.cricketFragment = cricketFragment;
    }

    public void setCricketStatisticsFragment(CricketStatisticsFragment statisticsFragment) {
        this.statisticsFragment = statisticsFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The game page takes no arguments; a new instance is made whenever the pager has
                // no saved one.
                return new CricketFragment();
            case 1:
                return CricketStatisticsFragment.newInstance(statisticsArg);
        }

        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reading the result of the base call also catches fragments restored from saved state,
        // which never pass through getItem.
        Object fragment = super.instantiateItem(container, position);
        if (position == 0)
            this.cricketFragment = (CricketFragment) fragment;
        else if (position == 1)
            this.statisticsFragment = (CricketStatisticsFragment) fragment;

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Game";
            case 1:
                return "Statistics";
        }

        return null;
    }
}
