/*
 * Shows per-player 501 statistics as labelled text rows, built on TextStatisticsFragment.
 * newInstance stores only the players' IDs in the argument bundle under "players". getInfoOrder
 * fixes the row order, and getFieldDescriptions supplies each row's label from string resources
 * through FormatHelper. Each setter turns one number into text for one player and passes it to the
 * inherited setText under its InfoField; the three section rows get empty text. Averages show
 * "---" for NaN, won legs and sets show "---" when negative, and rates show as made/attempts with
 * a percentage.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;

import ui.format.FormatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Game501TextStatisticsFragment extends TextStatisticsFragment {

    public static final String TAG = "G501TextStatsFrag";

    //region Creation

    public static Game501TextStatisticsFragment newInstance(List<GamePlayer> gamePlayerList) {
        Game501TextStatisticsFragment textStatisticsFragment = new Game501TextStatisticsFragment();

        // Declared as ArrayList because Bundle.putStringArrayList accepts only an ArrayList.
        ArrayList<String> keys = new ArrayList<>();

        for (GamePlayer gamePlayer : gamePlayerList) {
            keys.add(gamePlayer.getId());
        }

        Bundle args = new Bundle();
        args.putStringArrayList("players", keys);
        textStatisticsFragment.setArguments(args);

        return textStatisticsFragment;
    }

    //endregion

    //region TextStatisticsFragment

    @Override
    public InfoField[] getInfoOrder() {
        // This array alone decides the display order. SCORER_AVERAGE comes before AVERAGE here
        // even though the description map adds them the other way round. The SECTION_FINISHS,
        // SECTION_THROWS and SECTION_DARTS entries act as group headers between the finishing,
        // throw and dart rows. A new array is built on every call, so callers may change it
        // freely.
        InfoField[] infoOrder = {
                InfoField.NAME,
                InfoField.WON_LEGS,
                InfoField.WON_SETS,
                InfoField.TOTAL_POINTS,
                InfoField.TOTAL_DARTS,
                InfoField.SCORER_AVERAGE,
                InfoField.AVERAGE,
                InfoField.SECTION_FINISHS,
                InfoField.FINISH_RATE_FINISH,
                InfoField.FINISH_RATE_CHECKOUT,
                InfoField.FINISH_ABOVE100,
                InfoField.FINISH_MAX,
                InfoField.FINISH_BREAK,
                InfoField.SECTION_THROWS,
                InfoField.THROW_MAX,
                InfoField.THROW_180,
                InfoField.THROW_ABOVE162,
                InfoField.THROW_ABOVE140,
                InfoField.THROW_ABOVE100,
                InfoField.THROW_ABOVE80,
                InfoField.THROW_ABOVE60,
                InfoField.THROW_ABOVE40,
                InfoField.THROW_ABOVE20,
                InfoField.THROW_ABOVE0,
                InfoField.THROW_26,
                InfoField.SECTION_DARTS,
                InfoField.DART_TRIPLES,
                InfoField.DART_DOUBLES,
                InfoField.DART_MISSES,
                InfoField.DART_BOUNCERS};

        return infoOrder;
    }

    @Override
    public HashMap<InfoField, String> getFieldDescriptions() {
        // Each of the 30 InfoFields listed in getInfoOrder gets exactly one label below. A row
        // added there needs a matching line here to keep the two lists in step.
        HashMap<InfoField, String> fieldDescriptions = new HashMap<>();

        FormatHelper.putInfoFieldString(this, R.string.stats_players, fieldDescriptions, InfoField.NAME);
        FormatHelper.putInfoFieldString(this, R.string.stats_wonLegs, fieldDescriptions, InfoField.WON_LEGS);
        FormatHelper.putInfoFieldString(this, R.string.stats_wonSets, fieldDescriptions, InfoField.WON_SETS);
        FormatHelper.putInfoFieldString(this, R.string.stats_points, fieldDescriptions, InfoField.TOTAL_POINTS);
        FormatHelper.putInfoFieldString(this, R.string.stats_thrownDarts, fieldDescriptions, InfoField.TOTAL_DARTS);
        FormatHelper.putInfoFieldString(this, R.string.stats_average, fieldDescriptions, InfoField.AVERAGE);
        FormatHelper.putInfoFieldString(this, R.string.scorer_average, fieldDescriptions, InfoField.SCORER_AVERAGE);
        FormatHelper.putInfoFieldString(this, R.string.stats_titleFinishes, fieldDescriptions, InfoField.SECTION_FINISHS);
        FormatHelper.putInfoFieldString(this, R.string.stats_finish, fieldDescriptions, InfoField.FINISH_RATE_FINISH);
        FormatHelper.putInfoFieldString(this, R.string.stats_checkout, fieldDescriptions, InfoField.FINISH_RATE_CHECKOUT);
        FormatHelper.putInfoFieldString(this, R.string.stats_checkout101, fieldDescriptions, InfoField.FINISH_ABOVE100);
        FormatHelper.putInfoFieldString(this, R.string.stats_maxCheckout, fieldDescriptions, InfoField.FINISH_MAX);
        FormatHelper.putInfoFieldString(this, R.string.stats_breaks, fieldDescriptions, InfoField.FINISH_BREAK);
        FormatHelper.putInfoFieldString(this, R.string.stats_titleThrows, fieldDescriptions, InfoField.SECTION_THROWS);
        FormatHelper.putInfoFieldString(this, R.string.stats_maxThrow, fieldDescriptions, InfoField.THROW_MAX);
        FormatHelper.putInfoFieldString(this, R.string.stats_180, fieldDescriptions, InfoField.THROW_180);
        FormatHelper.putInfoFieldString(this, R.string.stats_162, fieldDescriptions, InfoField.THROW_ABOVE162);
        FormatHelper.putInfoFieldString(this, R.string.stats_140, fieldDescriptions, InfoField.THROW_ABOVE140);
        FormatHelper.putInfoFieldString(this, R.string.stats_100, fieldDescriptions, InfoField.THROW_ABOVE100);
        FormatHelper.putInfoFieldString(this, R.string.stats_80, fieldDescriptions, InfoField.THROW_ABOVE80);
        FormatHelper.putInfoFieldString(this, R.string.stats_60, fieldDescriptions, InfoField.THROW_ABOVE60);
        FormatHelper.putInfoFieldString(this, R.string.stats_40, fieldDescriptions, InfoField.THROW_ABOVE40);
        FormatHelper.putInfoFieldString(this, R.string.stats_20, fieldDescriptions, InfoField.THROW_ABOVE20);
        FormatHelper.putInfoFieldString(this, R.string.stats_0, fieldDescriptions, InfoField.THROW_ABOVE0);
        FormatHelper.putInfoFieldString(this, R.string.stats_26, fieldDescriptions, InfoField.THROW_26);
        FormatHelper.putInfoFieldString(this, R.string.stats_titleDarts, fieldDescriptions, InfoField.SECTION_DARTS);
        FormatHelper.putInfoFieldString(this, R.string.stats_triples, fieldDescriptions, InfoField.DART_TRIPLES);
        FormatHelper.putInfoFieldString(this, R.string.stats_doubles, fieldDescriptions, InfoField.DART_DOUBLES);
        FormatHelper.putInfoFieldString(this, R.string.stats_misses, fieldDescriptions, InfoField.DART_MISSES);
        FormatHelper.putInfoFieldString(this, R.string.stats_bouncers, fieldDescriptions, InfoField.DART_BOUNCERS);

        return fieldDescriptions;
    }

    //endregion

    //region Statistics Setters

    public void setTotalPoints(GamePlayer player, int totalPoints) {
        // String.format without a Locale uses the device's default formatting locale, so the
        // digits and separators in every setter follow that locale.
        setText(player, InfoField.TOTAL_POINTS, String.format("%d", totalPoints));
    }
    public void setTotalDarts(GamePlayer player, int totalDarts) {
        setText(player, InfoField.TOTAL_DARTS, String.format("%d", totalDarts));
    }
    public void setAverage(GamePlayer player, double average) {
        // A NaN average, such as the result of 0.0 / 0.0, prints as "---" instead of "NaN". Other
        // values are rounded half-up to two decimals, so 60.456 becomes "60.46", shown as "60,46"
        // under a locale that uses a decimal comma.
        setText(player, InfoField.AVERAGE, Double.isNaN(average)?"---":String.format("%.2f", average));
    }
    public void setScorerAverage(GamePlayer player, double scorerAverage) {
        // Follows the same NaN rule and two-decimal rounding as setAverage.
        setText(player, InfoField.SCORER_AVERAGE, Double.isNaN(scorerAverage)?"---":String.format("%.2f", scorerAverage));
    }
    public void setWonLegs(GamePlayer player, int wonLegs) {
        // Any negative count prints as "---", while 0 prints as "0". setWonSets below follows the
        // same rule.
        setText(player, InfoField.WON_LEGS, wonLegs<0?"---":String.format("%d", wonLegs));
    }
    public void setWonSets(GamePlayer player, int wonSets) {
        setText(player, InfoField.WON_SETS, wonSets<0?"---":String.format("%d", wonSets));
    }

    public void setSectionFinish(GamePlayer player) {
        // Section rows are headers with no value of their own, so only empty text is set for the
        // player. setSectionThrows and setSectionDarts do the same.
        setText(player, InfoField.SECTION_FINISHS, String.format(""));
    }
    public void setFinishRateFinish(GamePlayer player, int finishAttempts, int succesfullFinishes) {
        // Successes are printed before attempts, although the parameters arrive in the opposite
        // order. For example, 8 attempts with 3 finishes gives "3/8 (37.5%)". Zero attempts gives
        // "0/0 (0.0%)" instead of dividing by zero, which would give NaN. The width 3 in %3.1f is
        // only a minimum, so 100% prints as "100.0".
        setText(player, InfoField.FINISH_RATE_FINISH, String.format("%d/%d (%3.1f%%)", succesfullFinishes, finishAttempts, ((finishAttempts==0)?0.0:(100d*(((double)succesfullFinishes) / ((double)finishAttempts))))));
    }
    public void setFinishRateCheckout(GamePlayer player, int checkoutAttempts, int successfullCheckouts) {
        // Uses the same layout and zero-attempt rule as the finish rate. For example, 1 checkout
        // from 3 attempts gives "1/3 (33.3%)".
        setText(player, InfoField.FINISH_RATE_CHECKOUT, String.format("%d/%d (%3.1f%%)", successfullCheckouts, checkoutAttempts, ((checkoutAttempts==0)?0.0:(100d*(((double)successfullCheckouts) / ((double)checkoutAttempts))))));
    }
    public void setFinishAbove100(GamePlayer player, int finishAbove100) {
        // This and the count setters below print the given int as it is, with no "---" case, so a
        // negative value appears as a negative number.
        setText(player, InfoField.FINISH_ABOVE100, String.format("%d", finishAbove100));
    }
    public void setFinishBreak(GamePlayer player, int fiinishBreak) {
        setText(player, InfoField.FINISH_BREAK, String.format("%d", fiinishBreak));
    }
    public void setFinishMax(GamePlayer player, int finishMax) {
        setText(player, InfoField.FINISH_MAX, String.format("%d", finishMax));
    }

    public void setSectionThrows(GamePlayer player) {
        setText(player, InfoField.SECTION_THROWS, String.format(""));
    }
    public void setThrowMax(GamePlayer player, int throwMax) {
        setText(player, InfoField.THROW_MAX, String.format("%d", throwMax));
    }
    public void setThrow180(GamePlayer player, int throws180) {
        setText(player, InfoField.THROW_180, String.format("%d", throws180));
    }
    /**
     * The throw-range setters do no bucketing themselves. Each one prints the count it receives
     * for its own InfoField, so the ranges are decided wherever the counts are computed.
     */
    public void setThrowAbove162(GamePlayer player, int above162) {
        setText(player, InfoField.THROW_ABOVE162, String.format("%d", above162));
    }
    public void setThrowAbove140(GamePlayer player, int above140) {
        setText(player, InfoField.THROW_ABOVE140, String.format("%d", above140));
    }
    public void setThrowAbove100(GamePlayer player, int above100) {
        setText(player, InfoField.THROW_ABOVE100, String.format("%d", above100));
    }
    public void setThrowAbove80(GamePlayer player, int above80) {
        setText(player, InfoField.THROW_ABOVE80, String.format("%d", above80));
    }
    public void setThrowAbove60(GamePlayer player, int above60) {
        setText(player, InfoField.THROW_ABOVE60, String.format("%d", above60));
    }
    public void setThrowAbove40(GamePlayer player, int above40) {
        setText(player, InfoField.THROW_ABOVE40, String.format("%d", above40));
    }
    public void setThrowAbove20(GamePlayer player, int above20) {
        setText(player, InfoField.THROW_ABOVE20, String.format("%d", above20));
    }
    public void setThrowAbove0(GamePlayer player, int above0) {
        setText(player, InfoField.THROW_ABOVE0, String.format("%d", above0));
    }
    public void setThrow26(GamePlayer player, int throws26) {
        // Like the range setters, this prints the count it receives without checking it.
        setText(player, InfoField.THROW_26, String.format("%d", throws26));
    }

    public void setSectionDarts(GamePlayer player) {
        setText(player, InfoField.SECTION_DARTS, String.format(""));
    }
    public void setDartTriples(GamePlayer player, int dartTriples) {
        // The dart setters are also plain counts. Nothing here checks that triples, doubles,
        // misses and bouncers add up to the total darts.
        setText(player, InfoField.DART_TRIPLES, String.format("%d", dartTriples));
    }
    public void setDartDoubles(GamePlayer player, int dartDoubles) {
        setText(player, InfoField.DART_DOUBLES, String.format("%d", dartDoubles));
    }
    public void setDartMisses(GamePlayer player, int dartMisses) {
        setText(player, InfoField.DART_MISSES, String.format("%d", dartMisses));
    }
    public void setDartBouncers(GamePlayer player, int dartBouncers) {
        setText(player, InfoField.DART_BOUNCERS, String.format("%d", dartBouncers));
    }

    //endregion
}
