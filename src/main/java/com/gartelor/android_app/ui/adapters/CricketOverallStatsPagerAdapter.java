/*
 * Supplies the three pages of one player's cricket statistics: a board view, a graph and a text
 * summary, each built from the same GamePlayer. getItem creates the fragment for a position, and
 * instantiateItem records the instance the pager really uses in the matching field. getPageTitle
 * reads each title from string resources. Positions 0, 1 and 2 map to board, graph and text in
 * every method, so these orders must be kept in step.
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
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsTextFragment;

public class CricketOverallStatsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These three fields are filled as pages are instantiated or through the setters, and stay
     * null for pages not yet created.
     */
    public CricketStatsBoardFragment boardFragment;
    public CricketStatsGraphFragment graphFragment;
    public CricketStatsTextFragment textFragment;
    public GamePlayer gamePlayer;
    public Context context;

    public CricketOverallStatsPagerAdapter(FragmentManager fm,
                                           GamePlayer gamePlayer,
                                           Context context) {
        super(fm);
        this.gamePlayer = gamePlayer;
        this.context = context;
    }

    public CricketStatsBoardFragment getCricketStatsBoardFragment() {
        return boardFragment;
    }

    public CricketStatsGraphFragment getCricketStatsGraphFragment() {
        return graphFragment;
    }

    public CricketStatsTextFragment getCricketStatsTextFragment() {
        return textFragment;
    }

    public void setCricketStatsBoardFragment(CricketStatsBoardFragment boardFragment) {
        this.boardFragment = boardFragment;
    }

    public void setCricketStatsGraphFragment(CricketStatsGraphFragment graphFragment) {
        this.graphFragment = graphFragment;
    }

    public void setCricketStatsTextFragment(CricketStatsTextFragment textFragment) {
        this.textFragment = textFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment is given the same player; positions outside 0 to 2 log an error and return
        // null.
        switch (position) {
            case 0:
                return CricketStatsBoardFragment.newInstance(this.gamePlayer);
            case 1:
                return CricketStatsGraphFragment.newInstance(this.gamePlayer);
            case 2:
                return CricketStatsTextFragment.newInstance(this.gamePlayer);
        }


        Log.e("G501OvStatsPagAdap", "Error!");
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment restored from saved state without calling
        // getItem, so the cast and store happen here to keep the fields pointing at the instances
        // in use.
        Object fragment = super.instantiateItem(container, position);
        if (position == 0)
            boardFragment = (CricketStatsBoardFragment) fragment;
        else if (position == 1)
            graphFragment = (CricketStatsGraphFragment) fragment;
        else if (position == 2)
            textFragment = (CricketStatsTextFragment) fragment;

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same position order as getItem.
        switch (position) {
            case 0:
                return context.getString(R.string.pager_cricket_overall_stats_board);
            case 1:
                return context.getString(R.string.pager_cricket_overall_stats_graph);
            case 2:
                return context.getString(R.string.pager_cricket_overall_stats_text);
        }

        return null;
    }
}
