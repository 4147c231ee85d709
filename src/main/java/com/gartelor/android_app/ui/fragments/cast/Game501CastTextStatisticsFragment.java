/*
 * Builds the per-player text statistics panel for a 501 game shown on a cast screen. newInstance
 * stores the chosen players' ids under the "players" argument key. getFieldDescriptions supplies a
 * localized label for each row, getInfoOrder fixes the row order, and the base class lays the
 * table out from those two. The public setters then fill single cells by passing a formatted
 * string for one player and one field to the inherited setText.
 */
package com.gartelor.android_app.ui.fragments.cast;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Game501CastTextStatisticsFragment extends TextStatisticsFragment {

    public static final String TAG = "G501CTextStatsFrag";

    /**
     * Only the ids go into the bundle, as a string list under "players"; an empty player list
     * yields an empty list argument rather than a missing one.
     */
    public static Game501CastTextStatisticsFragment newInstance(List<GamePlayer> playersToPlay) {
        Game501CastTextStatisticsFragment fragment = new Game501CastTextStatisticsFragment();

        ArrayList<String> playerIds = new ArrayList<>();
        for (GamePlayer gamePlayer : playersToPlay) {
            playerIds.add(gamePlayer.getId());
        }

        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIds);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public HashMap<InfoField, String> getFieldDescriptions() {

        // Every field listed in getInfoOrder gets an entry here, including the two section
        // headers; getContext() is called directly, so this needs the fragment to be attached.
        HashMap<InfoField, String> infos = new HashMap<>();

        infos.put(InfoField.NAME, getContext().getString(R.string.stats_players));
        infos.put(InfoField.AVERAGE, getContext().getString(R.string.stats_average));
        infos.put(InfoField.SCORER_AVERAGE, getContext().getString(R.string.scorer_average));
        infos.put(InfoField.SECTION_FINISHS, getContext().getString(R.string.stats_titleFinishes));
        infos.put(InfoField.FINISH_RATE_FINISH, getContext().getString(R.string.stats_finish));
        infos.put(InfoField.FINISH_RATE_CHECKOUT, getContext().getString(R.string.stats_checkout));
        infos.put(InfoField.FINISH_ABOVE100, getContext().getString(R.string.stats_checkout101));
        infos.put(InfoField.FINISH_MAX, getContext().getString(R.string.stats_maxCheckout));
        infos.put(InfoField.SECTION_THROWS, getContext().getString(R.string.stats_titleThrows));
        infos.put(InfoField.THROW_MAX, getContext().getString(R.string.stats_maxThrow));
        infos.put(InfoField.THROW_180, getContext().getString(R.string.stats_180));
        infos.put(InfoField.THROW_ABOVE162, getContext().getString(R.string.stats_162));
        infos.put(InfoField.THROW_ABOVE140, getContext().getString(R.string.stats_140));
        infos.put(InfoField.THROW_ABOVE100, getContext().getString(R.string.stats_100));
        infos.put(InfoField.THROW_ABOVE80, getContext().getString(R.string.stats_80));

        return infos;
    }

    @Override
    public InfoField[] getInfoOrder() {
        // Rows appear in exactly this order, and the two SECTION_ entries split the averages, the
        // finishing group and the throwing group.
        return new InfoField[] {
                InfoField.NAME, InfoField.AVERAGE, InfoField.SCORER_AVERAGE, InfoField.SECTION_FINISHS,
                  InfoField.FINISH_RATE_FINISH, InfoField.FINISH_RATE_CHECKOUT,
                InfoField.FINISH_ABOVE100, InfoField.FINISH_MAX, InfoField.SECTION_THROWS,
                  InfoField.THROW_MAX, InfoField.THROW_180, InfoField.THROW_ABOVE162, InfoField.THROW_ABOVE140,
                  InfoField.THROW_ABOVE100, InfoField.THROW_ABOVE80
        };
    }

    public void setAverage(GamePlayer player, double value) {
        // NaN is shown as "---"; any other value gets two decimals, so 45.678 becomes "45.68",
        // with the decimal separator taken from the default locale.
        setText(player, InfoField.AVERAGE, Double.isNaN(value) ? "---" : String.format("%.2f", value));
    }

    public void setFinishRateFinish(GamePlayer gamePlayer, int finishes, int finisheable) {
        // The first number printed is finisheable and the second finishes, and the percentage is
        // finisheable/finishes; finishes 10 and finisheable 4 give "4/10 (40.0%)", and finishes 0
        // prints 0.0% instead of dividing by zero.
        setText(gamePlayer, InfoField.FINISH_RATE_FINISH, String.format("%d/%d (%3.1f%%)",
                finisheable, finishes, (finishes == 0 ? 0.0 : 100.0 * ((double) finisheable / finishes))));
    }

    public void setFinishRateCheckout(GamePlayer player, int finishes, int checkouts) {
        // Same layout as the finish rate: 3 checkouts out of 12 finishes prints "3/12 (25.0%)",
        // and zero finishes yields 0.0% rather than a division by zero.
        setText(player, InfoField.FINISH_RATE_CHECKOUT, String.format("%d/%d (%3.1f%%)", checkouts, finishes,
                (finishes == 0 ? 0.0 : 100.0 * ((double) checkouts / finishes))));
    }
    public void setFinishAbove100(GamePlayer player, int finishAbove100) {
        // Count fields are printed as plain integers with no grouping or padding.
        setText(player, InfoField.FINISH_ABOVE100, String.format("%d", finishAbove100));
    }

    public void setFinishMax(GamePlayer player, int finishMax) {
        setText(player, InfoField.FINISH_MAX, String.format("%d", finishMax));
    }

    public void setThrowMax(GamePlayer player, int throwMax) {
        setText(player, InfoField.THROW_MAX, String.format("%d", throwMax));
    }

    public void setThrow180(GamePlayer player, int throw180) {
        setText(player, InfoField.THROW_180, String.format("%d", throw180));
    }

    public void setThrowAbove162(GamePlayer player, int throwAbove162) {
        setText(player, InfoField.THROW_ABOVE162, String.format("%d", throwAbove162));
    }

    public void setThrowAbove140(GamePlayer player, int throwAbove140) {
        setText(player, InfoField.THROW_ABOVE140, String.format("%d", throwAbove140));
    }

    public void setThrowAbove100(GamePlayer player, int throwAbove100) {
        setText(player, InfoField.THROW_ABOVE100, String.format("%d", throwAbove100));
    }

    public void setThrowAbove80(GamePlayer player, int throwAbove80) {
        setText(player, InfoField.THROW_ABOVE80, String.format("%d", throwAbove80));
    }

    public void setScorerAverage(GamePlayer player, double average) {
        // Formatted like setAverage: NaN shows "---" and any other value gets two decimals.
        setText(player, InfoField.SCORER_AVERAGE, Double.isNaN(average) ? "---" : String.format("%.2f", average));
    }
}
