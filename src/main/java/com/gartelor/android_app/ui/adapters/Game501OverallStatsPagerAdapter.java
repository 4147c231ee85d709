/*
 * Provides the three pages of one player's overall 501 statistics, a board, a graph and a text
 * page, each built from the single GamePlayer passed in. The pager asks getItem for a new fragment
 * but shows whatever instantiateItem returns; that object is cast to its page type and kept in a
 * field, so callers reach the live fragments through the getters. Page titles come from string
 * resources through the stored Context.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsTextFragment;

import java.util.Collections;

public class Game501OverallStatsPagerAdapter extends FragmentStatePagerAdapter
{
    public Game501StatsBoardFragment boardFragment;
    public Game501StatsGraphFragment graphFragment;
    public Game501StatsTextFragment textFragment;
    public GamePlayer gamePlayer;
    public Context context;

    public Game501OverallStatsPagerAdapter(FragmentManager fm, GamePlayer single, Context context) {
        super(fm);
        this.gamePlayer = single;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, getPageTitle and instantiateItem, which handle
        // positions 0 to 2.
        return 3;
    }

    @Override
    public Fragment getItem(int index) {

        switch (index) {

            case 0:
                return Game501StatsBoardFragment.newInstance(gamePlayer);

            case 1:
                return Game501StatsGraphFragment.newInstance(gamePlayer);

            case 2:
                // The text page takes a list, so the single player is wrapped in a one-element
                // list.
                return Game501StatsTextFragment.newInstance(Collections.singletonList(gamePlayer));

            default:
                // Error!
                Log.e("G501OvStatsPagAdap", "Error!");
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {

            case 0:
                return context.getString(R.string.pager_g501_overallstats_board); // Board

            case 1:
                return context.getString(R.string.pager_g501_overallstats_graph); // Graph

            case 2:
                return context.getString(R.string.pager_g501_overallstats_text); // Text

            default:
                return null; // Error!
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // After recreation this may be a fragment restored by the FragmentManager, for which
        // getItem is not called, so the fields are set here and not in getItem.
        Object object = super.instantiateItem(container, position);

        // destroyItem is not overridden, so a field keeps its last fragment after the pager drops
        // that page.
        if (position == 0) {
            boardFragment = (Game501StatsBoardFragment) object; // Don't cast item!
        } else if (position == 1) {
            graphFragment = (Game501StatsGraphFragment) object; // Don't cast item!
        } else if (position == 2) {
            textFragment = (Game501StatsTextFragment) object; // Don't cast item!
        }

        return object;
    }

    public Game501StatsBoardFragment getGame501StatsBoardFragment() {
        return boardFragment;
    }

    public Game501StatsGraphFragment getGame501StatsGraphFragment() {
        return graphFragment;
    }

    public Game501StatsTextFragment getGame501StatsTextFragment() {
        return textFragment;
    }

    /**
     * A fragment set here is replaced the next time instantiateItem runs for its position.
     */
    public void setGame501StatsBoardFragment(Game501StatsBoardFragment fragment) {
        boardFragment = fragment;
    }

    public void setGame501StatsGraphFragment(Game501StatsGraphFragment fragment) {
        graphFragment = fragment;
    }

    public void setGame501StatsTextFragment(Game501StatsTextFragment fragment) {
        textFragment = fragment;
    }
}
