/*
 * Builds the app's Dagger object graph and hands its parts to activities and fragments. The
 * Builder gathers nine modules. The constructor's call to initialize turns them into a web of
 * Provider fields. Each inject overload then fills a screen's fields through the matching
 * MembersInjector calls. Four providers are wrapped in DoubleCheck: the storage controller, the
 * game player factory, the AppState and the PointsGameFinishes. Each of these exists once per
 * component, and every other provider or getter builds a fresh object per request. Statistics
 * factories form a dart, throw, leg, set and game chain for each of the points, cricket and rtc
 * modes, and each mode's game factory combines a state factory with action factories built on that
 * chain.
 */
package com.gartelor.android_app;

import android.app.Application;
import android.content.Context;

import com.gartelor.android_app.achievements.AchievementFactory;
import com.gartelor.android_app.achievements.AchievementFactory_Factory;
import com.gartelor.android_app.achievements.AchievementStageFactory_Factory;
import com.gartelor.android_app.achievements.OfflineAchievementManagerFactory;
import com.gartelor.android_app.achievements.OfflineAchievementManagerFactory_Factory;
import com.gartelor.android_app.calculators.cricket.CricketPerDartHitsCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.cricket.CricketStatsGathererFactory;
import com.gartelor.android_app.calculators.cricket.CricketThrowAverageHistoryCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.cricket.CricketThrowNumHitsHistoryCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.points_game.PointsGameBurndownStatisticsCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.points_game.PointsGamePerDartAverageCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGathererFactory;
import com.gartelor.android_app.calculators.points_game.PointsGameThrowAverageHistoryCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.points_game.PointsGameThrowSumPointsHistoryCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.rtc.RtcPerDartHitsCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.rtc.RtcStatsGathererFactory;
import com.gartelor.android_app.calculators.rtc.RtcThrowAverageHistoryCalculatorFactory_Factory;
import com.gartelor.android_app.calculators.rtc.RtcThrowNumHitsHistoryCalculatorFactory_Factory;
import com.gartelor.android_app.database.DatabaseModule;
import com.gartelor.android_app.database.DatabaseModule_ProvideStorageControllerFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StatisticsAccessor_Factory;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.GamesModule;
import com.gartelor.android_app.games.cricket.CricketGameAIFactory;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.games.cricket.CricketGameFactoryImplementation;
import com.gartelor.android_app.games.cricket.CricketGameFactoryImplementation_Factory;
import com.gartelor.android_app.games.cricket.CricketGameStateFactory;
import com.gartelor.android_app.games.cricket.CricketGameStateFactoryImplementation;
import com.gartelor.android_app.games.cricket.CricketGameStateFactoryImplementation_Factory;
import com.gartelor.android_app.games.cricket.CricketModule;
import com.gartelor.android_app.games.cricket.CricketModule_ProvideCricketGameFactoryFactory;
import com.gartelor.android_app.games.cricket.CricketModule_ProvideCricketGameStateFactoryFactory;
import com.gartelor.android_app.games.cricket.CricketModule_ProvideCricketNextLegActionFactoryFactory;
import com.gartelor.android_app.games.cricket.CricketModule_ProvideCricketNextPlayerActionFactoryFactory;
import com.gartelor.android_app.games.cricket.CricketModule_ProvideCricketThrowDartActionFactoryFactory;
import com.gartelor.android_app.games.cricket.CricketNextLegActionFactory;
import com.gartelor.android_app.games.cricket.CricketNextLegActionFactoryImplementation;
import com.gartelor.android_app.games.cricket.CricketNextLegActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.cricket.CricketNextPlayerActionFactory;
import com.gartelor.android_app.games.cricket.CricketNextPlayerActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.cricket.CricketThrowDartActionFactory;
import com.gartelor.android_app.games.cricket.CricketThrowDartActionFactoryImplementation;
import com.gartelor.android_app.games.cricket.CricketThrowDartActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.points_game.PointsGameAIFactory;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.games.points_game.PointsGameFactoryImplementation;
import com.gartelor.android_app.games.points_game.PointsGameFactoryImplementation_Factory;
import com.gartelor.android_app.games.points_game.PointsGameFinishes;
import com.gartelor.android_app.games.points_game.PointsGameFinishes_Factory;
import com.gartelor.android_app.games.points_game.PointsGameInputCompleteThrowActionFactory;
import com.gartelor.android_app.games.points_game.PointsGameInputCompleteThrowActionFactoryImplementation;
import com.gartelor.android_app.games.points_game.PointsGameInputCompleteThrowActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.points_game.PointsGameInvalidThrowActionFactory;
import com.gartelor.android_app.games.points_game.PointsGameInvalidThrowActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.points_game.PointsGameModule;
import com.gartelor.android_app.games.points_game.PointsGameModule_ProvidePointsGameFactoryFactory;
import com.gartelor.android_app.games.points_game.PointsGameModule_ProvidePointsGameInputCompleteThrowActionFactoryFactory;
import com.gartelor.android_app.games.points_game.PointsGameModule_ProvidePointsGameInvalidThrowActionFactoryFactory;
import com.gartelor.android_app.games.points_game.PointsGameModule_ProvidePointsGameNextLegActionFactoryFactory;
import com.gartelor.android_app.games.points_game.PointsGameModule_ProvidePointsGameNextPlayerActionFactoryFactory;
import com.gartelor.android_app.games.points_game.PointsGameModule_ProvidePointsGameStateFactoryFactory;
import com.gartelor.android_app.games.points_game.PointsGameModule_ProvidePointsGameThrowDartActionFactoryFactory;
import com.gartelor.android_app.games.points_game.PointsGameNextLegActionFactory;
import com.gartelor.android_app.games.points_game.PointsGameNextLegActionFactoryImplementation;
import com.gartelor.android_app.games.points_game.PointsGameNextLegActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.points_game.PointsGameNextPlayerActionFactory;
import com.gartelor.android_app.games.points_game.PointsGameNextPlayerActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.points_game.PointsGameStateFactory;
import com.gartelor.android_app.games.points_game.PointsGameStateFactoryImplementation;
import com.gartelor.android_app.games.points_game.PointsGameStateFactoryImplementation_Factory;
import com.gartelor.android_app.games.points_game.PointsGameThrowDartActionFactory;
import com.gartelor.android_app.games.points_game.PointsGameThrowDartActionFactoryImplementation;
import com.gartelor.android_app.games.points_game.PointsGameThrowDartActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.rtc.RtcGameAIFactory;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.games.rtc.RtcGameFactoryImplementation;
import com.gartelor.android_app.games.rtc.RtcGameFactoryImplementation_Factory;
import com.gartelor.android_app.games.rtc.RtcGameStateFactory;
import com.gartelor.android_app.games.rtc.RtcGameStateFactoryImplementation;
import com.gartelor.android_app.games.rtc.RtcGameStateFactoryImplementation_Factory;
import com.gartelor.android_app.games.rtc.RtcModule;
import com.gartelor.android_app.games.rtc.RtcModule_ProvideRtcGameFactoryFactory;
import com.gartelor.android_app.games.rtc.RtcModule_ProvideRtcGameStateFactoryFactory;
import com.gartelor.android_app.games.rtc.RtcModule_ProvideRtcNextLegActionFactoryFactory;
import com.gartelor.android_app.games.rtc.RtcModule_ProvideRtcNextPlayerActionFactoryFactory;
import com.gartelor.android_app.games.rtc.RtcModule_ProvideRtcThrowDartActionFactoryFactory;
import com.gartelor.android_app.games.rtc.RtcNextLegActionFactory;
import com.gartelor.android_app.games.rtc.RtcNextLegActionFactoryImplementation;
import com.gartelor.android_app.games.rtc.RtcNextLegActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.rtc.RtcNextPlayerActionFactory;
import com.gartelor.android_app.games.rtc.RtcNextPlayerActionFactoryImplementation_Factory;
import com.gartelor.android_app.games.rtc.RtcThrowDartActionFactory;
import com.gartelor.android_app.games.rtc.RtcThrowDartActionFactoryImplementation;
import com.gartelor.android_app.games.rtc.RtcThrowDartActionFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.GamePlayerFactoryImplementation;
import com.gartelor.android_app.statistics.GamePlayerFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.StatisticsModule;
import com.gartelor.android_app.statistics.StatisticsModule_ProvideGamePlayerFactoryFactory;
import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.cricket.CricketStatisticsModule;
import com.gartelor.android_app.statistics.cricket.CricketStatisticsModule_ProvideDartStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.cricket.CricketStatisticsModule_ProvideGameStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.cricket.CricketStatisticsModule_ProvideLegStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.cricket.CricketStatisticsModule_ProvideSetStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.cricket.CricketStatisticsModule_ProvideThrowStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.points_game.PointsGameStatisticsModule;
import com.gartelor.android_app.statistics.points_game.PointsGameStatisticsModule_ProvideDartStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameStatisticsModule_ProvideGameStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameStatisticsModule_ProvideLegStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameStatisticsModule_ProvideSetStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameStatisticsModule_ProvideThrowStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.statistics.rtc.RtcStatisticsModule;
import com.gartelor.android_app.statistics.rtc.RtcStatisticsModule_ProvideDartStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.rtc.RtcStatisticsModule_ProvideGameStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.rtc.RtcStatisticsModule_ProvideLegStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.rtc.RtcStatisticsModule_ProvideSetStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.rtc.RtcStatisticsModule_ProvideThrowStatisticsFactoryFactory;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactoryImplementation;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactoryImplementation_Factory;
import com.gartelor.android_app.ui.DataExporter;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.BaseActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.CompareX01StatsActivity;
import com.gartelor.android_app.ui.activities.CompareX01StatsActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.CreateInitialPlayerActivity;
import com.gartelor.android_app.ui.activities.CreateInitialPlayerActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.CricketGameActivity;
import com.gartelor.android_app.ui.activities.CricketGameActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.CricketStatsActivity;
import com.gartelor.android_app.ui.activities.CricketStatsActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.Game501Activity_MembersInjector;
import com.gartelor.android_app.ui.activities.Game501StatsActivity;
import com.gartelor.android_app.ui.activities.Game501StatsActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.GameModeActivity;
import com.gartelor.android_app.ui.activities.GetProActivity;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.ImprintActivity;
import com.gartelor.android_app.ui.activities.IntroActivity;
import com.gartelor.android_app.ui.activities.IntroActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.ListOfGamesActivity;
import com.gartelor.android_app.ui.activities.ListOfGamesActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.MainActivity;
import com.gartelor.android_app.ui.activities.MainActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.OfflineAchievementsActivity;
import com.gartelor.android_app.ui.activities.PlayerManagementActivity;
import com.gartelor.android_app.ui.activities.PlayerManagementActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.ProfileActivity;
import com.gartelor.android_app.ui.activities.ProfileActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.RtcGameActivity;
import com.gartelor.android_app.ui.activities.RtcGameActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.RtcStatsActivity;
import com.gartelor.android_app.ui.activities.RtcStatsActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.SettingsActivity;
import com.gartelor.android_app.ui.activities.SettingsActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.ShareStatsActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.ViewCricketGameStatisticsActivity;
import com.gartelor.android_app.ui.activities.ViewCricketGameStatisticsActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.ViewGame501GameStatisticsActivity;
import com.gartelor.android_app.ui.activities.ViewGame501GameStatisticsActivity_MembersInjector;
import com.gartelor.android_app.ui.activities.ViewRtcGameStatisticsActivity;
import com.gartelor.android_app.ui.activities.ViewRtcGameStatisticsActivity_MembersInjector;
import com.gartelor.android_app.ui.fragments.GameModeFragment;
import com.gartelor.android_app.ui.fragments.GameModeFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.cast.Game501CastChartsFragment;
import com.gartelor.android_app.ui.fragments.cast.Game501CastChartsFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.cast.Game501CastEgoStatsFragment;
import com.gartelor.android_app.ui.fragments.cast.Game501CastEgoStatsFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.charts.AverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.AverageChartFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.charts.DartRadarChartFragment;
import com.gartelor.android_app.ui.fragments.charts.DartRadarChartFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.charts.InnerOuterHistogramFragment;
import com.gartelor.android_app.ui.fragments.charts.InnerOuterHistogramFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.charts.LineHistoryChartFragment;
import com.gartelor.android_app.ui.fragments.charts.LineHistoryChartFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.charts.PerDartAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.PerDartAverageChartFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.charts.PointsHistogramFragment;
import com.gartelor.android_app.ui.fragments.charts.PointsHistogramFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.charts.cricket.MarksHistoryChartFragment;
import com.gartelor.android_app.ui.fragments.charts.game_501.ThrowSumPointsHistoryChartFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketCharts1Fragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketCharts1Fragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.cricket.CricketCharts2Fragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketCharts2Fragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.cricket.CricketEgoStatsFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.cricket.CricketGameStateTableFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketGameStateTableFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.cricket.CricketStatisticsFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketStatisticsFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.game_501.Game501Charts1Fragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501Charts1Fragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.game_501.Game501Charts2Fragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501Charts2Fragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.game_501.Game501EgoStatsFragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501EgoStatsFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.game_501.Game501Fragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501Fragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.game_501.Game501PointsTableFragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501PointsTableFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.game_501.Game501StatisticsFragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501StatisticsFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.game_501.Game501TextStatisticsFragment;
import com.gartelor.android_app.ui.fragments.home.MainPageFragment;
import com.gartelor.android_app.ui.fragments.home.MainPageFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.home.StartGameFragment;
import com.gartelor.android_app.ui.fragments.home.StartGameFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.home.StartStatisticsFragment;
import com.gartelor.android_app.ui.fragments.home.StartStatisticsFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.home.start_game.Setup501Fragment;
import com.gartelor.android_app.ui.fragments.home.start_game.Setup501Fragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupOverviewFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupOverviewFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupRtcFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupRtcFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.rtc.RtcCharts1Fragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcCharts1Fragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.rtc.RtcCharts2Fragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcCharts2Fragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.rtc.RtcEgoStatsFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.rtc.RtcGameStateTableFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcGameStateTableFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.rtc.RtcStatisticsFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcStatisticsFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.rtc.RtcTextStatisticsFragment;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsBoardFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsGraphFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsBoardFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsGraphFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsTextFragment;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsBoardFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsGraphFragment_MembersInjector;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsTextFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MainComponent by holding every provider as a field. Providers reach one another only
 * through these fields, so a new dependency must be created in initialize before any line that
 * passes it on.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Reads the Application from MainModule on every get. It is consumed only by the
   * storage-controller provider, which caches its result, so in practice it is read once.
   */
  public Provider<Application> applicationProvider;

  /**
   * Database name from MainModule, read together with the Application when the storage controller
   * is first built.
   */
  public Provider<String> databaseNameProvider;

  /**
   * Scoped through DoubleCheck, so the first get builds the StorageController and every later get
   * returns that same object. Almost every statistics factory, each StatisticsAccessor and several
   * screens share it.
   */
  public Provider<StorageController> storageControllerProvider;

  /**
   * Context from MainModule, handed to AppState and PointsGameFinishes. The inject helpers that
   * need a context call the module method directly instead of this field.
   */
  public Provider<Context> contextProvider;

  /**
   * Unscoped, so each get creates a new accessor over the shared storage controller. Only AppState
   * receives this provider; statisticsAccessor() below builds its own instances for the screens.
   */
  public Provider<StatisticsAccessor> statisticsAccessorProvider;

  /**
   * Unscoped, so each get builds a new AchievementFactory around a fresh stage-factory provider.
   */
  public Provider<AchievementFactory> achievementFactoryProvider;

  /**
   * Combines the shared storage controller with achievement and stage factory providers. It is
   * consumed only by AppState.
   */
  public Provider<OfflineAchievementManagerFactory> offlineAchievementManagerFactoryProvider;

  /**
   * Builds a new GamePlayerFactoryImplementation per get, but it is reached only through the
   * DoubleCheck wrapper below, so it runs at most once.
   */
  public Provider<GamePlayerFactoryImplementation> gamePlayerFactoryImplementationProvider;

  /**
   * The shared GamePlayerFactory, exposed under its interface type through StatisticsModule.
   * Nearly every statistics factory and most screens take their player factory from here.
   */
  public Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  /**
   * Points-game dart statistics level, the bottom of the points statistics chain. It depends only
   * on the player factory and the storage controller.
   */
  public Provider<PointsGameDartStatisticsFactoryImplementation>
      pointsGameDartStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the provider above. Each get passes a new implementation through the
   * PointsGameStatisticsModule method, so consumers depend only on the interface type.
   */
  public Provider<PointsGameDartStatisticsFactory> pointsGameDartStatisticsFactoryProvider;

  /**
   * Throw level. It holds the dart-level interface provider so it can create dart statistics on
   * demand.
   */
  public Provider<PointsGameThrowStatisticsFactoryImplementation>
      pointsGameThrowStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the throw level, used by the leg level and by the throw-dart and
   * input-complete actions.
   */
  public Provider<PointsGameThrowStatisticsFactory> pointsGameThrowStatisticsFactoryProvider;

  /**
   * Leg level, built on the throw-level provider.
   */
  public Provider<PointsGameLegStatisticsFactoryImplementation>
      pointsGameLegStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the leg level, shared by the set level, the state factory, the next-leg
   * action and the stats gatherer.
   */
  public Provider<PointsGameLegStatisticsFactory> pointsGameLegStatisticsFactoryProvider;

  /**
   * Set level, built on the leg-level provider.
   */
  public Provider<PointsGameSetStatisticsFactoryImplementation>
      pointsGameSetStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the set level.
   */
  public Provider<PointsGameSetStatisticsFactory> pointsGameSetStatisticsFactoryProvider;

  /**
   * Game level, the top of the points chain, built on the set-level provider.
   */
  public Provider<PointsGameGameStatisticsFactoryImplementation>
      pointsGameGameStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the game level, passed to the state factory and the stats gatherer.
   */
  public Provider<PointsGameGameStatisticsFactory> pointsGameGameStatisticsFactoryProvider;

  /**
   * Creates points-game state factories from the game, set and leg statistics providers, the
   * player factory and storage.
   */
  public Provider<PointsGameStateFactoryImplementation> pointsGameStateFactoryImplementationProvider;

  /**
   * Interface view of the state factory, given both to the game factory and to AppState.
   */
  public Provider<PointsGameStateFactory> pointsGameStateFactoryProvider;

  /**
   * Throw-dart action factory, which needs both throw-level and dart-level statistics providers.
   */
  public Provider<PointsGameThrowDartActionFactoryImplementation>
      pointsGameThrowDartActionFactoryImplementationProvider;

  /**
   * Interface view of the throw-dart action factory.
   */
  public Provider<PointsGameThrowDartActionFactory> pointsGameThrowDartActionFactoryProvider;

  /**
   * Invalid-throw action factory. It has no implementation field because its implementation
   * factory takes no dependencies and is created inline in initialize.
   */
  public Provider<PointsGameInvalidThrowActionFactory> pointsGameInvalidThrowActionFactoryProvider;

  /**
   * Next-leg action factory, built from leg and set statistics providers.
   */
  public Provider<PointsGameNextLegActionFactoryImplementation>
      pointsGameNextLegActionFactoryImplementationProvider;

  /**
   * Interface view of the next-leg action factory.
   */
  public Provider<PointsGameNextLegActionFactory> pointsGameNextLegActionFactoryProvider;

  /**
   * Next-player action factory, built from an implementation factory that takes no arguments.
   */
  public Provider<PointsGameNextPlayerActionFactory> pointsGameNextPlayerActionFactoryProvider;

  /**
   * Input-complete-throw action factory, which depends only on the throw-level statistics
   * provider.
   */
  public Provider<PointsGameInputCompleteThrowActionFactoryImplementation>
      pointsGameInputCompleteThrowActionFactoryImplementationProvider;

  /**
   * Interface view of the input-complete action factory.
   */
  public Provider<PointsGameInputCompleteThrowActionFactory>
      pointsGameInputCompleteThrowActionFactoryProvider;

  /**
   * Points game factory implementation. It combines the state factory with all five points-game
   * action factories.
   */
  public Provider<PointsGameFactoryImplementation> pointsGameFactoryImplementationProvider;

  /**
   * Interface view of the points game factory, given to AppState.
   */
  public Provider<PointsGameFactory> pointsGameFactoryProvider;

  /**
   * Cricket dart statistics level. The cricket fields below mirror the points-game statistics
   * chain one for one.
   */
  public Provider<CricketDartStatisticsFactoryImplementation>
      cricketDartStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the cricket dart level, passed through CricketStatisticsModule.
   */
  public Provider<CricketDartStatisticsFactory> cricketDartStatisticsFactoryProvider;

  /**
   * Cricket throw level, built on the dart-level provider.
   */
  public Provider<CricketThrowStatisticsFactoryImplementation>
      cricketThrowStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the cricket throw level.
   */
  public Provider<CricketThrowStatisticsFactory> cricketThrowStatisticsFactoryProvider;

  /**
   * Cricket leg level, built on the throw level.
   */
  public Provider<CricketLegStatisticsFactoryImplementation>
      cricketLegStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the cricket leg level.
   */
  public Provider<CricketLegStatisticsFactory> cricketLegStatisticsFactoryProvider;

  /**
   * Cricket set level, built on the leg level.
   */
  public Provider<CricketSetStatisticsFactoryImplementation>
      cricketSetStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the cricket set level.
   */
  public Provider<CricketSetStatisticsFactory> cricketSetStatisticsFactoryProvider;

  /**
   * Cricket game level, built on the set level.
   */
  public Provider<CricketGameStatisticsFactoryImplementation>
      cricketGameStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the cricket game level.
   */
  public Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactoryProvider;

  /**
   * Cricket state factory, which needs game, set and leg statistics providers plus storage.
   */
  public Provider<CricketGameStateFactoryImplementation> cricketGameStateFactoryImplementationProvider;

  /**
   * Interface view of the cricket state factory, given to the game factory and to AppState.
   */
  public Provider<CricketGameStateFactory> cricketGameStateFactoryProvider;

  /**
   * Cricket throw-dart action factory, built on the throw and dart levels.
   */
  public Provider<CricketThrowDartActionFactoryImplementation>
      cricketThrowDartActionFactoryImplementationProvider;

  /**
   * Interface view of the cricket throw-dart action factory.
   */
  public Provider<CricketThrowDartActionFactory> cricketThrowDartActionFactoryProvider;

  /**
   * Cricket next-leg action factory, built on the leg and set levels.
   */
  public Provider<CricketNextLegActionFactoryImplementation>
      cricketNextLegActionFactoryImplementationProvider;

  /**
   * Interface view of the cricket next-leg action factory.
   */
  public Provider<CricketNextLegActionFactory> cricketNextLegActionFactoryProvider;

  /**
   * Cricket next-player action factory from an implementation factory without dependencies.
   */
  public Provider<CricketNextPlayerActionFactory> cricketNextPlayerActionFactoryProvider;

  /**
   * Cricket game factory implementation. It has four inputs, because cricket has no invalid-throw
   * or input-complete actions.
   */
  public Provider<CricketGameFactoryImplementation> cricketGameFactoryImplementationProvider;

  /**
   * Interface view of the cricket game factory, given to AppState.
   */
  public Provider<CricketGameFactory> cricketGameFactoryProvider;

  /**
   * Rtc dart statistics level. The rtc fields mirror the cricket set one for one.
   */
  public Provider<RtcDartStatisticsFactoryImplementation> rtcDartStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the rtc dart level, passed through RtcStatisticsModule.
   */
  public Provider<RtcDartStatisticsFactory> rtcDartStatisticsFactoryProvider;

  /**
   * Rtc throw level, built on the dart level.
   */
  public Provider<RtcThrowStatisticsFactoryImplementation> rtcThrowStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the rtc throw level.
   */
  public Provider<RtcThrowStatisticsFactory> rtcThrowStatisticsFactoryProvider;

  /**
   * Rtc leg level, built on the throw level.
   */
  public Provider<RtcLegStatisticsFactoryImplementation> rtcLegStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the rtc leg level.
   */
  public Provider<RtcLegStatisticsFactory> rtcLegStatisticsFactoryProvider;

  /**
   * Rtc set level, built on the leg level.
   */
  public Provider<RtcSetStatisticsFactoryImplementation> rtcSetStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the rtc set level.
   */
  public Provider<RtcSetStatisticsFactory> rtcSetStatisticsFactoryProvider;

  /**
   * Rtc game level, built on the set level.
   */
  public Provider<RtcGameStatisticsFactoryImplementation> rtcGameStatisticsFactoryImplementationProvider;

  /**
   * Interface view of the rtc game level.
   */
  public Provider<RtcGameStatisticsFactory> rtcGameStatisticsFactoryProvider;

  /**
   * Rtc state factory, which needs game, set and leg statistics providers plus storage.
   */
  public Provider<RtcGameStateFactoryImplementation> rtcGameStateFactoryImplementationProvider;

  /**
   * Interface view of the rtc state factory, given to the game factory and AppState.
   */
  public Provider<RtcGameStateFactory> rtcGameStateFactoryProvider;

  /**
   * Rtc throw-dart action factory, built on the throw and dart levels.
   */
  public Provider<RtcThrowDartActionFactoryImplementation> rtcThrowDartActionFactoryImplementationProvider;

  /**
   * Interface view of the rtc throw-dart action factory.
   */
  public Provider<RtcThrowDartActionFactory> rtcThrowDartActionFactoryProvider;

  /**
   * Rtc next-leg action factory, built on the leg and set levels.
   */
  public Provider<RtcNextLegActionFactoryImplementation> rtcNextLegActionFactoryImplementationProvider;

  /**
   * Interface view of the rtc next-leg action factory.
   */
  public Provider<RtcNextLegActionFactory> rtcNextLegActionFactoryProvider;

  /**
   * Rtc next-player action factory from an implementation factory without dependencies.
   */
  public Provider<RtcNextPlayerActionFactory> rtcNextPlayerActionFactoryProvider;

  /**
   * Rtc game factory implementation with the same four inputs as cricket.
   */
  public Provider<RtcGameFactoryImplementation> rtcGameFactoryImplementationProvider;

  /**
   * Interface view of the rtc game factory, given to AppState.
   */
  public Provider<RtcGameFactory> rtcGameFactoryProvider;

  /**
   * Scoped, so every screen that receives AppState gets the one object created on the first
   * request.
   */
  public Provider<AppState> appStateProvider;

  /**
   * Scoped holder of PointsGameFinishes. The ego-stats fragments, every PointsGameAIFactory and
   * every points stats gatherer share the one instance.
   */
  public Provider<PointsGameFinishes> pointsGameFinishesProvider;

  /**
   * Modules are kept as fields because the per-call getter methods and some inject helpers call
   * module methods directly rather than going through providers.
   */
  public final PointsGameStatisticsModule pointsGameStatisticsModule;

  public final CricketStatisticsModule cricketStatisticsModule;

  public final RtcStatisticsModule rtcStatisticsModule;

  /**
   * Used directly by the inject helpers that need a Context.
   */
  public final MainModule mainModule;

  public final PointsGameModule pointsGameModule;

  public final CricketModule cricketModule;

  public final RtcModule rtcModule;

  /**
   * Receives all nine modules from the Builder, which has already replaced every optional null
   * with a default module.
   */
  public DaggerMainComponent(
      MainModule mainModuleParam,
      DatabaseModule databaseModuleParam,
      PointsGameModule pointsGameModuleParam,
      StatisticsModule statisticsModuleParam,
      PointsGameStatisticsModule pointsGameStatisticsModuleParam,
      CricketModule cricketModuleParam,
      CricketStatisticsModule cricketStatisticsModuleParam,
      RtcModule rtcModuleParam,
      RtcStatisticsModule rtcStatisticsModuleParam) {
    // Only seven modules are stored. DatabaseModule and StatisticsModule are needed only while
    // initialize builds the storage-controller and player-factory providers.
    this.pointsGameStatisticsModule = pointsGameStatisticsModuleParam;
    this.cricketStatisticsModule = cricketStatisticsModuleParam;
    this.rtcStatisticsModule = rtcStatisticsModuleParam;
    this.mainModule = mainModuleParam;
    this.pointsGameModule = pointsGameModuleParam;
    this.cricketModule = cricketModuleParam;
    this.rtcModule = rtcModuleParam;
    // Runs inside the constructor, so every provider field is assigned before build returns the
    // component to any caller.
    initialize(
        mainModuleParam,
        databaseModuleParam,
        pointsGameModuleParam,
        statisticsModuleParam,
        pointsGameStatisticsModuleParam,
        cricketModuleParam,
        cricketStatisticsModuleParam,
        rtcModuleParam,
        rtcStatisticsModuleParam);
  }

  /**
   * Entry point for creating the component; MainModule must be set on the returned Builder before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new implementation on each call, sharing the scoped player-factory and storage
   * providers. Only getPointsGameDartStatisticsFactory uses it.
   */
  private PointsGameDartStatisticsFactoryImplementation
      getPointsGameDartStatisticsFactoryImplementation() {
    return new PointsGameDartStatisticsFactoryImplementation(
        gamePlayerFactoryProvider, storageControllerProvider);
  }

  /**
   * Passes the dart level as a provider, so the throw factory obtains dart statistics factories
   * lazily rather than from the method above.
   */
  private PointsGameThrowStatisticsFactoryImplementation
      getPointsGameThrowStatisticsFactoryImplementation() {
    return new PointsGameThrowStatisticsFactoryImplementation(
        pointsGameDartStatisticsFactoryProvider,
        gamePlayerFactoryProvider,
        storageControllerProvider);
  }

  /**
   * New leg-level implementation per call over the throw-level provider; used only by
   * getPointsGameLegStatisticsFactory.
   */
  private PointsGameLegStatisticsFactoryImplementation
      getPointsGameLegStatisticsFactoryImplementation() {
    return new PointsGameLegStatisticsFactoryImplementation(
        storageControllerProvider, gamePlayerFactoryProvider, pointsGameThrowStatisticsFactoryProvider);
  }

  /**
   * New set-level implementation per call over the leg-level provider.
   */
  private PointsGameSetStatisticsFactoryImplementation
      getPointsGameSetStatisticsFactoryImplementation() {
    return new PointsGameSetStatisticsFactoryImplementation(
        storageControllerProvider,
        gamePlayerFactoryProvider,
        pointsGameLegStatisticsFactoryProvider);
  }

  /**
   * New game-level implementation per call, used by pointsGameGameStatisticsFactory. Its set level
   * still comes from the provider field.
   */
  private PointsGameGameStatisticsFactoryImplementation
      getPointsGameGameStatisticsFactoryImplementation() {
    return new PointsGameGameStatisticsFactoryImplementation(
        storageControllerProvider,
        gamePlayerFactoryProvider,
        pointsGameSetStatisticsFactoryProvider);
  }

  /**
   * Cricket counterpart of the game-level builder above, feeding cricketGameStatisticsFactory.
   */
  private CricketGameStatisticsFactoryImplementation
      getCricketGameStatisticsFactoryImplementation() {
    return new CricketGameStatisticsFactoryImplementation(
        storageControllerProvider,
        gamePlayerFactoryProvider,
        cricketSetStatisticsFactoryProvider);
  }

  /**
   * Builds a fresh cricket game factory per call from the same four providers the field version
   * uses. Repeated calls therefore share scoped dependencies but no unscoped ones.
   */
  private CricketGameFactoryImplementation getCricketGameFactoryImplementation() {
    return new CricketGameFactoryImplementation(
        cricketGameStateFactoryProvider,
        cricketThrowDartActionFactoryProvider,
        cricketNextLegActionFactoryProvider,
        cricketNextPlayerActionFactoryProvider);
  }

  /**
   * Fresh rtc game-statistics implementation per call, used by rtcGameStatisticsFactory.
   */
  private RtcGameStatisticsFactoryImplementation getRtcGameStatisticsFactoryImplementation() {
    return new RtcGameStatisticsFactoryImplementation(
        storageControllerProvider, gamePlayerFactoryProvider, rtcSetStatisticsFactoryProvider);
  }

  /**
   * Fresh rtc game factory per call from the four rtc state and action providers.
   */
  private RtcGameFactoryImplementation getRtcGameFactoryImplementation() {
    return new RtcGameFactoryImplementation(
        rtcGameStateFactoryProvider,
        rtcThrowDartActionFactoryProvider,
        rtcNextLegActionFactoryProvider,
        rtcNextPlayerActionFactoryProvider);
  }

  /**
   * Assigns every provider field in dependency order. Each create call stores the provider objects
   * it is given, so moving an assignment below a line that uses its field would hand over a field
   * that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MainModule mainModuleParam,
      final DatabaseModule databaseModuleParam,
      final PointsGameModule pointsGameModuleParam,
      final StatisticsModule statisticsModuleParam,
      final PointsGameStatisticsModule pointsGameStatisticsModuleParam,
      final CricketModule cricketModuleParam,
      final CricketStatisticsModule cricketStatisticsModuleParam,
      final RtcModule rtcModuleParam,
      final RtcStatisticsModule rtcStatisticsModuleParam) {
    // Unscoped module providers; the storage controller built from them is cached by DoubleCheck.
    this.applicationProvider = MainModule_ProvideApplicationFactory.create(mainModuleParam);
    this.databaseNameProvider = MainModule_ProvidesDatabaseNameFactory.create(mainModuleParam);
    // On the first get, the module receives the Application and database name and builds the
    // StorageController; DoubleCheck returns that object afterwards.
    this.storageControllerProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideStorageControllerFactory.create(
                databaseModuleParam, applicationProvider, databaseNameProvider));
    this.contextProvider = MainModule_ProvideContextFactory.create(mainModuleParam);
    // Depends only on the storage controller, so it can follow it directly.
    this.statisticsAccessorProvider = StatisticsAccessor_Factory.create(storageControllerProvider);
    // Each of these two lines creates its own stage-factory provider. Neither is scoped, so every
    // get yields a new stage factory.
    this.achievementFactoryProvider =
        AchievementFactory_Factory.create(AchievementStageFactory_Factory.create());
    this.offlineAchievementManagerFactoryProvider =
        OfflineAchievementManagerFactory_Factory.create(
            storageControllerProvider,
            achievementFactoryProvider,
            AchievementStageFactory_Factory.create());
    // This unscoped implementation provider is wrapped next, which makes the module run at most
    // once.
    this.gamePlayerFactoryImplementationProvider =
        GamePlayerFactoryImplementation_Factory.create(storageControllerProvider);
    // The StatisticsModule method converts the implementation to the GamePlayerFactory interface,
    // and DoubleCheck keeps its first result for the whole component.
    this.gamePlayerFactoryProvider =
        DoubleCheck.provider(
            StatisticsModule_ProvideGamePlayerFactoryFactory.create(
                statisticsModuleParam, gamePlayerFactoryImplementationProvider));
    // Start of the points-game chain. The dart level needs only the two shared providers, which
    // are already assigned above.
    this.pointsGameDartStatisticsFactoryImplementationProvider =
        PointsGameDartStatisticsFactoryImplementation_Factory.create(
            gamePlayerFactoryProvider, storageControllerProvider);
    // Each interface provider routes its implementation provider through a module method. Callers
    // use the interface field, so swapping an implementation means changing the module method.
    this.pointsGameDartStatisticsFactoryProvider =
        PointsGameStatisticsModule_ProvideDartStatisticsFactoryFactory.create(
            pointsGameStatisticsModuleParam,
            pointsGameDartStatisticsFactoryImplementationProvider);
    // Throw level, assigned only after the dart-level interface provider it stores.
    this.pointsGameThrowStatisticsFactoryImplementationProvider =
        PointsGameThrowStatisticsFactoryImplementation_Factory.create(
            pointsGameDartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
    this.pointsGameThrowStatisticsFactoryProvider =
        PointsGameStatisticsModule_ProvideThrowStatisticsFactoryFactory.create(
            pointsGameStatisticsModuleParam,
            pointsGameThrowStatisticsFactoryImplementationProvider);
    // Leg level, after the throw level.
    this.pointsGameLegStatisticsFactoryImplementationProvider =
        PointsGameLegStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider, gamePlayerFactoryProvider, pointsGameThrowStatisticsFactoryProvider);
    this.pointsGameLegStatisticsFactoryProvider =
        PointsGameStatisticsModule_ProvideLegStatisticsFactoryFactory.create(
            pointsGameStatisticsModuleParam, pointsGameLegStatisticsFactoryImplementationProvider);
    // Set level, after the leg level.
    this.pointsGameSetStatisticsFactoryImplementationProvider =
        PointsGameSetStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider, gamePlayerFactoryProvider, pointsGameLegStatisticsFactoryProvider);
    this.pointsGameSetStatisticsFactoryProvider =
        PointsGameStatisticsModule_ProvideSetStatisticsFactoryFactory.create(
            pointsGameStatisticsModuleParam, pointsGameSetStatisticsFactoryImplementationProvider);
    // Game level, after the set level; this completes the points statistics chain.
    this.pointsGameGameStatisticsFactoryImplementationProvider =
        PointsGameGameStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider,
            gamePlayerFactoryProvider,
            pointsGameSetStatisticsFactoryProvider);
    this.pointsGameGameStatisticsFactoryProvider =
        PointsGameStatisticsModule_ProvideGameStatisticsFactoryFactory.create(
            pointsGameStatisticsModuleParam,
            pointsGameGameStatisticsFactoryImplementationProvider);
    // The state factory needs the game, set and leg levels, so it must come after the whole chain.
    this.pointsGameStateFactoryImplementationProvider =
        PointsGameStateFactoryImplementation_Factory.create(
            gamePlayerFactoryProvider,
            pointsGameGameStatisticsFactoryProvider,
            pointsGameSetStatisticsFactoryProvider,
            pointsGameLegStatisticsFactoryProvider,
            storageControllerProvider);
    this.pointsGameStateFactoryProvider =
        PointsGameModule_ProvidePointsGameStateFactoryFactory.create(
            pointsGameModuleParam, pointsGameStateFactoryImplementationProvider);
    // The throw-dart action reuses the throw and dart interface providers rather than new ones.
    this.pointsGameThrowDartActionFactoryImplementationProvider =
        PointsGameThrowDartActionFactoryImplementation_Factory.create(
            pointsGameThrowStatisticsFactoryProvider, pointsGameDartStatisticsFactoryProvider);
    this.pointsGameThrowDartActionFactoryProvider =
        PointsGameModule_ProvidePointsGameThrowDartActionFactoryFactory.create(
            pointsGameModuleParam, pointsGameThrowDartActionFactoryImplementationProvider);
    // The implementation factory is created inline because it has no dependencies and no other
    // consumer.
    this.pointsGameInvalidThrowActionFactoryProvider =
        PointsGameModule_ProvidePointsGameInvalidThrowActionFactoryFactory.create(
            pointsGameModuleParam, PointsGameInvalidThrowActionFactoryImplementation_Factory.create());
    // The next-leg action needs the leg and set levels.
    this.pointsGameNextLegActionFactoryImplementationProvider =
        PointsGameNextLegActionFactoryImplementation_Factory.create(
            pointsGameLegStatisticsFactoryProvider, pointsGameSetStatisticsFactoryProvider);
    this.pointsGameNextLegActionFactoryProvider =
        PointsGameModule_ProvidePointsGameNextLegActionFactoryFactory.create(
            pointsGameModuleParam, pointsGameNextLegActionFactoryImplementationProvider);
    // Inline implementation factory without dependencies, as with the invalid-throw action.
    this.pointsGameNextPlayerActionFactoryProvider =
        PointsGameModule_ProvidePointsGameNextPlayerActionFactoryFactory.create(
            pointsGameModuleParam, PointsGameNextPlayerActionFactoryImplementation_Factory.create());
    // The input-complete action depends only on the throw level.
    this.pointsGameInputCompleteThrowActionFactoryImplementationProvider =
        PointsGameInputCompleteThrowActionFactoryImplementation_Factory.create(
            pointsGameThrowStatisticsFactoryProvider);
    this.pointsGameInputCompleteThrowActionFactoryProvider =
        PointsGameModule_ProvidePointsGameInputCompleteThrowActionFactoryFactory.create(
            pointsGameModuleParam,
            pointsGameInputCompleteThrowActionFactoryImplementationProvider);
    // The game factory takes the state factory and five action factories, so it must be the last
    // points-game assignment.
    this.pointsGameFactoryImplementationProvider =
        PointsGameFactoryImplementation_Factory.create(
            pointsGameStateFactoryProvider,
            pointsGameThrowDartActionFactoryProvider,
            pointsGameInvalidThrowActionFactoryProvider,
            pointsGameNextLegActionFactoryProvider,
            pointsGameNextPlayerActionFactoryProvider,
            pointsGameInputCompleteThrowActionFactoryProvider);
    this.pointsGameFactoryProvider =
        PointsGameModule_ProvidePointsGameFactoryFactory.create(
            pointsGameModuleParam, pointsGameFactoryImplementationProvider);
    // Start of the cricket chain, with the same order as points: dart, throw, leg, set, game, then
    // the state and action factories.
    this.cricketDartStatisticsFactoryImplementationProvider =
        CricketDartStatisticsFactoryImplementation_Factory.create(
            gamePlayerFactoryProvider, storageControllerProvider);
    this.cricketDartStatisticsFactoryProvider =
        CricketStatisticsModule_ProvideDartStatisticsFactoryFactory.create(
            cricketStatisticsModuleParam, cricketDartStatisticsFactoryImplementationProvider);
    this.cricketThrowStatisticsFactoryImplementationProvider =
        CricketThrowStatisticsFactoryImplementation_Factory.create(
            cricketDartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
    this.cricketThrowStatisticsFactoryProvider =
        CricketStatisticsModule_ProvideThrowStatisticsFactoryFactory.create(
            cricketStatisticsModuleParam, cricketThrowStatisticsFactoryImplementationProvider);
    this.cricketLegStatisticsFactoryImplementationProvider =
        CricketLegStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider, gamePlayerFactoryProvider, cricketThrowStatisticsFactoryProvider);
    this.cricketLegStatisticsFactoryProvider =
        CricketStatisticsModule_ProvideLegStatisticsFactoryFactory.create(
            cricketStatisticsModuleParam, cricketLegStatisticsFactoryImplementationProvider);
    this.cricketSetStatisticsFactoryImplementationProvider =
        CricketSetStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider, gamePlayerFactoryProvider, cricketLegStatisticsFactoryProvider);
    this.cricketSetStatisticsFactoryProvider =
        CricketStatisticsModule_ProvideSetStatisticsFactoryFactory.create(
            cricketStatisticsModuleParam, cricketSetStatisticsFactoryImplementationProvider);
    this.cricketGameStatisticsFactoryImplementationProvider =
        CricketGameStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider,
            gamePlayerFactoryProvider,
            cricketSetStatisticsFactoryProvider);
    this.cricketGameStatisticsFactoryProvider =
        CricketStatisticsModule_ProvideGameStatisticsFactoryFactory.create(
            cricketStatisticsModuleParam, cricketGameStatisticsFactoryImplementationProvider);
    // The cricket state factory uses the same five kinds of input as the points version.
    this.cricketGameStateFactoryImplementationProvider =
        CricketGameStateFactoryImplementation_Factory.create(
            gamePlayerFactoryProvider,
            cricketGameStatisticsFactoryProvider,
            cricketSetStatisticsFactoryProvider,
            cricketLegStatisticsFactoryProvider,
            storageControllerProvider);
    this.cricketGameStateFactoryProvider =
        CricketModule_ProvideCricketGameStateFactoryFactory.create(
            cricketModuleParam, cricketGameStateFactoryImplementationProvider);
    // The cricket throw-dart action uses the cricket throw and dart levels.
    this.cricketThrowDartActionFactoryImplementationProvider =
        CricketThrowDartActionFactoryImplementation_Factory.create(
            cricketThrowStatisticsFactoryProvider, cricketDartStatisticsFactoryProvider);
    this.cricketThrowDartActionFactoryProvider =
        CricketModule_ProvideCricketThrowDartActionFactoryFactory.create(
            cricketModuleParam, cricketThrowDartActionFactoryImplementationProvider);
    this.cricketNextLegActionFactoryImplementationProvider =
        CricketNextLegActionFactoryImplementation_Factory.create(
            cricketLegStatisticsFactoryProvider, cricketSetStatisticsFactoryProvider);
    this.cricketNextLegActionFactoryProvider =
        CricketModule_ProvideCricketNextLegActionFactoryFactory.create(
            cricketModuleParam, cricketNextLegActionFactoryImplementationProvider);
    // Cricket next-player action from an inline implementation factory without dependencies.
    this.cricketNextPlayerActionFactoryProvider =
        CricketModule_ProvideCricketNextPlayerActionFactoryFactory.create(
            cricketModuleParam, CricketNextPlayerActionFactoryImplementation_Factory.create());
    // The cricket game factory waits for its state factory and three action factories.
    this.cricketGameFactoryImplementationProvider =
        CricketGameFactoryImplementation_Factory.create(
            cricketGameStateFactoryProvider,
            cricketThrowDartActionFactoryProvider,
            cricketNextLegActionFactoryProvider,
            cricketNextPlayerActionFactoryProvider);
    this.cricketGameFactoryProvider =
        CricketModule_ProvideCricketGameFactoryFactory.create(
            cricketModuleParam, cricketGameFactoryImplementationProvider);
    // Start of the rtc chain, in the same order as cricket.
    this.rtcDartStatisticsFactoryImplementationProvider =
        RtcDartStatisticsFactoryImplementation_Factory.create(
            gamePlayerFactoryProvider, storageControllerProvider);
    this.rtcDartStatisticsFactoryProvider =
        RtcStatisticsModule_ProvideDartStatisticsFactoryFactory.create(
            rtcStatisticsModuleParam, rtcDartStatisticsFactoryImplementationProvider);
    this.rtcThrowStatisticsFactoryImplementationProvider =
        RtcThrowStatisticsFactoryImplementation_Factory.create(
            rtcDartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
    this.rtcThrowStatisticsFactoryProvider =
        RtcStatisticsModule_ProvideThrowStatisticsFactoryFactory.create(
            rtcStatisticsModuleParam, rtcThrowStatisticsFactoryImplementationProvider);
    this.rtcLegStatisticsFactoryImplementationProvider =
        RtcLegStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider, gamePlayerFactoryProvider, rtcThrowStatisticsFactoryProvider);
    this.rtcLegStatisticsFactoryProvider =
        RtcStatisticsModule_ProvideLegStatisticsFactoryFactory.create(
            rtcStatisticsModuleParam, rtcLegStatisticsFactoryImplementationProvider);
    this.rtcSetStatisticsFactoryImplementationProvider =
        RtcSetStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider, gamePlayerFactoryProvider, rtcLegStatisticsFactoryProvider);
    this.rtcSetStatisticsFactoryProvider =
        RtcStatisticsModule_ProvideSetStatisticsFactoryFactory.create(
            rtcStatisticsModuleParam, rtcSetStatisticsFactoryImplementationProvider);
    this.rtcGameStatisticsFactoryImplementationProvider =
        RtcGameStatisticsFactoryImplementation_Factory.create(
            storageControllerProvider, gamePlayerFactoryProvider, rtcSetStatisticsFactoryProvider);
    this.rtcGameStatisticsFactoryProvider =
        RtcStatisticsModule_ProvideGameStatisticsFactoryFactory.create(
            rtcStatisticsModuleParam, rtcGameStatisticsFactoryImplementationProvider);
    // The rtc state factory needs the completed rtc statistics chain plus storage.
    this.rtcGameStateFactoryImplementationProvider =
        RtcGameStateFactoryImplementation_Factory.create(
            gamePlayerFactoryProvider,
            rtcGameStatisticsFactoryProvider,
            rtcSetStatisticsFactoryProvider,
            rtcLegStatisticsFactoryProvider,
            storageControllerProvider);
    this.rtcGameStateFactoryProvider =
        RtcModule_ProvideRtcGameStateFactoryFactory.create(
            rtcModuleParam, rtcGameStateFactoryImplementationProvider);
    this.rtcThrowDartActionFactoryImplementationProvider =
        RtcThrowDartActionFactoryImplementation_Factory.create(
            rtcThrowStatisticsFactoryProvider, rtcDartStatisticsFactoryProvider);
    this.rtcThrowDartActionFactoryProvider =
        RtcModule_ProvideRtcThrowDartActionFactoryFactory.create(
            rtcModuleParam, rtcThrowDartActionFactoryImplementationProvider);
    this.rtcNextLegActionFactoryImplementationProvider =
        RtcNextLegActionFactoryImplementation_Factory.create(
            rtcLegStatisticsFactoryProvider, rtcSetStatisticsFactoryProvider);
    this.rtcNextLegActionFactoryProvider =
        RtcModule_ProvideRtcNextLegActionFactoryFactory.create(
            rtcModuleParam, rtcNextLegActionFactoryImplementationProvider);
    // Rtc next-player action from an inline implementation factory without dependencies.
    this.rtcNextPlayerActionFactoryProvider =
        RtcModule_ProvideRtcNextPlayerActionFactoryFactory.create(
            rtcModuleParam, RtcNextPlayerActionFactoryImplementation_Factory.create());
    // The rtc game factory needs its state factory and three action factories, all assigned above.
    this.rtcGameFactoryImplementationProvider =
        RtcGameFactoryImplementation_Factory.create(
            rtcGameStateFactoryProvider,
            rtcThrowDartActionFactoryProvider,
            rtcNextLegActionFactoryProvider,
            rtcNextPlayerActionFactoryProvider);
    this.rtcGameFactoryProvider =
        RtcModule_ProvideRtcGameFactoryFactory.create(
            rtcModuleParam, rtcGameFactoryImplementationProvider);
    // Assigned after all three modes because AppState takes each mode's state and game factories.
    // DoubleCheck makes it a single instance shared by every screen.
    this.appStateProvider =
        DoubleCheck.provider(
            AppState_Factory.create(
                contextProvider,
                statisticsAccessorProvider,
                offlineAchievementManagerFactoryProvider,
                gamePlayerFactoryProvider,
                pointsGameStateFactoryProvider,
                pointsGameFactoryProvider,
                cricketGameStateFactoryProvider,
                cricketGameFactoryProvider,
                rtcGameStateFactoryProvider,
                rtcGameFactoryProvider));
    // PointsGameFinishes needs only the context. DoubleCheck keeps one instance for every
    // consumer.
    this.pointsGameFinishesProvider =
        DoubleCheck.provider(PointsGameFinishes_Factory.create(contextProvider));
  }

  /**
   * Creates a new accessor on each call over the shared storage controller. For example,
   * SettingsActivity receives one accessor directly and another inside its DataExporter.
   */
  public final StatisticsAccessor statisticsAccessor() {
    return new StatisticsAccessor(storageControllerProvider.get());
  }

  /**
   * Each call wraps a fresh StatisticsAccessor, so two exporters never share an accessor object.
   */
  public final DataExporter dataExporter() {
    return new DataExporter(statisticsAccessor());
  }

  /**
   * New gatherer factory per call. It receives providers rather than objects, with new unscoped
   * calculator factory providers and the shared PointsGameFinishes provider.
   */
  public final PointsGameStatsGathererFactory pointsGameStatsGathererFactory() {
    return new PointsGameStatsGathererFactory(
        pointsGameDartStatisticsFactoryProvider,
        pointsGameThrowStatisticsFactoryProvider,
        pointsGameLegStatisticsFactoryProvider,
        pointsGameSetStatisticsFactoryProvider,
        pointsGameGameStatisticsFactoryProvider,
        PointsGameThrowAverageHistoryCalculatorFactory_Factory.create(),
        PointsGamePerDartAverageCalculatorFactory_Factory.create(),
        PointsGameThrowSumPointsHistoryCalculatorFactory_Factory.create(),
        PointsGameBurndownStatisticsCalculatorFactory_Factory.create(),
        pointsGameFinishesProvider);
  }

  /**
   * Builds the implementation directly instead of calling the provider field, then passes it
   * through the same module method that the field uses.
   */
  public final PointsGameGameStatisticsFactory pointsGameGameStatisticsFactory() {
    return PointsGameStatisticsModule_ProvideGameStatisticsFactoryFactory.provideGameStatisticsFactory(
        pointsGameStatisticsModule, getPointsGameGameStatisticsFactoryImplementation());
  }

  /**
   * Same pattern for the points game factory; each call yields a fresh factory over shared
   * providers.
   */
  public final PointsGameFactory pointsGameFactory() {
    return PointsGameModule_ProvidePointsGameFactoryFactory.providePointsGameFactory(
        pointsGameModule, getPointsGameFactoryImplementation());
  }

  /**
   * Cricket gather factory per call with three unscoped calculator factory providers. Unlike the
   * points version, it takes no finishes provider.
   */
  public final CricketStatsGathererFactory cricketStatsGathererFactory() {
    return new CricketStatsGathererFactory(
        cricketDartStatisticsFactoryProvider,
        cricketThrowStatisticsFactoryProvider,
        cricketLegStatisticsFactoryProvider,
        cricketSetStatisticsFactoryProvider,
        cricketGameStatisticsFactoryProvider,
        CricketThrowNumHitsHistoryCalculatorFactory_Factory.create(),
        CricketThrowAverageHistoryCalculatorFactory_Factory.create(),
        CricketPerDartHitsCalculatorFactory_Factory.create());
  }

  /**
   * Fresh cricket game statistics factory per call through CricketStatisticsModule.
   */
  public final CricketGameStatisticsFactory cricketGameStatisticsFactory() {
    return CricketStatisticsModule_ProvideGameStatisticsFactoryFactory.provideGameStatisticsFactory(
        cricketStatisticsModule, getCricketGameStatisticsFactoryImplementation());
  }

  /**
   * Fresh cricket game factory per call through CricketModule.
   */
  public final CricketGameFactory cricketGameFactory() {
    return CricketModule_ProvideCricketGameFactoryFactory.provideCricketGameFactory(
        cricketModule, getCricketGameFactoryImplementation());
  }

  /**
   * Rtc counterpart of the cricket gatherer factory, with its own three calculator factory
   * providers.
   */
  public final RtcStatsGathererFactory rtcStatsGathererFactory() {
    return new RtcStatsGathererFactory(
        rtcDartStatisticsFactoryProvider,
        rtcThrowStatisticsFactoryProvider,
        rtcLegStatisticsFactoryProvider,
        rtcSetStatisticsFactoryProvider,
        rtcGameStatisticsFactoryProvider,
        RtcThrowNumHitsHistoryCalculatorFactory_Factory.create(),
        RtcThrowAverageHistoryCalculatorFactory_Factory.create(),
        RtcPerDartHitsCalculatorFactory_Factory.create());
  }

  /**
   * Fresh rtc game statistics factory per call.
   */
  public final RtcGameStatisticsFactory rtcGameStatisticsFactory() {
    return RtcStatisticsModule_ProvideGameStatisticsFactoryFactory.provideGameStatisticsFactory(
        rtcStatisticsModule, getRtcGameStatisticsFactoryImplementation());
  }

  /**
   * Fresh rtc game factory per call through RtcModule.
   */
  public final RtcGameFactory rtcGameFactory() {
    return RtcModule_ProvideRtcGameFactoryFactory.provideRtcGameFactory(
        rtcModule, getRtcGameFactoryImplementation());
  }

  /**
   * Each inject overload delegates to a private helper that writes the fields and returns the same
   * instance.
   */
  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(Game501Activity arg0) {
    injectGame501Activity(arg0);
  }

  /**
   * The body is empty, so a SettingsFragment receives nothing from this component.
   */
  @Override
  public void inject(SettingsActivity.SettingsFragment arg0) {}

  @Override
  public void inject(SettingsActivity arg0) {
    injectSettingsActivity(arg0);
  }

  @Override
  public void inject(PlayerManagementActivity arg0) {
    injectPlayerManagementActivity(arg0);
  }

  @Override
  public void inject(HomeActivity arg0) {
    injectHomeActivity(arg0);
  }

  @Override
  public void inject(ListOfGamesActivity arg0) {
    injectListOfGamesActivity(arg0);
  }

  @Override
  public void inject(ViewGame501GameStatisticsActivity arg0) {
    injectViewGame501GameStatisticsActivity(arg0);
  }

  @Override
  public void inject(ViewCricketGameStatisticsActivity arg0) {
    injectViewCricketGameStatisticsActivity(arg0);
  }

  @Override
  public void inject(ViewRtcGameStatisticsActivity arg0) {
    injectViewRtcGameStatisticsActivity(arg0);
  }

  /**
   * Fills only the two BaseActivity fields, the set that most activity helpers below write first.
   */
  @Override
  public void inject(BaseActivity arg0) {
    injectBaseActivity(arg0);
  }

  @Override
  public void inject(OfflineAchievementsActivity arg0) {
    injectOfflineAchievementsActivity(arg0);
  }

  @Override
  public void inject(CreateInitialPlayerActivity arg0) {
    injectCreateInitialPlayerActivity(arg0);
  }

  @Override
  public void inject(ProfileActivity arg0) {
    injectProfileActivity(arg0);
  }

  @Override
  public void inject(ImprintActivity arg0) {
    injectImprintActivity(arg0);
  }

  @Override
  public void inject(GetProActivity arg0) {
    injectGetProActivity(arg0);
  }

  @Override
  public void inject(Game501StatsActivity arg0) {
    injectGame501StatsActivity(arg0);
  }

  @Override
  public void inject(CricketStatsActivity arg0) {
    injectCricketStatsActivity(arg0);
  }

  @Override
  public void inject(RtcStatsActivity arg0) {
    injectRtcStatsActivity(arg0);
  }

  @Override
  public void inject(IntroActivity arg0) {
    injectIntroActivity(arg0);
  }

  @Override
  public void inject(CricketGameActivity arg0) {
    injectCricketGameActivity(arg0);
  }

  @Override
  public void inject(GameModeActivity arg0) {
    injectGameModeActivity(arg0);
  }

  @Override
  public void inject(RtcGameActivity arg0) {
    injectRtcGameActivity(arg0);
  }

  @Override
  public void inject(CompareX01StatsActivity arg0) {
    injectCompareX01StatsActivity(arg0);
  }

  @Override
  public void inject(Game501Fragment arg0) {
    injectGame501Fragment(arg0);
  }

  @Override
  public void inject(Game501StatisticsFragment arg0) {
    injectGame501StatisticsFragment(arg0);
  }

  @Override
  public void inject(Game501TextStatisticsFragment arg0) {
    injectGame501TextStatisticsFragment(arg0);
  }

  @Override
  public void inject(Game501PointsTableFragment arg0) {
    injectGame501PointsTableFragment(arg0);
  }

  @Override
  public void inject(Game501EgoStatsFragment arg0) {
    injectGame501EgoStatsFragment(arg0);
  }

  @Override
  public void inject(Game501Charts1Fragment arg0) {
    injectGame501Charts1Fragment(arg0);
  }

  @Override
  public void inject(Game501Charts2Fragment arg0) {
    injectGame501Charts2Fragment(arg0);
  }

  @Override
  public void inject(StartGameFragment arg0) {
    injectStartGameFragment(arg0);
  }

  @Override
  public void inject(MainPageFragment arg0) {
    injectMainPageFragment(arg0);
  }

  @Override
  public void inject(StartStatisticsFragment arg0) {
    injectStartStatisticsFragment(arg0);
  }

  @Override
  public void inject(AverageChartFragment arg0) {
    injectAverageChartFragment(arg0);
  }

  @Override
  public void inject(PointsHistogramFragment arg0) {
    injectPointsHistogramFragment(arg0);
  }

  @Override
  public void inject(InnerOuterHistogramFragment arg0) {
    injectInnerOuterHistogramFragment(arg0);
  }

  @Override
  public void inject(PerDartAverageChartFragment arg0) {
    injectPerDartAverageChartFragment(arg0);
  }

  @Override
  public void inject(ThrowSumPointsHistoryChartFragment arg0) {
    injectThrowSumPointsHistoryChartFragment(arg0);
  }

  @Override
  public void inject(DartRadarChartFragment arg0) {
    injectDartRadarChartFragment(arg0);
  }

  @Override
  public void inject(Game501StatsBoardFragment arg0) {
    injectGame501StatsBoardFragment(arg0);
  }

  @Override
  public void inject(Game501StatsGraphFragment arg0) {
    injectGame501StatsGraphFragment(arg0);
  }

  @Override
  public void inject(Game501StatsTextFragment arg0) {
    injectGame501StatsTextFragment(arg0);
  }

  @Override
  public void inject(Setup501Fragment arg0) {
    injectSetup501Fragment(arg0);
  }

  @Override
  public void inject(SetupCricketFragment arg0) {
    injectSetupCricketFragment(arg0);
  }

  @Override
  public void inject(SetupRtcFragment arg0) {
    injectSetupRtcFragment(arg0);
  }

  @Override
  public void inject(SetupOverviewFragment arg0) {
    injectSetupOverviewFragment(arg0);
  }

  @Override
  public void inject(CricketFragment arg0) {
    injectCricketFragment(arg0);
  }

  @Override
  public void inject(CricketStatisticsFragment arg0) {
    injectCricketStatisticsFragment(arg0);
  }

  @Override
  public void inject(CricketGameStateTableFragment arg0) {
    injectCricketGameStateTableFragment(arg0);
  }

  /**
   * Empty body: CricketEgoStatsFragment gets no fields. Game501EgoStatsFragment, by contrast,
   * receives PointsGameFinishes.
   */
  @Override
  public void inject(CricketEgoStatsFragment arg0) {}

  @Override
  public void inject(CricketCharts1Fragment arg0) {
    injectCricketCharts1Fragment(arg0);
  }

  @Override
  public void inject(CricketCharts2Fragment arg0) {
    injectCricketCharts2Fragment(arg0);
  }

  @Override
  public void inject(GameModeFragment arg0) {
    injectGameModeFragment(arg0);
  }

  @Override
  public void inject(SetupFragment arg0) {
    injectSetupFragment(arg0);
  }

  @Override
  public void inject(TextStatisticsFragment arg0) {
    injectTextStatisticsFragment(arg0);
  }

  @Override
  public void inject(RtcFragment arg0) {
    injectRtcFragment(arg0);
  }

  @Override
  public void inject(RtcStatisticsFragment arg0) {
    injectRtcStatisticsFragment(arg0);
  }

  @Override
  public void inject(RtcGameStateTableFragment arg0) {
    injectRtcGameStateTableFragment(arg0);
  }

  @Override
  public void inject(CricketStatsBoardFragment arg0) {
    injectCricketStatsBoardFragment(arg0);
  }

  @Override
  public void inject(CricketStatsGraphFragment arg0) {
    injectCricketStatsGraphFragment(arg0);
  }

  @Override
  public void inject(MarksHistoryChartFragment arg0) {
    injectMarksHistoryChartFragment(arg0);
  }

  @Override
  public void inject(LineHistoryChartFragment arg0) {
    injectLineHistoryChartFragment(arg0);
  }

  @Override
  public void inject(RtcCharts1Fragment arg0) {
    injectRtcCharts1Fragment(arg0);
  }

  @Override
  public void inject(RtcCharts2Fragment arg0) {
    injectRtcCharts2Fragment(arg0);
  }

  /**
   * Empty body, so RtcEgoStatsFragment is left untouched as well.
   */
  @Override
  public void inject(RtcEgoStatsFragment arg0) {}

  @Override
  public void inject(RtcTextStatisticsFragment arg0) {
    injectRtcTextStatisticsFragment(arg0);
  }

  @Override
  public void inject(RtcStatsBoardFragment arg0) {
    injectRtcStatsBoardFragment(arg0);
  }

  @Override
  public void inject(RtcStatsGraphFragment arg0) {
    injectRtcStatsGraphFragment(arg0);
  }

  @Override
  public void inject(RtcStatsTextFragment arg0) {
    injectRtcStatsTextFragment(arg0);
  }

  @Override
  public void inject(Game501CastEgoStatsFragment arg0) {
    injectGame501CastEgoStatsFragment(arg0);
  }

  @Override
  public void inject(Game501CastChartsFragment arg0) {
    injectGame501CastChartsFragment(arg0);
  }

  /**
   * Calls no BaseActivity injector. It writes only storage, a new accessor and the shared
   * AppState.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectStorageController(instance, storageControllerProvider.get());
    MainActivity_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    MainActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * Writes superclass fields first (BaseActivity, then ShareStatsActivity), then the activity's
   * own. Both AppState writes receive the same scoped object.
   */
  private Game501Activity injectGame501Activity(Game501Activity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    Game501Activity_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * Receives a DataExporter and a separate StatisticsAccessor, which are two accessor objects over
   * one StorageController.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    SettingsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    SettingsActivity_MembersInjector.injectStorageController(instance, storageControllerProvider.get());
    SettingsActivity_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    return instance;
  }

  /**
   * The player factory is written by both the base and the own injector, and each write gets the
   * one scoped instance.
   */
  private PlayerManagementActivity injectPlayerManagementActivity(
      PlayerManagementActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    PlayerManagementActivity_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    PlayerManagementActivity_MembersInjector.injectStorageController(
        instance, storageControllerProvider.get());
    PlayerManagementActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Receives only the base fields.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * All three game statistics factories are built fresh for this activity, alongside its base
   * fields and AppState.
   */
  private ListOfGamesActivity injectListOfGamesActivity(ListOfGamesActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ListOfGamesActivity_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    ListOfGamesActivity_MembersInjector.injectPointsGameGameStatisticsFactory(
        instance, pointsGameGameStatisticsFactory());
    ListOfGamesActivity_MembersInjector.injectCricketGameStatisticsFactory(
        instance, cricketGameStatisticsFactory());
    ListOfGamesActivity_MembersInjector.injectRtcGameStatisticsFactory(
        instance, rtcGameStatisticsFactory());
    ListOfGamesActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * Share-stats fields plus a points-game statistics factory built fresh for this activity.
   */
  private ViewGame501GameStatisticsActivity injectViewGame501GameStatisticsActivity(
      ViewGame501GameStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    ViewGame501GameStatisticsActivity_MembersInjector.injectGameStatisticsFactory(
        instance, pointsGameGameStatisticsFactory());
    return instance;
  }

  /**
   * Cricket counterpart, with a fresh cricket game statistics factory.
   */
  private ViewCricketGameStatisticsActivity injectViewCricketGameStatisticsActivity(
      ViewCricketGameStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    ViewCricketGameStatisticsActivity_MembersInjector.injectGameStatisticsFactory(
        instance, cricketGameStatisticsFactory());
    return instance;
  }

  /**
   * Rtc counterpart, with a fresh rtc game statistics factory.
   */
  private ViewRtcGameStatisticsActivity injectViewRtcGameStatisticsActivity(
      ViewRtcGameStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    ViewRtcGameStatisticsActivity_MembersInjector.injectGameStatisticsFactory(
        instance, rtcGameStatisticsFactory());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Only the two base fields are written here.
   */
  private OfflineAchievementsActivity injectOfflineAchievementsActivity(
      OfflineAchievementsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Calls no BaseActivity injector, but still writes storage, AppState and the player factory
   * through its own injector.
   */
  private CreateInitialPlayerActivity injectCreateInitialPlayerActivity(
      CreateInitialPlayerActivity instance) {
    CreateInitialPlayerActivity_MembersInjector.injectStorageController(
        instance, storageControllerProvider.get());
    CreateInitialPlayerActivity_MembersInjector.injectAppState(
        instance, appStateProvider.get());
    CreateInitialPlayerActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Gets a points stats gatherer factory besides an exporter and an accessor, so it holds two
   * distinct accessor objects.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ProfileActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ProfileActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    ProfileActivity_MembersInjector.injectStatsGathererFactory(
        instance, pointsGameStatsGathererFactory());
    ProfileActivity_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    return instance;
  }

  /**
   * Only the base fields.
   */
  private ImprintActivity injectImprintActivity(ImprintActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Only the base fields.
   */
  private GetProActivity injectGetProActivity(GetProActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Base and share fields, then a points gatherer factory, a new accessor and the shared player
   * factory.
   */
  private Game501StatsActivity injectGame501StatsActivity(Game501StatsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    Game501StatsActivity_MembersInjector.injectStatsGathererFactory(
        instance, pointsGameStatsGathererFactory());
    Game501StatsActivity_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    Game501StatsActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Cricket version, with a cricket gatherer factory.
   */
  private CricketStatsActivity injectCricketStatsActivity(CricketStatsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    CricketStatsActivity_MembersInjector.injectStatsGathererFactory(
        instance, cricketStatsGathererFactory());
    CricketStatsActivity_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    CricketStatsActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Rtc version, with an rtc gatherer factory.
   */
  private RtcStatsActivity injectRtcStatsActivity(RtcStatsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    RtcStatsActivity_MembersInjector.injectStatsGathererFactory(
        instance, rtcStatsGathererFactory());
    RtcStatsActivity_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    RtcStatsActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Only the shared AppState is written, with no base-class injector.
   */
  private IntroActivity injectIntroActivity(IntroActivity instance) {
    IntroActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * Base and share fields, then AppState again, which is the same scoped object.
   */
  private CricketGameActivity injectCricketGameActivity(CricketGameActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    CricketGameActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * Only base and share fields; nothing specific to this activity is written.
   */
  private GameModeActivity injectGameModeActivity(GameModeActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    return instance;
  }

  /**
   * Same pattern as the cricket game activity.
   */
  private RtcGameActivity injectRtcGameActivity(RtcGameActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    ShareStatsActivity_MembersInjector.injectDataExporter(instance, dataExporter());
    RtcGameActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * No share fields. It gets a points gatherer factory plus accessor, player factory and AppState.
   */
  private CompareX01StatsActivity injectCompareX01StatsActivity(CompareX01StatsActivity instance) {
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    CompareX01StatsActivity_MembersInjector.injectStatsGathererFactory(
        instance, pointsGameStatsGathererFactory());
    CompareX01StatsActivity_MembersInjector.injectStatisticsAccessor(
        instance, statisticsAccessor());
    CompareX01StatsActivity_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    CompareX01StatsActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * The context comes straight from the MainModule method. The AI factory is new for each fragment
   * but shares the scoped finishes provider.
   */
  private Game501Fragment injectGame501Fragment(Game501Fragment instance) {
    GameModeFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    GameModeFragment_MembersInjector.injectContext(
        instance, MainModule_ProvideContextFactory.provideContext(mainModule));
    GameModeFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    Game501Fragment_MembersInjector.injectStorageController(
        instance, storageControllerProvider.get());
    Game501Fragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    Game501Fragment_MembersInjector.injectPointsGameAIFactory(
        instance, new PointsGameAIFactory(pointsGameFinishesProvider));
    Game501Fragment_MembersInjector.injectPointsGameFactory(instance, pointsGameFactory());
    return instance;
  }

  /**
   * Dart through set factories come from the private getters, so each fragment gets its own
   * factory objects over shared providers.
   */
  private Game501StatisticsFragment injectGame501StatisticsFragment(
      Game501StatisticsFragment instance) {
    Game501StatisticsFragment_MembersInjector.injectStatisticsAccessor(
        instance, statisticsAccessor());
    Game501StatisticsFragment_MembersInjector.injectDartStatisticsFactory(
        instance, getPointsGameDartStatisticsFactory());
    Game501StatisticsFragment_MembersInjector.injectThrowStatisticsFactory(
        instance, getPointsGameThrowStatisticsFactory());
    Game501StatisticsFragment_MembersInjector.injectLegStatisticsFactory(
        instance, getPointsGameLegStatisticsFactory());
    Game501StatisticsFragment_MembersInjector.injectSetStatisticsFactory(
        instance, getPointsGameSetStatisticsFactory());
    Game501StatisticsFragment_MembersInjector.injectGameStatisticsFactory(
        instance, pointsGameGameStatisticsFactory());
    Game501StatisticsFragment_MembersInjector.injectStatsGathererFactory(
        instance, pointsGameStatsGathererFactory());
    return instance;
  }

  /**
   * Uses the TextStatisticsFragment injector, writing only the player factory.
   */
  private Game501TextStatisticsFragment injectGame501TextStatisticsFragment(
      Game501TextStatisticsFragment instance) {
    TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Only the shared player factory.
   */
  private Game501PointsTableFragment injectGame501PointsTableFragment(
      Game501PointsTableFragment instance) {
    Game501PointsTableFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Receives the single shared PointsGameFinishes, forcing its creation if no one has requested it
   * yet.
   */
  private Game501EgoStatsFragment injectGame501EgoStatsFragment(Game501EgoStatsFragment instance) {
    Game501EgoStatsFragment_MembersInjector.injectPointsGameFinishes(
        instance, pointsGameFinishesProvider.get());
    return instance;
  }

  /**
   * Only the shared player factory.
   */
  private Game501Charts1Fragment injectGame501Charts1Fragment(Game501Charts1Fragment instance) {
    Game501Charts1Fragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Only the shared player factory.
   */
  private Game501Charts2Fragment injectGame501Charts2Fragment(Game501Charts2Fragment instance) {
    Game501Charts2Fragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Only AppState.
   */
  private StartGameFragment injectStartGameFragment(StartGameFragment instance) {
    StartGameFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * Gets fresh game factories for all three modes along with the shared AppState and player
   * factory.
   */
  private MainPageFragment injectMainPageFragment(MainPageFragment instance) {
    MainPageFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    MainPageFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    MainPageFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    MainPageFragment_MembersInjector.injectPointsGameFactory(instance, pointsGameFactory());
    MainPageFragment_MembersInjector.injectCricketGameFactory(instance, cricketGameFactory());
    MainPageFragment_MembersInjector.injectRtcGameFactory(instance, rtcGameFactory());
    return instance;
  }

  /**
   * Only AppState.
   */
  private StartStatisticsFragment injectStartStatisticsFragment(StartStatisticsFragment instance) {
    StartStatisticsFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * Each chart fragment below receives only the shared player factory.
   */
  private AverageChartFragment injectAverageChartFragment(AverageChartFragment instance) {
    AverageChartFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private PointsHistogramFragment injectPointsHistogramFragment(PointsHistogramFragment instance) {
    PointsHistogramFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private InnerOuterHistogramFragment injectInnerOuterHistogramFragment(
      InnerOuterHistogramFragment instance) {
    InnerOuterHistogramFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private PerDartAverageChartFragment injectPerDartAverageChartFragment(
      PerDartAverageChartFragment instance) {
    PerDartAverageChartFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Uses the LineHistoryChartFragment injector, so only that class's player-factory field is
   * written.
   */
  private ThrowSumPointsHistoryChartFragment injectThrowSumPointsHistoryChartFragment(
      ThrowSumPointsHistoryChartFragment instance) {
    LineHistoryChartFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Besides the player factory, it takes a Context straight from the MainModule method.
   */
  private DartRadarChartFragment injectDartRadarChartFragment(DartRadarChartFragment instance) {
    DartRadarChartFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    DartRadarChartFragment_MembersInjector.injectContext(
        instance, MainModule_ProvideContextFactory.provideContext(mainModule));
    return instance;
  }

  private Game501StatsBoardFragment injectGame501StatsBoardFragment(
      Game501StatsBoardFragment instance) {
    Game501StatsBoardFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private Game501StatsGraphFragment injectGame501StatsGraphFragment(
      Game501StatsGraphFragment instance) {
    Game501StatsGraphFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private Game501StatsTextFragment injectGame501StatsTextFragment(Game501StatsTextFragment instance) {
    TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * SetupFragment fields first, then Setup501Fragment's own. Both player-factory writes get the
   * scoped instance.
   */
  private Setup501Fragment injectSetup501Fragment(Setup501Fragment instance) {
    SetupFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    SetupFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    SetupFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    Setup501Fragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    // Each Setup501Fragment gets its own points game factory object.
    Setup501Fragment_MembersInjector.injectPointsGameFactory(instance, pointsGameFactory());
    return instance;
  }

  /**
   * The two statistics-accessor writes receive separate StatisticsAccessor objects, because each
   * call to statisticsAccessor() builds a new one.
   */
  private SetupCricketFragment injectSetupCricketFragment(SetupCricketFragment instance) {
    SetupFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    SetupFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    SetupFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    SetupCricketFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    SetupCricketFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    SetupCricketFragment_MembersInjector.injectCricketGameFactory(instance, cricketGameFactory());
    SetupCricketFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    return instance;
  }

  /**
   * Same pattern as cricket, with a fresh rtc game factory and a second accessor object.
   */
  private SetupRtcFragment injectSetupRtcFragment(SetupRtcFragment instance) {
    SetupFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    SetupFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    SetupFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    SetupRtcFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    SetupRtcFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    SetupRtcFragment_MembersInjector.injectRtcGameFactory(instance, rtcGameFactory());
    SetupRtcFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    return instance;
  }

  /**
   * Only AppState.
   */
  private SetupOverviewFragment injectSetupOverviewFragment(SetupOverviewFragment instance) {
    SetupOverviewFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * GameModeFragment fields first, then a new CricketGameAIFactory without arguments and a fresh
   * cricket game factory.
   */
  private CricketFragment injectCricketFragment(CricketFragment instance) {
    GameModeFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    GameModeFragment_MembersInjector.injectContext(
        instance, MainModule_ProvideContextFactory.provideContext(mainModule));
    GameModeFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    CricketFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    CricketFragment_MembersInjector.injectCricketGameAIFactory(
        instance, new CricketGameAIFactory());
    CricketFragment_MembersInjector.injectCricketGameFactory(instance, cricketGameFactory());
    return instance;
  }

  /**
   * A fresh game statistics factory, a new accessor and a new cricket gatherer factory.
   */
  private CricketStatisticsFragment injectCricketStatisticsFragment(
      CricketStatisticsFragment instance) {
    CricketStatisticsFragment_MembersInjector.injectGameStatisticsFactory(
        instance, cricketGameStatisticsFactory());
    CricketStatisticsFragment_MembersInjector.injectStatisticsAccessor(
        instance, statisticsAccessor());
    CricketStatisticsFragment_MembersInjector.injectStatsGathererFactory(
        instance, cricketStatsGathererFactory());
    return instance;
  }

  private CricketGameStateTableFragment injectCricketGameStateTableFragment(
      CricketGameStateTableFragment instance) {
    CricketGameStateTableFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private CricketCharts1Fragment injectCricketCharts1Fragment(CricketCharts1Fragment instance) {
    CricketCharts1Fragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private CricketCharts2Fragment injectCricketCharts2Fragment(CricketCharts2Fragment instance) {
    CricketCharts2Fragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * The three GameModeFragment fields that the game fragments above also receive first.
   */
  private GameModeFragment injectGameModeFragment(GameModeFragment instance) {
    GameModeFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    GameModeFragment_MembersInjector.injectContext(
        instance, MainModule_ProvideContextFactory.provideContext(mainModule));
    GameModeFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    return instance;
  }

  /**
   * The three SetupFragment fields shared by all setup fragments.
   */
  private SetupFragment injectSetupFragment(SetupFragment instance) {
    SetupFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    SetupFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    SetupFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private TextStatisticsFragment injectTextStatisticsFragment(TextStatisticsFragment instance) {
    TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * GameModeFragment fields, then a new RtcGameAIFactory without arguments and a fresh rtc game
   * factory.
   */
  private RtcFragment injectRtcFragment(RtcFragment instance) {
    GameModeFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    GameModeFragment_MembersInjector.injectContext(
        instance, MainModule_ProvideContextFactory.provideContext(mainModule));
    GameModeFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessor());
    RtcFragment_MembersInjector.injectRtcGameAIFactory(instance, new RtcGameAIFactory());
    RtcFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    RtcFragment_MembersInjector.injectRtcGameFactory(instance, rtcGameFactory());
    return instance;
  }

  /**
   * Rtc counterpart of the cricket statistics fragment helper.
   */
  private RtcStatisticsFragment injectRtcStatisticsFragment(RtcStatisticsFragment instance) {
    RtcStatisticsFragment_MembersInjector.injectGameStatisticsFactory(
        instance, rtcGameStatisticsFactory());
    RtcStatisticsFragment_MembersInjector.injectStatisticsAccessor(
        instance, statisticsAccessor());
    RtcStatisticsFragment_MembersInjector.injectStatsGathererFactory(
        instance, rtcStatsGathererFactory());
    return instance;
  }

  private RtcGameStateTableFragment injectRtcGameStateTableFragment(
      RtcGameStateTableFragment instance) {
    RtcGameStateTableFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private CricketStatsBoardFragment injectCricketStatsBoardFragment(
      CricketStatsBoardFragment instance) {
    CricketStatsBoardFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private CricketStatsGraphFragment injectCricketStatsGraphFragment(
      CricketStatsGraphFragment instance) {
    CricketStatsGraphFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Like the throw-sum chart, it writes only the LineHistoryChartFragment field.
   */
  private MarksHistoryChartFragment injectMarksHistoryChartFragment(
      MarksHistoryChartFragment instance) {
    LineHistoryChartFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private LineHistoryChartFragment injectLineHistoryChartFragment(
      LineHistoryChartFragment instance) {
    LineHistoryChartFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private RtcCharts1Fragment injectRtcCharts1Fragment(RtcCharts1Fragment instance) {
    RtcCharts1Fragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private RtcCharts2Fragment injectRtcCharts2Fragment(RtcCharts2Fragment instance) {
    RtcCharts2Fragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Only the TextStatisticsFragment player-factory field.
   */
  private RtcTextStatisticsFragment injectRtcTextStatisticsFragment(
      RtcTextStatisticsFragment instance) {
    TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private RtcStatsBoardFragment injectRtcStatsBoardFragment(RtcStatsBoardFragment instance) {
    RtcStatsBoardFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  private RtcStatsGraphFragment injectRtcStatsGraphFragment(RtcStatsGraphFragment instance) {
    RtcStatsGraphFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Only the TextStatisticsFragment player-factory field.
   */
  private RtcStatsTextFragment injectRtcStatsTextFragment(RtcStatsTextFragment instance) {
    TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Gets the same PointsGameFinishes as Game501EgoStatsFragment.
   */
  private Game501CastEgoStatsFragment injectGame501CastEgoStatsFragment(
      Game501CastEgoStatsFragment instance) {
    Game501CastEgoStatsFragment_MembersInjector.injectPointsGameFinishes(
        instance, pointsGameFinishesProvider.get());
    return instance;
  }

  /**
   * Only the shared player factory.
   */
  private Game501CastChartsFragment injectGame501CastChartsFragment(
      Game501CastChartsFragment instance) {
    Game501CastChartsFragment_MembersInjector.injectGamePlayerFactory(
        instance, gamePlayerFactoryProvider.get());
    return instance;
  }

  /**
   * Wraps a fresh dart-level implementation through the module method; Game501StatisticsFragment
   * is its only caller.
   */
  private PointsGameDartStatisticsFactory getPointsGameDartStatisticsFactory() {
    return PointsGameStatisticsModule_ProvideDartStatisticsFactoryFactory.provideDartStatisticsFactory(
        pointsGameStatisticsModule, getPointsGameDartStatisticsFactoryImplementation());
  }

  /**
   * Throw-level counterpart, fresh per call.
   */
  private PointsGameThrowStatisticsFactory getPointsGameThrowStatisticsFactory() {
    return PointsGameStatisticsModule_ProvideThrowStatisticsFactoryFactory.provideThrowStatisticsFactory(
        pointsGameStatisticsModule, getPointsGameThrowStatisticsFactoryImplementation());
  }

  /**
   * Leg-level counterpart, fresh per call.
   */
  private PointsGameLegStatisticsFactory getPointsGameLegStatisticsFactory() {
    return PointsGameStatisticsModule_ProvideLegStatisticsFactoryFactory.provideLegStatisticsFactory(
        pointsGameStatisticsModule, getPointsGameLegStatisticsFactoryImplementation());
  }

  /**
   * Set-level counterpart, fresh per call.
   */
  private PointsGameSetStatisticsFactory getPointsGameSetStatisticsFactory() {
    return PointsGameStatisticsModule_ProvideSetStatisticsFactoryFactory.provideSetStatisticsFactory(
        pointsGameStatisticsModule, getPointsGameSetStatisticsFactoryImplementation());
  }

  /**
   * Fresh points game factory implementation over the six provider fields; pointsGameFactory is
   * its only caller.
   */
  private PointsGameFactoryImplementation getPointsGameFactoryImplementation() {
    return new PointsGameFactoryImplementation(
        pointsGameStateFactoryProvider,
        pointsGameThrowDartActionFactoryProvider,
        pointsGameInvalidThrowActionFactoryProvider,
        pointsGameNextLegActionFactoryProvider,
        pointsGameNextPlayerActionFactoryProvider,
        pointsGameInputCompleteThrowActionFactoryProvider);
  }

  /**
   * Collects modules before construction. Each setter rejects null and returns the builder, so
   * calls can be chained in any order.
   */
  public static final class Builder {
    public MainModule mainModule;

    public DatabaseModule databaseModule;

    public PointsGameModule pointsGameModule;

    public StatisticsModule statisticsModule;

    public PointsGameStatisticsModule pointsGameStatisticsModule;

    public CricketModule cricketModule;

    public CricketStatisticsModule cricketStatisticsModule;

    public RtcModule rtcModule;

    public RtcStatisticsModule rtcStatisticsModule;

    /**
     * Every module field starts null; build fills in the optional ones.
     */
    public Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on null. A second call replaces the
     * module stored by the first.
     */
    public Builder databaseModule(DatabaseModule databaseModuleParam) {
      this.databaseModule = Preconditions.checkNotNull(databaseModuleParam);
      return this;
    }

    public Builder pointsGameModule(PointsGameModule pointsGameModuleParam) {
      this.pointsGameModule = Preconditions.checkNotNull(pointsGameModuleParam);
      return this;
    }

    public Builder mainModule(MainModule mainModuleParam) {
      this.mainModule = Preconditions.checkNotNull(mainModuleParam);
      return this;
    }

    /**
     * Checks the argument for null but stores nothing, so the component is built the same whether
     * or not this is called.
     */
    @Deprecated
    public Builder gamesModule(GamesModule gamesModuleParam) {
      Preconditions.checkNotNull(gamesModuleParam);
      return this;
    }

    public Builder statisticsModule(StatisticsModule statisticsModuleParam) {
      this.statisticsModule = Preconditions.checkNotNull(statisticsModuleParam);
      return this;
    }

    public Builder pointsGameStatisticsModule(
        PointsGameStatisticsModule pointsGameStatisticsModuleParam) {
      this.pointsGameStatisticsModule = Preconditions.checkNotNull(pointsGameStatisticsModuleParam);
      return this;
    }

    public Builder cricketModule(CricketModule cricketModuleParam) {
      this.cricketModule = Preconditions.checkNotNull(cricketModuleParam);
      return this;
    }

    public Builder cricketStatisticsModule(
        CricketStatisticsModule cricketStatisticsModuleParam) {
      this.cricketStatisticsModule = Preconditions.checkNotNull(cricketStatisticsModuleParam);
      return this;
    }

    public Builder rtcModule(RtcModule rtcModuleParam) {
      this.rtcModule = Preconditions.checkNotNull(rtcModuleParam);
      return this;
    }

    public Builder rtcStatisticsModule(RtcStatisticsModule rtcStatisticsModuleParam) {
      this.rtcStatisticsModule = Preconditions.checkNotNull(rtcStatisticsModuleParam);
      return this;
    }

    /**
     * Only MainModule is mandatory. checkBuilderRequirement throws IllegalStateException if it was
     * never set.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      // Each optional module left null gets a default instance. For example,
      // builder().mainModule(m).build() constructs eight default modules.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (pointsGameModule == null) {
        this.pointsGameModule = new PointsGameModule();
      }
      if (statisticsModule == null) {
        this.statisticsModule = new StatisticsModule();
      }
      if (pointsGameStatisticsModule == null) {
        this.pointsGameStatisticsModule = new PointsGameStatisticsModule();
      }
      if (cricketModule == null) {
        this.cricketModule = new CricketModule();
      }
      if (cricketStatisticsModule == null) {
        this.cricketStatisticsModule = new CricketStatisticsModule();
      }
      if (rtcModule == null) {
        this.rtcModule = new RtcModule();
      }
      if (rtcStatisticsModule == null) {
        this.rtcStatisticsModule = new RtcStatisticsModule();
      }
      // Passes the nine modules in constructor order. The constructor then runs initialize, so the
      // returned component is ready for any inject call.
      return new DaggerMainComponent(
          mainModule, databaseModule, pointsGameModule, statisticsModule, pointsGameStatisticsModule,
          cricketModule, cricketStatisticsModule, rtcModule, rtcStatisticsModule);
    }
  }
}
