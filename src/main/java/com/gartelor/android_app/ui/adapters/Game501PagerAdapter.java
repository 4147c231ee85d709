/*
 * Provides the two pages of a running 501 game, the game itself and the statistics for the given
 * game id. The fragment actually shown at each position is kept in a field exposed by the getters;
 * the fields are filled from instantiateItem, which also sees fragments restored by the
 * FragmentManager.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartelor.android_app.ui.fragments.game_501.Game501Fragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501StatisticsFragment;

public class Game501PagerAdapter extends FragmentStatePagerAdapter {
    public Game501Fragment   game501Fragment;
    public Game501StatisticsFragment statisticsFragment;
    public String gameId;

    public Game501PagerAdapter(FragmentManager fm, String gameId) {
        super(fm);
        this.gameId = gameId;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int index) {

        switch (index) {

            case 0:
                // The game page gets no arguments; the statistics page is the one told the game
                // id.
                return new Game501Fragment();

            case 1:
                return Game501StatisticsFragment.newInstance(gameId);

            default:
                // Error!
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {

            case 0:
                // Titles here are fixed English strings, not resources.
                return "Game"; // Game

            case 1:
                return "Statistics"; // Statistics

            default:
                return null; // Error!
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        Object object = super.instantiateItem(container, position);

        // Nothing clears these fields when a page is destroyed; a setter can replace them, and the
        // next instantiateItem for that position overwrites whatever was set.
        if (position == 0) {
            game501Fragment = (Game501Fragment) object; // Don't cast item!
        } else if (position == 1) {
            statisticsFragment = (Game501StatisticsFragment) object; // Don't cast item!
        }

        return object;
    }

    public Game501Fragment getGame501Fragment() {
        return game501Fragment;
    }

    public Game501StatisticsFragment getGame501StatisticsFragment() {
        return statisticsFragment;
    }

    public void setGame501Fragment(Game501Fragment fragment) {
        game501Fragment = fragment;
    }

    public void setGame501StatisticsFragment(Game501StatisticsFragment fragment) {
        statisticsFragment = fragment;
    }
}
