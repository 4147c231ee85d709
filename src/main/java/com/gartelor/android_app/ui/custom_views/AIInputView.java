/*
 * Shows the AI player's turn by inflating ai_input and binding its views. update(GameState) fills
 * three dart slots with the current player's darts for this turn and shows the finish button once
 * the game is finished. It also shows the target passed to setTarget. Clicks on the finish button
 * go to the listener from setThrowEventListener, and describeDart turns a region and point value
 * into the short labels used in each slot.
 */
package com.gartelor.android_app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartelor.android_app.R;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.ui.ThrowEventListener;

import java.util.ArrayList;
import java.util.List;

public class AIInputView extends RelativeLayout {

    @BindView(R.id.btnFinish) public Button btnFinish;
    @BindView(R.id.aimTarget) public TextView aimTarget;
    @BindViews({ R.id.pointsDart1, R.id.pointsDart2, R.id.pointsDart3 }) public List<TextView> pointsDarts;
    public ThrowEventListener listener;
    /**
     * Null clears the aim text on the next update.
     */
    public AI.Target target;

    public AIInputView(Context context) {
        super(context);
        init();
    }

    public AIInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AIInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        inflate(getContext(), R.layout.ai_input, this);

        // In the layout preview the views are inflated, but none of the bound fields are set.
        if (isInEditMode())
            return;

        ButterKnife.bind(this);
    }

    public void setTarget(AI.Target target) {
        this.target = target;
    }

    public void setThrowEventListener(ThrowEventListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btnFinish)
    public void onFinish() {
        // With no listener set, a finish click does nothing.
        if (listener != null) {
            listener.OnFinish();
        }
    }

    public void update(GameState state) {
        GamePlayer currentPlayer = state.getPlayers().get(state.getCurrentPlayer());
        LegStatistics stats = state.getGameStatistics().getCurrentSet().getCurrentLeg();
        // A current dart of 0 means nothing has been thrown this turn, so no throw record is read
        // and every slot is hidden.
        List<DartStatistics> dartsThrown = state.getCurrentDart() != 0 ?
                stats.getLastThrowForPlayer(currentPlayer).getDarts() :
                new ArrayList<DartStatistics>();

        for (int i = 0; i < pointsDarts.size(); i++) {
            TextView txt = pointsDarts.get(i);

            // For example, with two darts thrown, slots 0 and 1 get text and slot 2 goes
            // INVISIBLE, keeping its space in the layout.
            if (i < dartsThrown.size()) {
                DartStatistics dart = dartsThrown.get(i);
                txt.setText(describeDart(dart.getRegion(), dart.getPoints()));
                txt.setVisibility(VISIBLE);
            }
            else {
                txt.setVisibility(INVISIBLE);
            }
        }

        btnFinish.setVisibility(state.isFinished() ? VISIBLE : INVISIBLE);
        // The targeting string wraps the described target, so TRIPLE with 20 becomes "T20" inside
        // it.
        aimTarget.setText(target == null ? "" : getContext().getString(R.string.targeting, describeDart(target.region, target.points)));
    }

    public final String describeDart(DartRegion region, int points) {
        switch (region) {
            // A value of 25 is read as the bull: UNDEFINED or OUTER 25 give "25", DOUBLE 25 gives
            // "Bull", and DOUBLE 16 gives "D16".
            case UNDEFINED: return points == 25 ? "25" : "???";
            case MISS: return "Mis";
            case BOUNCE: return "Bnc";
            case INNER: return "I" + points;
            case OUTER: return points == 25 ? "25" : "O" + points;
            case DOUBLE: return points == 25 ? "Bull" : "D" + points;
            case TRIPLE: return "T" + points;
        }
        // Only reached for a region not listed above; a null region throws NullPointerException at
        // the switch instead.
        return points == 25 ? "25" : "???";
    }
}
