/*
 * Shows three board-based charts for one cricket player: a dart radar chart, a points histogram
 * and an inner/outer histogram. newInstance stores the player id. onCreate injects the
 * GamePlayerFactory and uses it to resolve that id to a GamePlayer. onCreateView builds the three
 * chart fragments, each for a one-element list holding that player, and places them into the
 * layout's three containers. updateHistograms then pushes one shared marks array into all three
 * charts, so it depends on onCreateView having run.
 */
package com.gartelor.android_app.ui.fragments.stats.cricket;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.DartRadarChartFragment;
import com.gartelor.android_app.ui.fragments.charts.InnerOuterHistogramFragment;
import com.gartelor.android_app.ui.fragments.charts.PointsHistogramFragment;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Fragment which shows some board-based statistics for a specific player in a cricket game.
 */
public class CricketStatsBoardFragment extends Fragment {
    
    @NonNull
    public static final String TAG = "CrtStatsBoardFragment";
    
    /**
     * Only the id goes into the arguments. The GamePlayer object itself is looked up again in
     * onCreate, each time the fragment is created.
     */
    @NonNull
    public static CricketStatsBoardFragment newInstance(@NonNull GamePlayer gamePlayer) {
        CricketStatsBoardFragment fragment = new CricketStatsBoardFragment();
        
        Bundle args = new Bundle();
        args.putString("playerId", gamePlayer.getId());
        fragment.setArguments(args);
        
        return fragment;
    }
    
    
    @Inject
    public GamePlayerFactory gamePlayerFactory;
    
    
    /**
     * Holds whatever findPlayerById returns for the stored id. It stays null when no id was
     * passed.
     */
    public GamePlayer player;
    
    /**
     * The three chart fields are assigned only in onCreateView and stay null before that. Each
     * view creation replaces them with new instances.
     */
    public PointsHistogramFragment pointsHistogramFragment;
    public DartRadarChartFragment radarChartFragment;
    public InnerOuterHistogramFragment innerOuterHistogramFragment;
    
    
    public DartRadarChartFragment getDartRadarChartFragment() {
        return radarChartFragment;
    }
    
    public InnerOuterHistogramFragment getInnerOuterHistogramFragment() {
        return innerOuterHistogramFragment;
    }
    
    public PointsHistogramFragment getPointsHistogramFragment() {
        return pointsHistogramFragment;
    }
    
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens right after super.onCreate and before findPlayerById below, which
        // needs gamePlayerFactory to be set. getArguments() is only non-null if newInstance or
        // setArguments supplied a bundle.
        super.onCreate(savedInstanceState);
        
        ((App) getActivity().getApplication()).getComponent().inject(this);
        
        String playerId = getArguments().getString("playerId");
        // A missing id is logged and onCreate returns early, leaving player null. onCreateView
        // will then build the charts with a list that holds null.
        if (playerId == null) {
            Log.e(TAG, "Player id was not passed!");
            
            return;
        }
        
        player = gamePlayerFactory.findPlayerById(playerId);
    }
    
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_stats_board, container, false);
        ButterKnife.bind(this, view);
        
        
        radarChartFragment = DartRadarChartFragment.newInstance(
                Collections.singletonList(
                        player
                )
        );
        
        pointsHistogramFragment = PointsHistogramFragment.newInstance(
                Collections.singletonList(
                        player
                )
        );
    
        innerOuterHistogramFragment = InnerOuterHistogramFragment.newInstance(
                Collections.singletonList(
                        player
                )
        );
        
        // replace removes any chart already sitting in each container, so when the view is
        // recreated the new chart instances take the place of the old ones instead of stacking on
        // them. commit runs asynchronously, so the charts are attached later, not at this call.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container1, radarChartFragment)
                .replace(R.id.container2, pointsHistogramFragment)
                .replace(R.id.container3, innerOuterHistogramFragment)
                .commit();
        
        return view;
    }
    
    
    /**
     * Passes the same array, unchanged, to all three charts for this player. The chart fields are
     * set only in onCreateView, so calling this before the view exists dereferences null.
     */
    public void updateHistograms(
            @NonNull int[][] numberOfMarksPerDartPerRound
    ) {
        radarChartFragment.updateChart(player, numberOfMarksPerDartPerRound);
        pointsHistogramFragment.updateChart(player, numberOfMarksPerDartPerRound);
        innerOuterHistogramFragment.updateChart(player, numberOfMarksPerDartPerRound);
    }
}
