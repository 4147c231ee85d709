/*
 * Shows per-player 501 statistics as rows of text. newInstance stores the players' ids in the
 * fragment arguments. getFieldDescriptions maps each InfoField to a localized label, and
 * getInfoOrder fixes the row order. Each public setter formats one value into a display string and
 * passes it to the inherited setText for one player and one field. Missing data appears as "---"
 * for negative won counts and NaN averages, while the three section setters write an empty string
 * so their rows act as headings.
 */
package com.gartelor.android_app.ui.fragments.stats.game_501;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Game501StatsTextFragment extends TextStatisticsFragment {

  public static final String TAG = "StatsTextFrag";

  /**
   * The empty public constructor lets Android re-create the fragment on its own, which is why the
   * players are handed over through newInstance and the argument bundle.
   */
  public Game501StatsTextFragment() {}

  /**
   * Only the ids go into the bundle, under the key "players", because arguments survive fragment
   * re-creation and GamePlayer objects are not stored there. An empty list gives an empty id list.
   */
  public static Game501StatsTextFragment newInstance(List<GamePlayer> players) {
    Game501StatsTextFragment result = new Game501StatsTextFragment();
    Bundle args = new Bundle();
    ArrayList<String> playerIds = new ArrayList<>();
    for (GamePlayer player : players) {
      playerIds.add(player.getId());
    }
    args.putStringArrayList("players", playerIds);
    result.setArguments(args);
    return result;
  }

  @Override
  public HashMap<InfoField, String> getFieldDescriptions() {
    HashMap<InfoField, String> fieldDescriptions = new HashMap<>();
    fieldDescriptions.put(InfoField.NAME, getString(R.string.stats_players));
    fieldDescriptions.put(InfoField.WON_LEGS, getString(R.string.stats_wonLegs));
    fieldDescriptions.put(InfoField.WON_SETS, getString(R.string.stats_wonSets));
    fieldDescriptions.put(InfoField.WON_GAMES, getString(R.string.stats_wonGames));
    fieldDescriptions.put(InfoField.TOTAL_POINTS, getString(R.string.stats_points));
    fieldDescriptions.put(InfoField.TOTAL_DARTS, getString(R.string.stats_thrownDarts));
    fieldDescriptions.put(InfoField.AVERAGE, getString(R.string.stats_average));
    fieldDescriptions.put(InfoField.SCORER_AVERAGE, getString(R.string.scorer_average));
    fieldDescriptions.put(InfoField.SECTION_FINISHS, getString(R.string.stats_titleFinishes));
    fieldDescriptions.put(InfoField.FINISH_RATE_FINISH, getString(R.string.stats_finish));
    fieldDescriptions.put(InfoField.FINISH_RATE_CHECKOUT, getString(R.string.stats_checkout));
    fieldDescriptions.put(InfoField.FINISH_ABOVE100, getString(R.string.stats_checkout101));
    fieldDescriptions.put(InfoField.FINISH_MAX, getString(R.string.stats_maxCheckout));
    fieldDescriptions.put(InfoField.FINISH_BREAK, getString(R.string.stats_breaks));
    fieldDescriptions.put(InfoField.SECTION_THROWS, getString(R.string.stats_titleThrows));
    fieldDescriptions.put(InfoField.THROW_MAX, getString(R.string.stats_maxThrow));
    fieldDescriptions.put(InfoField.THROW_180, getString(R.string.stats_180));
    fieldDescriptions.put(InfoField.THROW_ABOVE162, getString(R.string.stats_162));
    fieldDescriptions.put(InfoField.THROW_ABOVE140, getString(R.string.stats_140));
    fieldDescriptions.put(InfoField.THROW_ABOVE100, getString(R.string.stats_100));
    fieldDescriptions.put(InfoField.THROW_ABOVE80, getString(R.string.stats_80));
    fieldDescriptions.put(InfoField.THROW_ABOVE60, getString(R.string.stats_60));
    fieldDescriptions.put(InfoField.THROW_ABOVE40, getString(R.string.stats_40));
    fieldDescriptions.put(InfoField.THROW_ABOVE20, getString(R.string.stats_20));
    fieldDescriptions.put(InfoField.THROW_ABOVE0, getString(R.string.stats_0));
    fieldDescriptions.put(InfoField.THROW_26, getString(R.string.stats_26));
    fieldDescriptions.put(InfoField.SECTION_DARTS, getString(R.string.stats_titleDarts));
    fieldDescriptions.put(InfoField.DART_TRIPLES, getString(R.string.stats_triples));
    fieldDescriptions.put(InfoField.DART_DOUBLES, getString(R.string.stats_doubles));
    fieldDescriptions.put(InfoField.DART_MISSES, getString(R.string.stats_misses));
    fieldDescriptions.put(InfoField.DART_BOUNCERS, getString(R.string.stats_bouncers));
    return fieldDescriptions;
  }

  /**
   * Only this array decides the row order, since the descriptions are kept in an unordered
   * HashMap. Here SCORER_AVERAGE comes before AVERAGE.
   */
  @Override public InfoField[] getInfoOrder() {
    return new InfoField[]{
        InfoField.NAME,
        InfoField.WON_LEGS,
        InfoField.WON_SETS,
        InfoField.WON_GAMES,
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
        InfoField.DART_BOUNCERS
    };
  }

  /**
   * A negative won count means there is no value and shows "---". A total of 0 is caught before
   * the division. For example, won 3 and total 7 gives 3 * 100.0 / 7 = 42.857..., printed as "3/7
   * (42.9%)". Multiplying by 100.0 first makes the division floating point, so integer truncation
   * cannot turn it into 0.
   */
  public void setWonLegs(GamePlayer player, int won, int total) {
    String text;
    if (won < 0) {
      text = "---";
    } else if (total == 0) {
      text = "0/0 (---%)";
    } else {
      // String.format uses the default locale, so the decimal separator may be a comma, as in "3/7
      // (42,9%)".
      text = String.format("%d/%d (%.1f%%)", won, total, won * 100.0 / total);
    }
    setText(player, InfoField.WON_LEGS, text);
  }

  /**
   * Follows the same rules as setWonLegs but writes to WON_SETS.
   */
  public void setWonSets(GamePlayer player, int won, int total) {
    String text;
    if (won < 0) {
      text = "---";
    } else if (total == 0) {
      text = "0/0 (---%)";
    } else {
      text = String.format("%d/%d (%.1f%%)", won, total, won * 100.0 / total);
    }
    setText(player, InfoField.WON_SETS, text);
  }

  /**
   * Follows the same rules as setWonLegs but writes to WON_GAMES.
   */
  public void setWonGames(GamePlayer player, int won, int total) {
    String text;
    if (won < 0) {
      text = "---";
    } else if (total == 0) {
      text = "0/0 (---%)";
    } else {
      text = String.format("%d/%d (%.1f%%)", won, total, won * 100.0 / total);
    }
    setText(player, InfoField.WON_GAMES, text);
  }

  /**
   * %d prints no grouping separators, so 12345 appears as "12345".
   */
  public void setTotalPoints(GamePlayer player, int totalPoints) {
    setText(player, InfoField.TOTAL_POINTS, String.format("%d", totalPoints));
  }

  public void setTotalDarts(GamePlayer player, int totalDarts) {
    setText(player, InfoField.TOTAL_DARTS, String.format("%d", totalDarts));
  }

  /**
   * NaN, such as the result of 0.0 / 0, shows "---". Any other value gets two decimals, so 60.456
   * becomes "60.46".
   */
  public void setAverage(GamePlayer player, double average) {
    setText(player, InfoField.AVERAGE, Double.isNaN(average) ? "---" : String.format("%.2f", average));
  }

  public void setScorerAverage(GamePlayer player, double average) {
    setText(player, InfoField.SCORER_AVERAGE, Double.isNaN(average) ? "---" : String.format("%.2f", average));
  }

  /**
   * Section rows carry no value, and String.format("") just yields an empty string.
   */
  public void setSectionFinish(GamePlayer player) {
    setText(player, InfoField.SECTION_FINISHS, String.format(""));
  }

  /**
   * Unlike the won setters, the parameters come as (total, number) and number is printed first. A
   * total of 0 shows 0.0% rather than "---". The int 0 in the conditional is promoted to double,
   * so %f does not throw. For example, total 8 and number 2 gives 100 * 0.25 = 25.0, printed as
   * "2/8 (25.0%)". The width 3 in %3.1f only pads and never cuts digits.
   */
  public void setFinishRateFinish(GamePlayer player, int total, int number) {
    setText(player, InfoField.FINISH_RATE_FINISH, String.format("%d/%d (%3.1f%%)", number, total, total == 0 ? 0 : 100d * ((double) number / total)));
  }

  /**
   * Uses the same argument order and zero-total handling as setFinishRateFinish.
   */
  public void setFinishRateCheckout(GamePlayer player, int total, int number) {
    setText(player, InfoField.FINISH_RATE_CHECKOUT, String.format("%d/%d (%3.1f%%)", number, total, total == 0 ? 0 : 100d * ((double) number / total)));
  }

  /**
   * Prints the integer as given, with no placeholder for zero or negative values.
   */
  public void setFinishAbove100(GamePlayer player, int checkout) {
    setText(player, InfoField.FINISH_ABOVE100, String.format("%d", checkout));
  }

  public void setFinishMax(GamePlayer player, int checkout) {
    setText(player, InfoField.FINISH_MAX, String.format("%d", checkout));
  }

  public void setFinishBreak(GamePlayer player, int break_) {
    setText(player, InfoField.FINISH_BREAK, String.format("%d", break_));
  }

  public void setSectionThrows(GamePlayer player) {
    setText(player, InfoField.SECTION_THROWS, String.format(""));
  }

  /**
   * This setter and the throw setters below print their integer unchanged with %d, whatever the
   * parameter is called.
   */
  public void setThrowMax(GamePlayer player, int max) {
    setText(player, InfoField.THROW_MAX, String.format("%d", max));
  }

  public void setThrow180(GamePlayer player, int max) {
    setText(player, InfoField.THROW_180, String.format("%d", max));
  }

  public void setThrowAbove162(GamePlayer player, int max) {
    setText(player, InfoField.THROW_ABOVE162, String.format("%d", max));
  }

  public void setThrowAbove140(GamePlayer player, int max) {
    setText(player, InfoField.THROW_ABOVE140, String.format("%d", max));
  }

  public void setThrowAbove100(GamePlayer player, int max) {
    setText(player, InfoField.THROW_ABOVE100, String.format("%d", max));
  }

  public void setThrowAbove80(GamePlayer player, int max) {
    setText(player, InfoField.THROW_ABOVE80, String.format("%d", max));
  }

  public void setThrowAbove60(GamePlayer player, int max) {
    setText(player, InfoField.THROW_ABOVE60, String.format("%d", max));
  }

  public void setThrowAbove40(GamePlayer player, int max) {
    setText(player, InfoField.THROW_ABOVE40, String.format("%d", max));
  }

  public void setThrowAbove20(GamePlayer player, int max) {
    setText(player, InfoField.THROW_ABOVE20, String.format("%d", max));
  }

  public void setThrowAbove0(GamePlayer player, int max) {
    setText(player, InfoField.THROW_ABOVE0, String.format("%d", max));
  }

  /**
   * Formats the same way as the other count setters.
   */
  public void setThrow26(GamePlayer player, int ones) {
    setText(player, InfoField.THROW_26, String.format("%d", ones));
  }

  public void setSectionDarts(GamePlayer player) {
    setText(player, InfoField.SECTION_DARTS, String.format(""));
  }

  /**
   * Dart counts use plain %d as well, so a negative value prints as-is rather than as "---".
   */
  public void setDartTriples(GamePlayer player, int result) {
    setText(player, InfoField.DART_TRIPLES, String.format("%d", result));
  }

  public void setDartDoubles(GamePlayer player, int result) {
    setText(player, InfoField.DART_DOUBLES, String.format("%d", result));
  }

  public void setDartMisses(GamePlayer player, int result) {
    setText(player, InfoField.DART_MISSES, String.format("%d", result));
  }

  public void setDartBouncers(GamePlayer player, int result) {
    setText(player, InfoField.DART_BOUNCERS, String.format("%d", result));
  }
}
