/*
 * Supplies the three home-screen pages (start game, main page and statistics) to a ViewPager and
 * keeps references to the fragment instances actually shown. getItem only creates new fragments,
 * while instantiateItem returns either a new one or one the FragmentManager already holds, so the
 * references are captured there. The getters return null until their page has been instantiated.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.fragments.home.MainPageFragment;
import com.gartelor.android_app.ui.fragments.home.StartGameFragment;
import com.gartelor.android_app.ui.fragments.home.StartStatisticsFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public StartGameFragment startGameFragment;
    public MainPageFragment mainPageFragment;
    public StartStatisticsFragment startStatisticsFragment;

    public Context context;
    public String startArgument;

    /**
     * startArgument is forwarded only to the start-game page; context is used only to resolve page
     * titles.
     */
    public HomePagerAdapter(FragmentManager mgr, String startArgument, Context context) {
        super(mgr);

        this.startArgument = startArgument;
        this.context = context;
    }

    @Override
    public int getCount() {
        return(3);
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. The
        // positions here must stay in step with the casts in instantiateItem and the titles in
        // getPageTitle.
        switch(position) {
            case 0:
                return StartGameFragment.newInstance(startArgument);
            case 1:
                return new MainPageFragment();
            case 2:
                return new StartStatisticsFragment();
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
                startGameFragment = (StartGameFragment) ret;
                break;
            case 1:
                mainPageFragment = (MainPageFragment) ret;
                break;
            case 2:
                startStatisticsFragment = (StartStatisticsFragment) ret;
                break;
        }
        return ret;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from string resources; any position outside 0 to 2 gets null.
        switch(position) {
            case 0:
                return context.getString(R.string.pager_home_games);
            case 1:
                return context.getString(R.string.pager_home_main);
            case 2:
                return context.getString(R.string.pager_home_stats);
        }
        return null;
    }

    public StartGameFragment getStartGameFragment() {
        return startGameFragment;
    }

    public MainPageFragment getMainPageFragment() {
        return mainPageFragment;
    }

    public StartStatisticsFragment getStartStatisticsFragment() {
        return startStatisticsFragment;
    }
}
