/*
 * Provides the three pages of a statistics pager (general text stats, averages charts and
 * histogram charts), each built from the same list of players. A SparseArray holds the live
 * fragment for each position. getItem and instantiateItem fill it, and destroyItem clears it. The
 * typed getters therefore return the fragment currently attached to a page, or null once that page
 * has been destroyed.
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
import com.gartelor.android_app.ui.fragments.rtc.RtcCharts1Fragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcCharts2Fragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcTextStatisticsFragment;

import java.util.List;

public class RtcStatisticsPagerAdapter extends FragmentStatePagerAdapter {

    public List<GamePlayer> players;
    public Context context;
    /**
     * Keyed by page position 0–2; an entry exists only between creation or restore and
     * destroyItem, so lookups here can return null.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public RtcStatisticsPagerAdapter(FragmentManager fm, List<GamePlayer> players, Context context) {
        super(fm);
        this.players = players;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed page count; getItem and getPageTitle only handle positions 0, 1 and 2, so any
        // larger count would yield null pages and titles.
        return 3;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the cache entry first stops the getters from handing out a fragment the
        // superclass is about to release.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Reusing the cached instance means a position already shown is not built twice.
        Fragment fragment = fragments.get(position);
        if (fragment != null)
            return fragment;

        // A position outside 0–2 leaves frag null, and that null is cached and returned.
        Fragment frag = null;
        switch (position) {
            case 0:
                frag = RtcTextStatisticsFragment.newInstance(players);
                break;
            case 1:
                frag = RtcCharts1Fragment.newInstance(players);
                break;
            case 2:
                frag = RtcCharts2Fragment.newInstance(players);
                break;
        }
        fragments.put(position, frag);
        return frag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may restore a fragment from saved state without calling getItem, so
        // recording the returned instance keeps the cache pointing at the fragment actually
        // attached.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return context.getString(R.string.rtc_stats_general);
            case 1: return context.getString(R.string.rtc_stats_average);
            case 2: return context.getString(R.string.rtc_stats_histograms);
        }
        return null;
    }

    // --------------------------------
    // Dynamic fragment helpers
    // --------------------------------
    public RtcTextStatisticsFragment getTextStatisticsFragment() {
        // Null while page 0 is not instantiated; the cast relies on position 0 only ever holding
        // an RtcTextStatisticsFragment.
        return (RtcTextStatisticsFragment) fragments.get(0);
    }
    public void setTextStatisticsFragment(RtcTextStatisticsFragment frag) {
        // Replaces only the cached entry, which getItem returns for position 0 on its next call.
        fragments.put(0, frag);
    }

    public RtcCharts1Fragment getCharts1Fragment() {
        return (RtcCharts1Fragment) fragments.get(1);
    }
    public void setCharts1Fragment(RtcCharts1Fragment frag) {
        fragments.put(1, frag);
    }

    public RtcCharts2Fragment getCharts2Fragment() {
        return (RtcCharts2Fragment) fragments.get(2);
    }
    public void setCharts2Fragment(RtcCharts2Fragment frag) {
        fragments.put(2, frag);
    }
}
