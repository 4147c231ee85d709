/*
 * Works out, for one dart, whether it hit the current player's target field and whether it ends
 * the leg, then applies and reverses that result. reversible reads the player's field, picks the
 * hit rule from the game mode's ordinal and stores the outcome in public fields before calling the
 * base class. The on… hooks read those fields to fill dart and throw statistics, move the player's
 * field and flag the leg end. The undo hooks put back the field number and, in the mode with
 * ordinal 3, the region list saved while applying the dart.
 */
package com.gartelor.android_app.games.rtc;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.ThrowDartActionImplementation;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.rtc.RtcDartStatistics;
import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatistics;
import com.gartelor.android_app.statistics.rtc.RtcLegStatistics;
import com.gartelor.android_app.statistics.rtc.RtcSetStatistics;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatistics;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

@AutoFactory(className = "RtcThrowDartActionFactoryImplementation", implementing = RtcThrowDartActionFactory.class)
public class RtcThrowDartActionImplementation extends ThrowDartActionImplementation implements RtcThrowDartAction {
    public static final String TAG = "RtcThrowDartAction";

    /**
     * Index in the game's field list that the current player was on when the dart was thrown;
     * onUndoUpdateGameState restores it.
     */
    public int fieldNum;
    /**
     * Field index the player moves to; only assigned in reversible when the dart counts, so on a
     * miss it keeps its earlier value.
     */
    public int nextFieldNum;
    /**
     * Region code the target required, written to the dart statistics: 1 single, 2 double, 3
     * triple, chosen per mode in reversible.
     */
    public int targetModifier;
    /**
     * Point value of the current field, read from the game's field list at fieldNum.
     */
    public int targetPoints;
    public boolean hit;
    /**
     * True when this hit completes the last field; onCalcLastDartResults turns it into LEG_OVER.
     */
    public boolean legOver;
    /**
     * Player's region list as it was before this dart, captured in onUpdateGameState for mode 3 so
     * that undo can put it back.
     */
    public List<Integer> regionsInField;

    public RtcThrowDartActionImplementation(@Provided RtcThrowStatisticsFactory throwStatisticsFactory,
                                     @Provided RtcDartStatisticsFactory dartStatisticsFactory,
                                     Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                     @Nullable AchievementCompletedListener achievementCompletedListener,
                                     int points, DartRegion region) {
        super(throwStatisticsFactory, dartStatisticsFactory, achievementManagers, achievementCompletedListener, points, region);
        String.format("Constructor: %d %s", points, region);
    }

    @Override
    public void onCalcLastDartResults(final GameState gameState, EnumSet<DartResult> results) {
        // Adds LEG_OVER only when reversible found the leg finished; other entries in the set are
        // left alone.
        if (legOver) {
            results.add(DartResult.LEG_OVER);
        }
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public void onCreateThrow(final GameState gameState, ThrowStatistics throwStatistics) {
    }

    @Override
    public void onCreateDart(final GameState gameState, DartStatistics dartStatistics) {
        // Copies the hit outcome and target computed in reversible onto the new dart's statistics;
        // the cast requires an RtcDartStatistics instance.
        final RtcDartStatistics rtcDartStatistics = (RtcDartStatistics) dartStatistics;
        rtcDartStatistics.setHit(hit);
        rtcDartStatistics.setTargetModifier(targetModifier);
        rtcDartStatistics.setTargetPoints(targetPoints);
    }

    @Override
    public void onUnlockAchievements(final GameState gameState, DartStatistics dartStatistics, OfflineAchievementManager achievementManager) {
    }

    @Override
    public void onUpdateThrow(final GameState gameState, ThrowStatistics throwStatistics) {
        final RtcThrowStatistics rtcThrowStatistics = (RtcThrowStatistics) throwStatistics;
        // Counts hits per throw; onUndoUpdateThrow subtracts the same one, so apply and undo stay
        // balanced.
        if (hit) {
            rtcThrowStatistics.setNumHits(rtcThrowStatistics.getNumHits() + 1);
        }
    }

    @Override
    public void onUpdateGameState(final GameState gameState) {
        final RtcGameState rtcGameState = (RtcGameState) gameState;
        final RtcGameStatistics rtcGameStatistics = (RtcGameStatistics) rtcGameState.getGameStatistics();
        final GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());

        // Misses leave the player's position untouched. Ordinals 0, 1, 2 and 4 move straight to
        // nextFieldNum; ordinal 3 collects regions first.
        if (hit) {
            switch (rtcGameStatistics.getGameMode().ordinal()) {
                case 0:
                case 1:
                case 2:
                case 4:
                    rtcGameState.setFieldNumForPlayer(player, nextFieldNum);
                    break;
                case 3:
                    regionsInField = rtcGameState.getRegionsInField(player);
                    // Works on a copy, so the list kept in regionsInField stays the pre-dart state
                    // that onUndoUpdateGameState restores.
                    final List<Integer> newRegionsInField = new ArrayList<>(regionsInField);
                    newRegionsInField.add(modifier);

                    // Bull needs one region and other fields need three; e.g. a list of [1, 3]
                    // plus the new entry reaches size 3, so the player advances and the list is
                    // emptied for the next field.
                    if (targetPoints == 25 || newRegionsInField.size() == 3) {
                        rtcGameState.setFieldNumForPlayer(player, nextFieldNum);
                        newRegionsInField.clear();
                    }

                    rtcGameState.setRegionsInField(player, newRegionsInField);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUndoUnlockAchievements(final GameState gameState, DartStatistics dartStatistics, OfflineAchievementManager achievementManager) {
        final GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());
    }

    @Override
    public void onUndoUpdateThrow(final GameState gameState, ThrowStatistics throwStatistics) {
        final RtcThrowStatistics rtcThrowStatistics = (RtcThrowStatistics) throwStatistics;
        if (hit) {
            rtcThrowStatistics.setNumHits(rtcThrowStatistics.getNumHits() - 1);
        }
    }

    @Override
    public void onUpdateGameSetLegStats(final GameState gameState) {
        final RtcGameState rtcGameState = (RtcGameState) gameState;
        final RtcGameStatistics rtcGameStatistics = (RtcGameStatistics) gameState.getGameStatistics();
        final RtcSetStatistics setStatistics = (RtcSetStatistics) rtcGameStatistics.getCurrentSet();
        final RtcLegStatistics legStatistics = (RtcLegStatistics) setStatistics.getCurrentLeg();
        final GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());
    }

    @Override
    public void onUndoUpdateGameSetLegStats(final GameState gameState) {
        final RtcGameStatistics rtcGameStatistics = (RtcGameStatistics) gameState.getGameStatistics();
        final RtcSetStatistics setStatistics = (RtcSetStatistics) rtcGameStatistics.getCurrentSet();
        final RtcLegStatistics legStatistics = (RtcLegStatistics) setStatistics.getCurrentLeg();
        final GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());
    }

    @Override
    public void onUndoUpdateGameState(final GameState gameState) {
        final RtcGameState rtcGameState = (RtcGameState) gameState;
        final RtcGameStatistics rtcGameStatistics = (RtcGameStatistics) rtcGameState.getGameStatistics();
        final GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());

        // Reverses onUpdateGameState with the fieldNum recorded in reversible rather than by
        // subtracting, which also covers ordinal 4, where the step size varies.
        if (hit) {
            switch (rtcGameStatistics.getGameMode().ordinal()) {
                case 0:
                case 1:
                case 2:
                case 4:
                    rtcGameState.setFieldNumForPlayer(player, fieldNum);
                    break;
                case 3:
                    // Both the field index and the region list captured before the dart are put
                    // back.
                    rtcGameState.setFieldNumForPlayer(player, fieldNum);
                    rtcGameState.setRegionsInField(player, regionsInField);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void reversible(final GameState gameState) {
        final RtcGameState rtcGameState = (RtcGameState) gameState;
        final RtcGameStatistics rtcGameStatistics = (RtcGameStatistics) rtcGameState.getGameStatistics();
        final GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());

        fieldNum = rtcGameState.getFieldNumForPlayer(player);
        targetPoints = rtcGameStatistics.getFields().get(fieldNum);
        // hit is reset first, so every mode starts from a miss and only its own rule can set it.
        hit = false;

        switch (rtcGameStatistics.getGameMode().ordinal()) {
            case 0:
                // A hit needs matching points; for bull (25) only the DOUBLE region counts,
                // otherwise any region does. E.g. target 25 with OUTER 25 misses, target 7 with
                // TRIPLE 7 hits.
                if ((points == targetPoints) && ((targetPoints == 25 && region == DartRegion.DOUBLE) || points != 25)) {
                    hit = true;
                    nextFieldNum = fieldNum + 1;
                }

                targetModifier = (targetPoints == 25) ? 2 : 1;  // BULL == DOUBLE
                // The leg ends on a hit at the last index, e.g. field 20 of a 21-entry list.
                legOver = hit && (fieldNum == rtcGameStatistics.getFields().size() - 1);
                break;
            case 1:
                // Only DOUBLE counts here, for bull as well, so the first alternative adds
                // nothing.
                if ((points == targetPoints) && ((targetPoints == 25 && region == DartRegion.DOUBLE) || region == DartRegion.DOUBLE)) {
                    hit = true;
                    nextFieldNum = fieldNum + 1;
                }

                targetModifier = 2;  // only DOUBLE counts
                legOver = hit && (fieldNum == rtcGameStatistics.getFields().size() - 1);
                break;
            case 3:
                // Local list, separate from the regionsInField field, which is only filled in
                // onUpdateGameState.
                final List<Integer> regionsInField = rtcGameState.getRegionsInField(player);
                final List<Integer> targetRegions = new ArrayList<>();

                // Starts with every region the field could need; bull only has 2.
                targetRegions.add(2);

                // BULL has only one region (DOUBLE), all other can have single (INNER or OUTER) or TRIPLE
                if (targetPoints != 25) {
                    targetRegions.add(1);
                    targetRegions.add(3);
                }

                boolean pointsAlreadyInField = false;
                // Removes each already-hit region from targetRegions and stops at the first one
                // that matches this dart's region.
                for (Integer regionNum : regionsInField) {
                    // region codes: 1 = single (INNER or OUTER), 2 = DOUBLE, 3 = TRIPLE
                    targetRegions.remove(regionNum);
                    if ((((regionNum == 1) && ((region == DartRegion.INNER) || (region == DartRegion.OUTER))) ||
                            ((regionNum == 2) && (region == DartRegion.DOUBLE)) ||
                            ((regionNum == 3) && (region == DartRegion.TRIPLE)))) {
                        pointsAlreadyInField = true;
                        break;
                    }
                }

                // For bull a DOUBLE always counts; otherwise the dart counts only if its region
                // was not yet hit in this field.
                if ((points == targetPoints) && ((points == 25 && region == DartRegion.DOUBLE) || !pointsAlreadyInField)) {
                    hit = true;
                }

                // One region left means this hit completes the field; e.g. [1, 3] already hit
                // leaves [2], so a DOUBLE moves the player on.
                if (hit && (targetRegions.size() == 1)) {
                    nextFieldNum = fieldNum + 1;
                }

                if (targetRegions.size() == 1) {
                    // targetModifier is only set when a single region remains; otherwise it keeps
                    // its previous value.
                    targetModifier = targetRegions.get(0);
                }

                legOver = hit && (fieldNum == rtcGameStatistics.getFields().size() - 1) && (targetRegions.size() == 1);
                break;
            case 2:
                // Only TRIPLE counts, with bull requiring DOUBLE.
                if ((points == targetPoints) && ((targetPoints == 25 && region == DartRegion.DOUBLE) || region == DartRegion.TRIPLE)) {
                    hit = true;
                    nextFieldNum = fieldNum + 1;
                }

                targetModifier = (targetPoints == 25) ? 2 : 3;  // BULL == DOUBLE, the rest only TRIPLE
                legOver = hit && (fieldNum == rtcGameStatistics.getFields().size() - 1);
                break;
            case 4:
                if ((points == targetPoints) && ((targetPoints == 25 && region == DartRegion.DOUBLE) || points != 25)) {
                    hit = true;
                    // The step size comes from the inherited modifier, so e.g. fieldNum 5 with
                    // modifier 3 gives 8.
                    nextFieldNum = fieldNum + modifier;
                }

                // The leg ends when the step reaches or passes the end of the field list, e.g. 8
                // with 8 fields; targetModifier is not set in this mode.
                legOver = hit && nextFieldNum >= rtcGameStatistics.getFields().size();
                break;
            default:
                break;
        }

        // The base class runs only after all the fields above are set for this dart.
        super.reversible(gameState);
    }

    @Override
    public void undo(final GameState gameState) {
        super.undo(gameState);
    }
}
