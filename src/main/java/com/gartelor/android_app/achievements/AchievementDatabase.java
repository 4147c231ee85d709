/*
 * Defines the fixed catalogue of achievements as static data: each entry has an id and an ordered
 * list of stage definitions with a difficulty, short and long text, and a required count.
 * OfflineAchievementManager builds one Achievement per entry, lists them in this order and stores
 * progress keyed by these ids, while restored stages are matched to definitions by position.
 * Changing an id, or reordering or removing stages of an existing entry, therefore misaligns or
 * drops saved progress.
 */
package com.gartelor.android_app.achievements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AchievementDatabase {

    /**
     * Immutable definition of one stage, shared by every player's AchievementStage for it;
     * requiredValue is the count at which Achievement unlocks the stage.
     */
    public static final class AchievementStageData {
        public final AchievementStage.AchievementDifficulty difficulty;
        public final String descriptionShort;
        public final String descriptionLong;
        public final double requiredValue;

        /**
         * short_ and long_ fill descriptionShort and descriptionLong; nothing is checked, so a
         * null text or negative required value is stored as given.
         */
        public AchievementStageData(AchievementStage.AchievementDifficulty difficulty, String short_, String long_, double requiredValue) {
            this.difficulty = difficulty;
            this.descriptionShort = short_;
            this.descriptionLong = long_;
            this.requiredValue = requiredValue;
        }
    }

    /**
     * Pairs an achievement id with its stage definitions in unlock order.
     */
    public static final class AchievementData {
        public final String id;
        public final List<AchievementStageData> stages;

        public AchievementData(String id, List<AchievementStageData> stages) {
            this.id = id;
            this.stages = stages;
        }
    }

    /**
     * Filled once by the static block when the class loads; the order here is the order
     * getAchievements returns.
     */
    public static final List<AchievementData> achievementPresets = new ArrayList<AchievementData>();

    static {
        // With requiredValue 1, this single stage unlocks as soon as the count reaches 1, which
        // one default increment does.
        achievementPresets.add(new AchievementData("break", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.EASY, "Neck breaker", "Win a leg that your opponent started.", 1))));
        // Stages are listed in ascending requiredValue, so they unlock from first to last as the
        // count grows; a count of 6 has unlocked the 3 and 6 stages here.
        achievementPresets.add(new AchievementData("segment_20", Arrays.asList(
                new AchievementStageData(AchievementStage.AchievementDifficulty.EASY, "Hitjack", "Hit the 20-segment 3 times in a row.", 3),
                new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM, "Arnie", "Hit the 20-segment 6 times in a row", 6),
                new AchievementStageData(AchievementStage.AchievementDifficulty.HARD, "Sniper", "Hit the 20-segment 9 times in a row", 9),
                new AchievementStageData(AchievementStage.AchievementDifficulty.EXTREME, "Robin Hood", "Hit the 20-segment 12 times in a row.", 12))));
        // The requiredValue here and in the next entry matches the count named in the description,
        // 26 and 66.
        achievementPresets.add(new AchievementData("segment_26", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.EASY, "You aimed for 20, right?", "Hit 26 times: Single 20, 5 and 1 in one throw.", 26))));
        achievementPresets.add(new AchievementData("segment_26_triple", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.EASY, "Nearly 26", "Hit 66 times: Single 5, 1 and Triple 20 in one throw.", 66))));
        achievementPresets.add(new AchievementData("segment_26_alltriple", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM, "The cool 26", "Hit Triple 1, 5 and 20 in one throw.", 1))));
        achievementPresets.add(new AchievementData("bull_single", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM, "Not Bull, but close!", "Hit the single bull three times in a row.", 3))));
        achievementPresets.add(new AchievementData("bull", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.HARD, "Bull's eye", "Hit the Bull three times in a row.", 3))));
        // Required values step up by a factor of ten, from 1000 to 1000000, across four
        // difficulties.
        achievementPresets.add(new AchievementData("points", Arrays.asList(
                new AchievementStageData(AchievementStage.AchievementDifficulty.EASY, "Hamster", "Score 1000 Points.", 1000),
                new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM, "Squirrel", "Score 10000 Points.", 10000),
                new AchievementStageData(AchievementStage.AchievementDifficulty.HARD, "Bee", "Score 100000 Points.", 100000),
                new AchievementStageData(AchievementStage.AchievementDifficulty.EXTREME, "Human", "Score 1000000 Points.", 1000000))));
        // These four entries share a description pattern but are separate ids, each with its own
        // count; their thresholds are 5, 8, 12 and 16.
        achievementPresets.add(new AchievementData("max_checkouts_50", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.EASY, "Long Jumper", "5 times: Check out 50 or more points.", 5))));
        achievementPresets.add(new AchievementData("max_checkouts_75", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM, "High Jumper", "8 times: Check out 75 or more points.", 8))));
        achievementPresets.add(new AchievementData("max_checkouts_120", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM, "Diver", "12 times: Check out 120 or more points.", 12))));
        achievementPresets.add(new AchievementData("max_checkouts_160", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.HARD, "Sky Diver", "16 times: Check out 160 or more points.", 16))));
        achievementPresets.add(new AchievementData("shanghai", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM,"Samurai", "Checkout 120 Points with a Shanghai finish.", 1))));
        achievementPresets.add(new AchievementData("tops_tops", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM,"Tops Tops", "Finish a Leg with two times the double 20 in a row.", 1))));
        achievementPresets.add(new AchievementData("nine_darter", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.EXTREME,"Nine-King", "Finish a Leg of 501 with 9 darts.", 1))));
        // Two stages on one count: the first unlocks at 1, the second at 180.
        achievementPresets.add(new AchievementData("180", Arrays.asList(
                new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM,"First 180", "Throw 180 Points in one throw.", 1),
                new AchievementStageData(AchievementStage.AchievementDifficulty.HARD,"Maximum Monster", "180 Times: Throw 180 Points in one throw.", 180))));
        achievementPresets.add(new AchievementData("bouncers", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM,"Unlucky", "Hit three bouncers in a row.", 3))));
        achievementPresets.add(new AchievementData("assassin", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.MEDIUM,"Assassin", "Hit triple 20, 19 and 18 in one throw.", 1))));
        achievementPresets.add(new AchievementData("throws", Collections.singletonList(new AchievementStageData(AchievementStage.AchievementDifficulty.EASY,"Just started", "Perform 100 throws.", 100))));
    }
}
