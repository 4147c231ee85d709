/*
 * Turns each GameStatistics record into a list row showing the game type, the score, the player
 * names and when the game was played. getView either takes a recycled row with its ViewHolder from
 * the view tag, or inflates and binds a new one, then fills the four TextViews from the item. The
 * label and score format are chosen from the item's concrete type and fields, and each row is
 * rebuilt on every call, so no state carries between positions.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartelor.android_app.R;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.statistics.rtc.RtcGameStatistics;

import java.util.List;

public class GameStatisticsAdapter extends ArrayAdapter<GameStatistics> {

    public GameStatisticsAdapter(Context context, int resource, int textViewResourceId, List<GameStatistics> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        // Only when the list has no view to reuse is the layout inflated and bound. Inflating
        // against parent with attach set to false gives the row the parent's layout params without
        // adding it to the parent.
        if (convertView == null) { //new view to create
            LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.listitem_gamestatistics, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        GameStatistics item = getItem(position);

        String gameTypeText;
        // The label format depends on the subclass. For example, a points game with 501 required
        // points and checkout ordinal 1 shows 501 followed by the double_out string in
        // parentheses. Because ordinals are compared, reordering the checkout enum changes which
        // label appears.
        if(item instanceof PointsGameGameStatistics) {
            PointsGameGameStatistics pointsGame = (PointsGameGameStatistics) item;

            // checkout type is identified by its position in the enum
            int checkoutOrdinal = pointsGame.getCheckoutType().ordinal();
            gameTypeText = String.format("%d (%s)",
                    pointsGame.getRequiredPoints(),
                    checkoutOrdinal == 4
                            ? getContext().getString(R.string.all_allowed)
                            : checkoutOrdinal == 2
                            ? getContext().getString(R.string.master_out)
                            : checkoutOrdinal == 1
                            ? getContext().getString(R.string.double_out)
                            : checkoutOrdinal == 3
                            ? getContext().getString(R.string.dido)
                            : null
            );
        } else if(item instanceof CricketGameStatistics) {
            CricketGameStatistics cricketGame = (CricketGameStatistics) item;

            // Only KILLER_CRICKET gets its own label; every other cricket mode shows the
            // standard_cricket string.
            gameTypeText = String.format("Cricket (%s)", (cricketGame.getGameMode() == CricketGameMode.KILLER_CRICKET)
                    ? getContext().getString(R.string.killer_cricket)
                    : getContext().getString(R.string.standard_cricket));
        } else if(item instanceof RtcGameStatistics) {
            RtcGameStatistics atcGame = (RtcGameStatistics) item;

            // game mode is identified by its position in the enum
            int modeOrdinal = atcGame.getGameMode().ordinal();
            // Ordinals 0 to 4 map, in enum order, to the five round-the-clock labels shown after
            // the ATC prefix.
            gameTypeText = String.format("ATC (%s)", (modeOrdinal == 0)
                    ? getContext().getString(R.string.standard_rtc)
                    : (modeOrdinal == 1)
                    ? getContext().getString(R.string.double_rtc)
                    : (modeOrdinal == 2)
                    ? getContext().getString(R.string.triple_rtc)
                    : (modeOrdinal == 3)
                    ? getContext().getString(R.string.shanghai_rtc)
                    : (modeOrdinal == 4)
                    ? getContext().getString(R.string.rankor_rtc)
                    : null);
        }
        else {
            Log.e("ListOfGamesActvty", "Unknown game type!");
            return null;
        }
        holder.game_type.setText(gameTypeText);

        StringBuilder result = new StringBuilder();
        int playerCounter = 0;

        // Legs are shown only for single-set games whose stats version is above 0; every other
        // item shows sets. Two players with 2 and 1 won legs give 2-1 (Legs), and an empty player
        // list leaves just the suffix.
        if(item.getNumSetsRequired() == 1 && item.getGameStatsVersion() > 0) {
            for (GamePlayer player : item.getPlayers()) {
                result.append(item.getWonLegsForPlayer(player));

                // The separator is skipped after the last player by comparing the running counter
                // with size minus one.
                if (playerCounter != item.getPlayers().size() - 1) {
                    result.append("-");
                }
                playerCounter++;
            }
            result.append(" (Legs)");
        } else {
            for (GamePlayer player : item.getPlayers()) {
                result.append(item.getWonSetsForPlayer(player));

                if (playerCounter != item.getPlayers().size() - 1) {
                    result.append("-");
                }
                playerCounter++;
            }
            result.append(" (Sets)");
        }
        holder.result.setText(result.toString());

        // The counter is reset because the score loop left it at the player count; names are then
        // joined with vs. between them.
        playerCounter = 0;
        StringBuilder players = new StringBuilder();
        for (GamePlayer gamePlayer : item.getPlayers()) {
            players.append(gamePlayer.getName());

            if (playerCounter != item.getPlayers().size() - 1) {
                players.append(" vs. ");
            }
            playerCounter++;
        }
        String.format("Players: %s", players.toString());

        holder.players.setText(players.toString());

        // A timestamp is shown relative to now with second resolution and switches to a date once
        // it is older than a week; a missing timestamp shows three dashes.
        if(item.getTimestamp() != null)
            holder.time.setText(DateUtils.getRelativeDateTimeString(getContext(), item.getTimestamp().getTime(), DateUtils.SECOND_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0));
        else
            holder.time.setText("---");
        holder.time.getText().toString();

        return view;
    }

    /**
     * Caches the row's four TextViews so recycled rows skip the view lookups; ButterKnife.bind
     * fills the annotated fields from the inflated row.
     */
    public static class ViewHolder {

        @BindView(R.id.game_type) public TextView game_type;
        @BindView(R.id.result) public TextView result;
        @BindView(R.id.players) public TextView players;
        @BindView(R.id.time) public TextView time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
