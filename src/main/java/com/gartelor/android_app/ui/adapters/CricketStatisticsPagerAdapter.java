/*
 * Three-page pager for the cricket statistics of a list of players: general text statistics,
 * averages charts and histograms. All page fragments live in one SparseArray keyed by position.
 * getItem fills it on creation, instantiateItem overwrites an entry with the instance the pager
 * really shows, and destroyItem clears it. The typed getters and setters read and write that same
 * cache. Position 0 is the text fragment, 1 the first charts fragment and 2 the second.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.cricket.CricketCharts1Fragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketCharts2Fragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketTextStatisticsFragment;

import java.util.List;

public class CricketStatisticsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by page position; entries are added by getItem, instantiateItem and the setters, and
     * removed by destroyItem.
     */
    public SparseArray<Fragment> fragmentCache = new SparseArray<>();
    public List<GamePlayer> gamePlayers;
    public Context context;
    public List<Integer> integerList;

    public CricketStatisticsPagerAdapter(FragmentManager fm,
                                         List<GamePlayer> gamePlayers,
                                         Context context,
                                         List<Integer> integerList) {
        super(fm);
        this.gamePlayers = gamePlayers;
        this.context = context;
        this.integerList = integerList;
    }

    public CricketCharts1Fragment getCharts1Fragment() {
        // Casts the cached entry, so it returns null when page 1 has not been created yet or has
        // been destroyed.
        return (CricketCharts1Fragment)fragmentCache.get(1);
    }

    public CricketCharts2Fragment getCharts2Fragment() {
        return (CricketCharts2Fragment)fragmentCache.get(2);
    }

    public CricketTextStatisticsFragment getTextStatisticsFragment() {
        return (CricketTextStatisticsFragment)fragmentCache.get(0);
    }

    public void setCharts1Fragment(CricketCharts1Fragment fragment) {
        fragmentCache.put(1, fragment);
    }

    public void setCharts2Fragment(CricketCharts2Fragment fragment) {
        fragmentCache.put(2, fragment);
    }

    public void setTextStatisticsFragment(CricketTextStatisticsFragment fragment) {
        fragmentCache.put(0, fragment);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment is returned as it is, so a page stored through a setter is shown
        // instead of a new one.
        Fragment ret = fragmentCache.get(position);
        if(ret != null) {
            return ret;
        }

        switch (position) {
            case 0:
                // Only the text page also receives the integer list.
                ret = CricketTextStatisticsFragment.newInstance(this.gamePlayers, this.integerList);
                break;
            case 1:
                ret = CricketCharts1Fragment.newInstance(this.gamePlayers);
                break;
            case 2:
                ret = CricketCharts2Fragment.newInstance(this.gamePlayers);
                break;
        }

        fragmentCache.put(position, ret);
        return ret;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Stores the instance from the base class, which may have been restored from saved state
        // rather than made by getItem.
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return context.getString(R.string.cricket_stats_general);
            case 1:
                return context.getString(R.string.cricket_stats_average);
            case 2:
                return context.getString(R.string.cricket_stats_histograms);
        }

        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the base class destroys the fragment, so the getters return
        // null for pages the pager has dropped.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }
}
