/*
 * Gives every screen that extends this abstract activity a shared shell: a portrait layout whose
 * content area is filled from the subclass's layout id, a toolbar, a navigation drawer with a
 * player-profile header, and Firebase analytics helpers. onCreate inflates the base layout,
 * injects AppState and GamePlayerFactory, inflates the content, sets the toolbar, builds the
 * drawer, then configures analytics and the status bar. Drawer clicks map the ITEM_ identifiers to
 * target screens through goToActivity, which skips the screen already marked selected. Header
 * clicks switch the current player in AppState, onResume rebuilds the profile list, and purchase
 * updates add or remove the remove-ads drawer item depending on hasNoAds.
 */
package com.gartelor.android_app.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.adapters.IconAdapter;
import com.gartelor.android_app.ui.custom_views.SquareButton;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.interfaces.Tagable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public abstract class BaseActivity extends IabActivity {
	public static final String TAG = "BaseActivity";

	/**
	 * Identifier of the drawer item this screen stands for; it is compared in goToActivity and
	 * highlighted in setupDrawer, and ITEM_NONE (-1) matches no drawer item, so such screens never
	 * suppress navigation and always show the up arrow.
	 */
	public long selectedItemId = ITEM_NONE;
	/**
	 * Layout resource inflated into R.id.contentContainer in onCreate; it must be set through the
	 * constructor before onCreate runs.
	 */
	public int contentLayoutId;

	public Drawer drawer;
	public AccountHeader accountHeader;

	/**
	 * Filled by the App component in onCreate; it stays null until then, so setupDrawer and
	 * setupPlayerProfiles must not run earlier.
	 */
	@Inject
	public AppState appState;
	@Inject
	public GamePlayerFactory gamePlayerFactory;

	public Toolbar toolbar;

	public static final int ITEM_NONE = -1;

	//side-drawer items
	public static final int ITEM_HOME = 1;
	/**
	 * These values serve both as drawer item identifiers and as switch cases in onItemClick, so
	 * each must stay distinct.
	 */
	public static final int ITEM_LISTOFGAMES = 3;

	public static final int ITEM_501 = 6;
	public static final int ITEM_CRICKET = 7;
	public static final int ITEM_RTC = 8;

	public static final int ITEM_IMPRINT = 9;
	public static final int ITEM_STATS = 10;

	public static final int ITEM_STATS_GAME501 = 11;
	public static final int ITEM_STATS_CRICKET = 12;
	public static final int ITEM_STATS_RTC = 13;

	public static final int ITEM_GET_PRO = 15;
	public static final int ITEM_SETTINGS = 16;
	public static final int ITEM_GAMES = 17;
	public static final int ITEM_HELP = 18;
	/**
	 * Not part of the initial drawer; onPurchasesUpdated adds or removes the item with this
	 * identifier.
	 */
	public static final int ITEM_REMOVE_ADS = 19;
	public static final int ITEM_COMPARE_STATS = 20;

	// Firebase analytics
	public FirebaseAnalytics mFirebaseAnalytics;


	/**
	 * A subclass passing ITEM_HOME as activeItem gets no up arrow; any other value, including
	 * ITEM_NONE, gets one.
	 */
	public BaseActivity(int _contentLayoutId, int activeItem) {
		contentLayoutId = _contentLayoutId;
		selectedItemId = activeItem;
	}

	/**
	 * Starts cls only when itemId differs from this screen's selectedItemId, so on a screen built
	 * with ITEM_HOME (1) tapping Home does nothing; the current activity is not finished, so the
	 * new screen is stacked on top of it.
	 */
	public final void goToActivity(int itemId, Class cls, Bundle additionalextras) {
		String.format("goToActivity: %d %d %s", itemId, selectedItemId, cls);
		if (selectedItemId != itemId) {
			Intent i = new Intent(this, cls);
			if (additionalextras != null) {
				i.putExtras(additionalextras);
			}
			startActivity(i);
		}
	}

	/**
	 * Returns true only when it actually closed an open drawer, which lets onBackPressed treat
	 * that as consuming the press.
	 */
	public boolean closeDrawer() {
		if (drawer != null && drawer.isDrawerOpen()) {
			drawer.closeDrawer();
			return true;
		}
		return false;
	}

	/**
	 * Looks the platform dimension up by name; getIdentifier returns 0 when no such resource
	 * exists, and the method then returns 0.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Each analytics helper returns silently while mFirebaseAnalytics is null, that is, before
	 * onCreate has assigned it.
	 */
	public void logCustom(String name, String itemName) {
		if (mFirebaseAnalytics == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
		mFirebaseAnalytics.logEvent(name, bundle);
	}

	public void logSelectContent(String id, String name, String category) {
		if (mFirebaseAnalytics == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	}

	public void logShare(String itemId, String itemName, String contentType) {
		if (mFirebaseAnalytics == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
	}

	/**
	 * Tutorial events are logged with no parameter bundle.
	 */
	public void logTutorialBegin() {
		if (mFirebaseAnalytics == null) {
			return;
		}
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, null);
	}

	public void logTutorialComplete() {
		if (mFirebaseAnalytics == null) {
			return;
		}
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null);
	}

	@Override
	public void onBackPressed() {
		//handle the back press :D close the drawer first and if the drawer is closed close the activity
		if (closeDrawer()) {
			return;
		}

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order below matters: injection must precede setupDrawer, which reads appState, and
		// the content container exists only after setContentView.
		super.onCreate(savedInstanceState);

		//our layout, includes content -> the actual content specified by the implementing class is inflated into contentContainer
		setContentView(R.layout.activity_base);
		// Locks every subclass screen to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		((App) getApplication()).getComponent().inject(this);

		//fill activity with content
		View.inflate(this, contentLayoutId, (LinearLayout) findViewById(R.id.contentContainer));

		//create the toolbar
		toolbar = findViewById(R.id.toolbar);
		// Must come before setupDrawer, which passes the toolbar to the drawer and calls
		// getSupportActionBar().
		setSupportActionBar(toolbar);

		//setup the drawer
		setupDrawer();

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// Disable analytics if not selected in preferences
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The "firebaseAnalytics" preference defaults to true when it has never been set.
		boolean enableAnalytics = preferences.getBoolean("firebaseAnalytics", true);
		String.format("Analytics enabled: %s", enableAnalytics);
		mFirebaseAnalytics.setAnalyticsCollectionEnabled(enableAnalytics);

		setStatusBarColored();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home/up arrow goes through onBackPressed, so an open drawer is closed
		// before the activity is left.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Updates UI to reflect model
	 */
	@Override
	public void onPurchasesUpdated(List<Purchase> purchases) {
		// Runs the IabActivity handling before hasNoAds is read; the drawer must already exist, so
		// this relies on onCreate having run.
		super.onPurchasesUpdated(purchases);
		// Looking the item up first keeps it from being added twice when updates arrive
		// repeatedly.
		IDrawerItem item = drawer.getDrawerItem(ITEM_REMOVE_ADS);
		// Without the no-ads state the item is added if missing; with it, an existing item is
		// removed.
		if (!hasNoAds) {
			if (item == null) {
				drawer.addItem(
						new PrimaryDrawerItem().withIdentifier(ITEM_REMOVE_ADS).withName(R.string.drawer_item_remove_ads).withSelectable(false)
				);
			}
		} else {
			if (item != null) {
				drawer.removeItem(ITEM_REMOVE_ADS);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the header profiles on every resume, so player changes made on other screens
		// show up on return.
		setupPlayerProfiles();
	}

	/**
	 * If ads are already removed, only a toast is shown; otherwise a dialog offers four buttons,
	 * each buying a different product id and then dismissing the dialog.
	 */
	public void purchaseNoAds() {
		if (hasNoAds) {
			Toast.makeText(this, R.string.toast_youAlreadyOwnThis, Toast.LENGTH_SHORT).show();
			return;
		}

		// Inflated with a null root; the dialog supplies the parent when setView attaches it.
		View purchaseNoAdsDialogView = getLayoutInflater().inflate(R.layout.dialog_purchase_no_ads, null);

		// The cast checks that each view is a SquareButton, which the assignment shows is a
		// LinearLayout subtype.
		LinearLayout buttonCheap = (SquareButton) purchaseNoAdsDialogView.findViewById(R.id.btnCheap);
		LinearLayout buttonMedium = (SquareButton) purchaseNoAdsDialogView.findViewById(R.id.btnMedium);
		LinearLayout buttonExpensive = (SquareButton) purchaseNoAdsDialogView.findViewById(R.id.btnExpensive);
		LinearLayout buttonDonor = (SquareButton) purchaseNoAdsDialogView.findViewById(R.id.btnDonor);

		// The dialog is created before the listeners so that they can capture it as final and
		// dismiss it.
		final AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_title_purchase_no_ads)
				.setView(purchaseNoAdsDialogView)
				.setNegativeButton(android.R.string.cancel, null)
				.create();

		buttonCheap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// purchaseItem is started before the dialog is dismissed.
				purchaseItem("com.gartelor.android_app.app_products.no_ads_with_exception");
				alertDialog.dismiss();
			}
		});

		buttonMedium.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				purchaseItem("com.gartelor.android_app.app_products.no_ads_with_exception_price2");
				alertDialog.dismiss();
			}
		});

		buttonExpensive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				purchaseItem("com.gartelor.android_app.app_products.no_ads_with_exception_price3");
				alertDialog.dismiss();
			}
		});

		buttonDonor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				purchaseItem("com.gartelor.android_app.app_products.no_ads_with_exception_price4");
				alertDialog.dismiss();
			}
		});

		alertDialog.show();
	}

	/**
	 * Records the current screen under the given name and class name for analytics.
	 */
	public void setScreen(String nameValue, String className) {
		if (mFirebaseAnalytics == null) {
			return;
		}
		mFirebaseAnalytics.setCurrentScreen(this, nameValue, className);
	}

	/**
	 * Stores the id and highlights it in the drawer; the drawer must already be built.
	 */
	public void setSelection(long itemId) {
		selectedItemId = itemId;
		drawer.setSelection(selectedItemId);
	}

	/**
	 * Below KitKat this does nothing; otherwise the status bar becomes translucent and a view the
	 * height of the status bar, painted PrimaryBlack, is added to the decor view behind it.
	 */
	public void setStatusBarColored() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		Window w = getWindow();
		// The second argument is the mask, so only the translucent-status flag is changed.
		w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		int statusBarHeight = getStatusBarHeight();
		View view = new View(this);
		view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The height is set after the layout params exist; if getStatusBarHeight returned 0, the
		// view has zero height.
		view.getLayoutParams().height = statusBarHeight;
		((ViewGroup) w.getDecorView()).addView(view);
		view.setBackgroundColor(getResources().getColor(R.color.PrimaryBlack));
	}

	/**
	 * The account header is built first because the drawer builder takes it, and
	 * setupPlayerProfiles fills it in between.
	 */
	public void setupDrawer() {
		//setup the profile as header
		accountHeader = new AccountHeaderBuilder()
				.withActivity(this)
				.withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
					@Override
					public boolean onProfileChanged(View view, IProfile profile, boolean current) {
						// Every header profile must be Tagable; the tag is either the fixed
						// "manage" or "as" marker or a player's id string.
						String identifier = (String) ((Tagable) profile).getTag();
						if ("manage".equals(identifier)) {
							logSelectContent("user_list_drawer", "Manage players (Drawer)", "user");
							Intent addPlayerintent = new Intent(BaseActivity.this, PlayerManagementActivity.class);
							startActivity(addPlayerintent);
							return false;
						}
						if ("as".equals(identifier)) {
							logSelectContent("user_achievements_drawer", "Achievements (Drawer)", "user");
							Intent intent = new Intent(BaseActivity.this, OfflineAchievementsActivity.class);
							startActivity(intent);
							return false;
						}
						// current is true when the tapped profile is already the active one, so a
						// second tap on it opens the profile screen.
						if (current) {//is double click in the current profile, go into player-profile screen
							logSelectContent("user_profile_drawer", "Personal Profile (Drawer)", "user");

							//profile-screen on click code
							Intent intent = new Intent(BaseActivity.this, ProfileActivity.class);
							Bundle bundle = new Bundle();
							// The tag, i.e. the player's id, is passed as "player_id".
							bundle.putString("player_id", identifier);
							intent.putExtras(bundle);
							startActivity(intent);
							return false;
						} else {//only if different profiles was selected
							// The chosen player is stored and saved in AppState before
							// onLocalPlayerChange notifies the subclass.
							GamePlayer gamePlayer = gamePlayerFactory.findPlayerById(identifier);
							String.format("%s", gamePlayer);
							appState.setCurrentPlayer(gamePlayer);
							appState.save();

							//let the implementing class react to the player change
							onLocalPlayerChange();
						}
						return true;
					}
				})
				.build();

		//fill the header with the player profiles
		setupPlayerProfiles();

		//Create the drawer
		drawer = new com.mikepenz.materialdrawer.DrawerBuilder().withActivity(this).withToolbar(toolbar)
				.withAccountHeader(accountHeader) //set the header (previously created)
				.addDrawerItems(
						new PrimaryDrawerItem().withIdentifier(ITEM_HOME).withName(R.string.drawer_item_home).withSelectable(false),

						//Games submenu with expandable item specifications
						new ExpandableDrawerItem().withIdentifier(ITEM_GAMES).withName(R.string.drawer_item_games)
								.withSelectable(false).withArrowColorRes(R.color.PrimaryWhite)
								.withSubItems(
										new SecondaryDrawerItem().withIdentifier(ITEM_501)
												.withName(R.string.drawer_item_501).withLevel(2).withSelectable(false),
										new SecondaryDrawerItem().withIdentifier(ITEM_CRICKET)
												.withName(R.string.drawer_item_cricket).withLevel(2).withSelectable(false),
										new SecondaryDrawerItem().withIdentifier(ITEM_RTC)
												.withName(R.string.drawer_item_rtc).withLevel(2).withSelectable(false)
								),
						//Stats submenu with expandable item specifications
						new ExpandableDrawerItem().withIdentifier(ITEM_STATS).withName(R.string.drawer_item_stats)
								.withSelectable(false).withArrowColorRes(R.color.PrimaryWhite)
								.withSubItems(
										new SecondaryDrawerItem().withIdentifier(ITEM_STATS_GAME501)
												.withName(R.string.drawer_item_stats_X01).withLevel(2).withSelectable(false),
										new SecondaryDrawerItem().withIdentifier(ITEM_STATS_CRICKET)
												.withName(R.string.drawer_item_stats_cricket).withLevel(2).withSelectable(false),
										new SecondaryDrawerItem().withIdentifier(ITEM_STATS_RTC)
												.withName(R.string.drawer_item_stats_rtc).withLevel(2).withSelectable(false),
										new SecondaryDrawerItem().withIdentifier(ITEM_LISTOFGAMES)
												.withName(R.string.drawer_item_list_games).withLevel(2).withSelectable(false)
								),
						new PrimaryDrawerItem().withIdentifier(ITEM_GET_PRO).withName(R.string.drawer_item_get_pro).withSelectable(false)
				)

				//Settings, imprint and help at the very bottom
				.addStickyDrawerItems(
						new PrimaryDrawerItem().withIdentifier(ITEM_SETTINGS).withName(R.string.drawer_item_settings).withSelectable(false),
						new PrimaryDrawerItem().withIdentifier(ITEM_IMPRINT).withName(R.string.drawer_item_imprint).withSelectable(false),
						new PrimaryDrawerItem().withIdentifier(ITEM_HELP).withName(R.string.drawer_item_help).withSelectable(false)
				)
				.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
					@Override
					public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

						// Drawer identifiers are long; the ITEM_ constants all fit an int, which
						// the switch needs.
						int itemId = (int) drawerItem.getIdentifier();
						String.format("Navigating: %d", itemId);

						switch (itemId) {
							case ITEM_HOME:
								logSelectContent("home_drawer", "Home (Drawer)", "home");
								goToActivity(itemId, HomeActivity.class, null);
								break;
							case ITEM_GET_PRO:
								logSelectContent("purchase_list_drawer", "Purchase Items (Drawer)", "purchase");
								goToActivity(itemId, GetProActivity.class, null);
								break;
							case ITEM_LISTOFGAMES:
								logSelectContent("games_list_drawer", "List of games (Drawer)", "games");
								goToActivity(itemId, ListOfGamesActivity.class, null);
								break;
							case ITEM_SETTINGS:
								logSelectContent("settings_drawer", "Settings (Drawer)", "settings");
								goToActivity(itemId, SettingsActivity.class, null);
								break;
							case ITEM_IMPRINT:
								logSelectContent("imprint_drawer", "Imprint (Drawer)", "imprint");
								goToActivity(itemId, ImprintActivity.class, null);
								break;
							case ITEM_HELP:
								logSelectContent("help_drawer", "Help (Drawer)", "help");
								goToActivity(itemId, HelpActivity.class, null);
								break;
							// Remove Ads opens the purchase dialog instead of navigating.
							case ITEM_REMOVE_ADS:
								logSelectContent("purchase_noads", "Remove Ads (Drawer)", "purchase");
								purchaseNoAds();
								break;
							case ITEM_STATS_GAME501:
								logSelectContent("stats_501_drawer", "501 Stats (Drawer)", "stats");
								// Stats screens receive an empty Bundle, so goToActivity attaches
								// no actual extras.
								goToActivity(itemId, Game501StatsActivity.class, new Bundle());
								break;
							case ITEM_STATS_CRICKET:
								logSelectContent("stats_cricket_drawer", "Cricket Stats (Drawer)", "stats");
								goToActivity(itemId, CricketStatsActivity.class, new Bundle());
								break;
							case ITEM_STATS_RTC:
								logSelectContent("stats_rtc_drawer", "Rtc Stats (Drawer)", "stats");
								goToActivity(itemId, RtcStatsActivity.class, new Bundle());
								break;
							// The game shortcuts all open HomeActivity with a "game" extra; since
							// their ids (6, 7, 8) never equal ITEM_HOME, they navigate even from
							// the home screen.
							case ITEM_501:
								logSelectContent("games_501_drawer", "501 (Drawer)", "games");
								Bundle extras = new Bundle();
								extras.putString("game", "501");
								goToActivity(itemId, HomeActivity.class, extras);
								break;
							case ITEM_CRICKET:
								logSelectContent("games_cricket_drawer", "Cricket (Drawer)", "games");
								extras = new Bundle();
								extras.putString("game", "cricket");
								goToActivity(itemId, HomeActivity.class, extras);
								break;
							case ITEM_RTC:
								logSelectContent("games_rtc_drawer", "Rtc (Drawer)", "games");
								extras = new Bundle();
								extras.putString("game", "rtc");
								goToActivity(itemId, HomeActivity.class, extras);
								break;
							// Identifiers without a case, such as ITEM_GAMES (17) or ITEM_STATS
							// (10), only log an error.
							default:
								Log.e(TAG, String.format("No idea where to navigate to: %d!", itemId));
						}

						//false if you have not consumed the event and it should close the drawer
						return false;
					}
				})
				.build();

		// Highlights this screen's item; ITEM_NONE (-1) matches nothing, so nothing is
		// highlighted.
		drawer.setSelection(selectedItemId);

		// Every screen except the one built with ITEM_HOME shows an up arrow instead of the drawer
		// toggle.
		if (selectedItemId != ITEM_HOME) {
			//show the back button
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			// The navigation click is routed through onBackPressed, so an open drawer closes
			// first.
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					//Handle the back press :D close the drawer first and if the drawer is closed close the activity
					onBackPressed();
				}
			});
		}
	}

	/**
	 * Rebuilds the header from scratch: the achievements ("as") and manage ("manage") entries
	 * first, then one profile per player from appState; it needs accountHeader built and appState
	 * injected.
	 */
	public void setupPlayerProfiles() {
		List<IProfile> profiles = new ArrayList<>();
		String.format("Got players: %s", appState.getPlayers());
		String.format("Current player: %s", appState.getCurrentPlayer());
		profiles.add(new ProfileSettingDrawerItem().withTag("as").withName(getString(R.string.Navbar_myAchievments)).withSelectable(false)
				.withIcon(new IconicsDrawable(this)
						.icon(GoogleMaterial.Icon.gmd_star)
						.paddingDp(5)
						.colorRes(R.color.material_drawer_dark_primary_text).actionBar())
		);
		profiles.add(new ProfileSettingDrawerItem().withTag("manage")
				.withName(getString(R.string.Navbar_addRemove)).withSelectable(false)
				.withIcon(new IconicsDrawable(this, GoogleMaterial.Icon.gmd_add)
						.paddingDp(5).colorRes(R.color.material_drawer_dark_primary_text).actionBar()));

		// Stays 0 if no player equals the current player, and is then passed to setActiveProfile
		// as it is.
		long selected = 0;
		// The locale decides the decimal separator in the AI label.
		Locale locale = getResources().getConfiguration().locale;
		//add one profile per player and remember the one that is currently selected
		for (GamePlayer player : appState.getPlayers()) {
			String iconName, playerName;
			if (player.isAI()) {
				// Each deviation maps to 1 + (36 - 100*std) * 0.25, so lower deviation gives a
				// higher number; e.g. stdTriple 0.20 gives 1 + 16*0.25 = 5.00 and stdDouble 0.32
				// gives 2.00, labelled "Name (AI 5.00/2.00)"; std 0.36 gives 1.00 and 0 gives
				// 10.00.
				double stdTriple = player.getStdDevTriple(), stdDouble = player.getStdDevDouble();
				// scale between 0 and 36 since thats where triples usually are. then interpolate between 1 and 10 darts
				playerName = String.format(locale, "%s (AI %.2f/%.2f)", player.getName(), 1.0d + (36.0d - (stdTriple * 100)) * 0.25d, 1.0d + (36.0d - (stdDouble * 100)) * 0.25d);
				iconName = "ai";
			} else {
				// Players without an icon name use "default".
				iconName = player.getIconName() == null ? "default" : player.getIconName();
				playerName = player.getName();
			}
			// The tag keeps the full id for the header listener, while the identifier is the id's
			// hashCode, the same value used below to pick the active profile.
			IProfile item = new ProfileDrawerItem().withTag(player.getId()).withIdentifier(player.getId().hashCode())
					.withName(playerName).withIcon(IconAdapter.drawables.get(iconName).intValue());

			// Matching uses GamePlayer.equals against the current player from appState.
			if (player.equals(appState.getCurrentPlayer())) {
				String.format("Selecting player: %s", player);
				selected = item.getIdentifier();
			}
			profiles.add(item);
		}

		accountHeader.setProfiles(profiles);
		accountHeader.setActiveProfile(selected);
	}

	/**
	 * Uses the class's simple name as the screen name and its full name as the screen class.
	 */
	public void setScreen(Class cls) {
		if (mFirebaseAnalytics == null) {
			return;
		}
		mFirebaseAnalytics.setCurrentScreen(this, cls.getSimpleName(), cls.getName());
	}

	/**
	 * msgBundle is copied after ITEM_NAME is set, so a key of the same name in it replaces
	 * itemName.
	 */
	public void logCustom(String name, String itemName, Bundle msgBundle) {
		if (mFirebaseAnalytics == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
		bundle.putAll(msgBundle);
		mFirebaseAnalytics.logEvent(name, bundle);
	}

	/**
	 * Hook with no default behaviour; it is called after a newly chosen player has been saved in
	 * AppState.
	 */
	public void onLocalPlayerChange() {
	}

}
