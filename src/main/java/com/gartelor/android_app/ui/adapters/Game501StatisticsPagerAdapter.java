/*
 * Provides three statistics pages for a list of players, titled general, average and histograms.
 * Fragments are cached in a SparseArray keyed by position: instantiateItem records the fragment
 * the pager actually shows, destroyItem removes it, and getItem returns a cached one before
 * creating a new one. The typed getters read that cache and return null for a page not currently
 * instantiated.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.game_501.Game501Charts1Fragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501Charts2Fragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501TextStatisticsFragment;

import java.util.List;

public class Game501StatisticsPagerAdapter extends FragmentStatePagerAdapter {
    public List<GamePlayer> players;
    /**
     * Position 0 holds a Game501TextStatisticsFragment, 1 a Game501Charts1Fragment and 2 a
     * Game501Charts2Fragment; the getters cast on that layout.
     */
    public SparseArray<Fragment>  fragments = new SparseArray<>();
    public Context context;

    public Game501StatisticsPagerAdapter(FragmentManager fm, List<GamePlayer> players, Context context) {
        super(fm);
        this.players = players;
        this.context = context;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int index) {

        Fragment fragment = fragments.get(index);

        // A fragment placed by a setter before the page is first shown is returned here instead of
        // a new one, e.g. setCharts1Fragment(f) then getItem(1) yields f.
        if (fragment != null) {
            return fragment;
        }

        switch (index) {

            case 0:
                fragment = Game501TextStatisticsFragment.newInstance(players);
                break;

            case 1:
                fragment = Game501Charts1Fragment.newInstance(players);
                break;

            case 2:
                fragment = Game501Charts2Fragment.newInstance(players);
                break;

            default:
                // Error!
                break;
        }

        // The default case leaves fragment null, so an index outside 0 to 2 caches and returns
        // null.
        fragments.put(index, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {

            case 0:
                return context.getString(R.string.pager_g501_statistics_general); // General

            case 1:
                return context.getString(R.string.pager_g501_statistics_average); // Average

            case 2:
                return context.getString(R.string.pager_g501_statistics_histograms); // Histograms

            default:
                return null; // Error!
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        // Overwrites any cached entry with the fragment the pager really uses, which after
        // restoration is the restored instance rather than one from getItem.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // From here on the page's getter returns null until the pager instantiates it again.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Game501TextStatisticsFragment getTextStatisticsFragment() {
        return (Game501TextStatisticsFragment) fragments.get(0);
    }

    public Game501Charts1Fragment getCharts1Fragment() {
        return (Game501Charts1Fragment) fragments.get(1);
    }

    public Game501Charts2Fragment getCharts2Fragment() {
        return (Game501Charts2Fragment) fragments.get(2);
    }

    public void setTextStatisticsFragment(Game501TextStatisticsFragment fragment) {
        fragments.put(0, fragment);
    }

    public void setCharts1Fragment(Game501Charts1Fragment fragment) {
        fragments.put(1, fragment);
    }

    public void setCharts2Fragment(Game501Charts2Fragment fragment) {
        fragments.put(2, fragment);
    }
}
