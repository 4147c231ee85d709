/*
 * Page adapter for a one-page pager that compares X01 statistics of several players. The single
 * page is a Game501StatsTextFragment created from the player list and titled from a string
 * resource. instantiateItem keeps a reference to whichever instance the pager actually shows, so
 * callers can reach it through getGame501StatsTextFragment.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsTextFragment;

import java.util.List;

public class CompareX01StatsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds null until instantiateItem runs for page 0 or the setter is called.
     */
    public Game501StatsTextFragment game501StatsTextFragment;

    public List<GamePlayer> gamePlayers;
    public Context context;

    public CompareX01StatsPagerAdapter(FragmentManager fm,
                                       List<GamePlayer> gamePlayers,
                                       Context context) {
        super(fm);
        this.gamePlayers = gamePlayers;
        this.context = context;
    }

    public Game501StatsTextFragment getGame501StatsTextFragment() {
        return game501StatsTextFragment;
    }

    public void setGame501StatsTextFragment(Game501StatsTextFragment game501StatsTextFragment) {
        this.game501StatsTextFragment = game501StatsTextFragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a new fragment; only position 0 exists, matching
        // getCount.
        switch (position) {
            case 0:
                return Game501StatsTextFragment.newInstance(gamePlayers);
        }


        Log.e("G501OvStatsPagAdap", "Error!");
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment restored from saved state without calling getItem,
        // so the reference is taken here rather than in getItem.
        Object fragment = super.instantiateItem(container, position);
        switch (position) {
            case 0:
                game501StatsTextFragment = (Game501StatsTextFragment) fragment;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.pager_g501_overallstats_text);
        }

        return null;
    }
}
