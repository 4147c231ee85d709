/*
 * Supplies three statistics pages (board, graph and text) for one player to a ViewPager, each
 * built from the same GamePlayer. As a FragmentStatePagerAdapter, it can drop pages that scroll
 * away and later create them again through getItem. The fields therefore hold whatever instance
 * instantiateItem last returned for each position, and the setters let callers replace those
 * references directly.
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
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsTextFragment;

public class RtcOverallStatsPagerAdapter extends FragmentStatePagerAdapter {

    public GamePlayer player;
    public Context context;

    public RtcStatsBoardFragment boardFragment;
    public RtcStatsGraphFragment graphFragment;
    public RtcStatsTextFragment textFragment;

    /**
     * player is passed to every page's newInstance; context is used only to resolve titles.
     */
    public RtcOverallStatsPagerAdapter(FragmentManager mgr, GamePlayer player, Context context) {
        super(mgr);

        this.player = player;
        this.context = context;
    }

    @Override
    public int getCount() {
        return(3);
    }

    @Override
    public Fragment getItem(int position) {

        // getCount limits paging to positions 0 to 2, so the logged default branch is reached only
        // if a caller passes some other position.
        switch(position) {
            case 0:
                return RtcStatsBoardFragment.newInstance(player);
            case 1:
                return RtcStatsGraphFragment.newInstance(player);
            case 2:
                return RtcStatsTextFragment.newInstance(player);
            default:
                Log.e("RtcStatsPagAdap", "Error!");
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // super.instantiateItem returns the fragment already held for the position if there is
        // one; otherwise it returns a new one from getItem with any saved state applied. Recording
        // the result here covers both cases, which getItem alone would miss.
        final Object ret = super.instantiateItem(container, position);

        switch (position) {
            case 0:
                boardFragment = (RtcStatsBoardFragment) ret;
                break;
            case 1:
                graphFragment = (RtcStatsGraphFragment) ret;
                break;
            case 2:
                textFragment = (RtcStatsTextFragment) ret;
                break;
        }
        return ret;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are string resources; positions outside 0 to 2 get null.
        switch(position) {
            case 0:
                return context.getString(R.string.pager_rtc_overall_stats_board);
            case 1:
                return context.getString(R.string.pager_rtc_overall_stats_graph);
            case 2:
                return context.getString(R.string.pager_rtc_overall_stats_text);
        }
        return null;
    }

    /**
     * Returns null until position 0 has been instantiated or the setter has been called.
     */
    public RtcStatsBoardFragment getRtcStatsBoardFragment() {
        return boardFragment;
    }

    public void setRtcStatsBoardFragment(RtcStatsBoardFragment boardFragment) {
        this.boardFragment = boardFragment;
    }

    public RtcStatsGraphFragment getRtcStatsGraphFragment() {
        return graphFragment;
    }

    public void setRtcStatsGraphFragment(RtcStatsGraphFragment graphFragment) {
        this.graphFragment = graphFragment;
    }

    public RtcStatsTextFragment getRtcStatsTextFragment() {
        return textFragment;
    }

    public void setRtcStatsTextFragment(RtcStatsTextFragment textFragment) {
        this.textFragment = textFragment;
    }
}
