/*
 * Shows a 501 game on a cast display. onCreate inflates one layout with top, left, center and
 * right columns, builds five statistics fragments, places their views in those columns, then calls
 * update on the activity. The fragments are never added to a FragmentManager: each gets its
 * context and application by setter, then has onCreate and onCreateView called directly. The
 * getters and getScreenShot all depend on onCreate having run first.
 */
package com.gartelor.android_app.ui.presentations;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.cast.CastPresentation;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.activities.GameModeActivity;
import com.gartelor.android_app.ui.fragments.cast.Game501CastChartsFragment;
import com.gartelor.android_app.ui.fragments.cast.Game501CastEgoStatsFragment;
import com.gartelor.android_app.ui.fragments.cast.Game501CastTextStatisticsFragment;
import com.gartelor.android_app.ui.fragments.charts.PointsHistogramFragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501PointsTableFragment;

import java.util.List;

public class Game501Presentation extends CastPresentation {

    public Application application;
    /**
     * The same list goes to four of the fragment factories; the ego stats fragment is built
     * without it.
     */
    public List<GamePlayer> players;

    public LinearLayout contentView;

    public Game501CastEgoStatsFragment egoStatsFragment;
    public Game501PointsTableFragment pointsTableFragment;
    public Game501CastTextStatisticsFragment textStatisticsFragment;
    public PointsHistogramFragment pointsHistogramFragment;
    public Game501CastChartsFragment chartsFragment;

    public GameModeActivity activity;

    public Game501Presentation(Context context, Display display, Application application, List<GamePlayer> players, GameModeActivity activity) {
        super(context, display);
        this.application = application;
        this.players = players;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();

        // Inflated with a null parent and kept in contentView, which getScreenShot captures later.
        contentView = (LinearLayout) inflater.inflate(R.layout.content_presentation_game501, null);
        setContentView(contentView);

        LinearLayout top = contentView.findViewById(R.id.top);

        LinearLayout.LayoutParams paramsWrapContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 420 dp is converted to pixels for the current display and then truncated to int. At a
        // density of 2.0 this gives an ego stats view 840 pixels wide.
        int paramsWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 420, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams paramsWidthFixedAndWrapContent = new LinearLayout.LayoutParams(paramsWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout left = contentView.findViewById(R.id.left);

        // A height of 0 with weight 1 makes the view take the space its vertical parent has left,
        // instead of its own measured height; the next params add full parent width for the
        // histogram.
        LinearLayout.LayoutParams paramsWrapContentParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        paramsWrapContentParent.weight = 1;

        LinearLayout center = contentView.findViewById(R.id.center);

        LinearLayout.LayoutParams paramsMatchParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        paramsMatchParent.weight = 1;

        LinearLayout right = contentView.findViewById(R.id.right);

        // Every fragment follows the same order: inject context and application, call onCreate
        // with no saved state, then call onCreateView with the column it will join as container.
        egoStatsFragment = new Game501CastEgoStatsFragment();
        egoStatsFragment.setContext(getContext());
        egoStatsFragment.setApplication(application);
        egoStatsFragment.onCreate(null);
        View egoStatsFragmentView = egoStatsFragment.onCreateView(inflater, top, null);

        pointsTableFragment = Game501PointsTableFragment.newInstance(players);
        pointsTableFragment.setContext(getContext());
        pointsTableFragment.setApplication(application);
        pointsTableFragment.onCreate(null);
        View pointsTableFragmentView = pointsTableFragment.onCreateView(inflater, right, null);

        textStatisticsFragment = Game501CastTextStatisticsFragment.newInstance(players);
        textStatisticsFragment.setContext(getContext());
        textStatisticsFragment.setApplication(application);
        textStatisticsFragment.onCreate(null);
        // The returned root is cast to LinearLayout to set bottom gravity. A fragment layout with
        // another root type would throw ClassCastException here.
        View textStatisticsFragmentFragmentView = textStatisticsFragment.onCreateView(inflater, left, null);
        ((LinearLayout) textStatisticsFragmentFragmentView).setGravity(Gravity.BOTTOM);

        pointsHistogramFragment = PointsHistogramFragment.newInstance(players);
        pointsHistogramFragment.setContext(getContext());
        pointsHistogramFragment.setApplication(application);
        pointsHistogramFragment.onCreate(null);
        View pointsHistogramFragmentView = pointsHistogramFragment.onCreateView(inflater, center, null);
        ((LinearLayout) pointsHistogramFragmentView).setGravity(Gravity.BOTTOM);

        // init charts fragment
        chartsFragment = Game501CastChartsFragment.newInstance(players);
        chartsFragment.setContext(getContext());
        chartsFragment.setApplication(application);
        chartsFragment.onCreate(null);
        View chartsFragmentView = chartsFragment.onCreateView(inflater, right, null);
        ((LinearLayout) chartsFragmentView).setGravity(Gravity.BOTTOM);

        // Views are attached only after all five fragments are built; the ego stats view gets the
        // fixed 420 dp width.
        top.addView(egoStatsFragmentView, paramsWidthFixedAndWrapContent);

        left.addView(textStatisticsFragmentFragmentView, paramsWrapContentParent);

        // Added in this order: the table at its natural size, then the charts filling the right
        // column's remaining weighted space.
        right.addView(pointsTableFragmentView, paramsWrapContent);
        right.addView(chartsFragmentView, paramsWrapContentParent);

        center.addView(pointsHistogramFragmentView, paramsMatchParent);

        // With three or more players the histogram column is set to GONE, so it takes no space.
        // With one or two players it stays visible.
        if(players.size() > 2) {

            center.setVisibility(View.GONE);
        }

        activity.update();
    }

    /**
     * contentView is set only in onCreate, so calling this earlier throws NullPointerException.
     * The drawing cache is enabled just for the capture and disabled again before returning.
     */
    public Bitmap getScreenShot() {

        contentView.setDrawingCacheEnabled(true);

        Bitmap bitmap = Bitmap.createBitmap(contentView.getDrawingCache());

        contentView.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * This getter and the other fragment getters return null until onCreate has run.
     */
    public Game501CastEgoStatsFragment getEgoStatsFragment() {
        return egoStatsFragment;
    }

    public Game501PointsTableFragment getPointsTableFragment() {
        return pointsTableFragment;
    }

    public Game501CastTextStatisticsFragment getTextStatisticsFragment() {
        return textStatisticsFragment;
    }

    public PointsHistogramFragment getPointsHistogramFragment() {
        return pointsHistogramFragment;
    }

    public Game501CastChartsFragment getChartsFragment() {
        return chartsFragment;
    }
}
