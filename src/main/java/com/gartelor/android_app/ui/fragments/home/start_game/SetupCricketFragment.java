/*
 * Collects settings for a cricket game (legs, target fields, killer mode, input method and the
 * players in the board's second column), turns them into a GameConfiguration, and launches
 * CricketGameActivity after storing the created game in AppState. The chosen field list lives as
 * the tag of npFields, while selectedFieldsIndex remembers the picker position so the scroll
 * listener reacts only to real changes. Configurations are written to and read from
 * SharedPreferences under a "default" or "last" key prefix. Static methods start a saved default
 * game without the fragment: startDefaultGame passes through doDefaultGameCheck and
 * continueStartDefaultGame1, which confirm the player order when more than one player is saved,
 * before reaching startGame.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.TaskStackBuilder;
import androidx.preference.PreferenceManager;

import app.ui.listeners.cricketsetup.CancelFieldsListener;
import app.ui.listeners.cricketsetup.ConfirmFieldsListener;
import app.ui.listeners.cricketsetup.DismissFieldsListener;
import app.ui.listeners.cricketsetup.FieldCheckedListener;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.couchbase.lite.LiveQuery;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.LiveQueryListener;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.cricket.CricketGame;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.CricketGameActivity;
import com.gartelor.android_app.ui.custom_views.SquareImageView;
import com.woxthebox.draglistview.BoardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SetupCricketFragment extends SetupFragment {
	/**
	 * Injected in onCreate, so these fields are null until it has run.
	 */
	@Inject public GamePlayerFactory gamePlayerFactory;
	@Inject public CricketGameFactory cricketGameFactory;
	@Inject public AppState appState;
	@Inject public StatisticsAccessor statisticsAccessor;
	
	//Cricket options
	public static final String[][] fieldOptions = {
			{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"}, //Legs
			{"20-15", "15-10", "10-5", "Custom"} //Fields
	};

	/**
	 * Created in onCreateView and then started or stopped with the lifecycle; onResume and onStop
	 * assume it is already set.
	 */
	public LiveQuery liveQuery;
	
	/**
	 * Fields picker position last acted upon; at scroll idle it is compared with the new value so
	 * an unchanged position does nothing.
	 */
	public int selectedFieldsIndex;
	
	/**
	 * Has no initial value here; it is set by restoring defaults, by loading last settings or by
	 * choosing in the input dialog, and startGame may still refine a circle-button choice
	 * depending on the fields.
	 */
	public InputMethod inputMethod;

	
	
	/**
	 * Controls whether this fragment inflates and handles its own options menu; the "create_menu"
	 * argument can override it.
	 */
	public boolean createMenu = true;
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((App) getActivity().getApplication()).getComponent().inject(this);
		
		//Required for menu
		setHasOptionsMenu(true);
		
		if (getArguments() != null) {
			// When arguments exist but lack "create_menu", getBoolean yields false and the menu is
			// suppressed; only a missing arguments bundle keeps the default true.
			createMenu = getArguments().getBoolean("create_menu");
		}
	}

	

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (createMenu) {
	    	// Clears items already in the menu so only this fragment's entries show.
	    	menu.clear();
	        inflater.inflate(R.menu.setup_cricket_menu, menu);
		}
        
        super.onCreateOptionsMenu(menu, inflater);
    }
     
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// With createMenu false, every item falls through to the superclass untouched.
    	if (createMenu) {
	        switch (item.getItemId()) {
	        case R.id.action_restore_default:
	        	logCustom("setup_cricket_restore_default", "Restore default settings (Cricket Setup)");
	        	// Picker value 0 means one leg, because legs are read as value plus one.
	        	npLegs.setValue(0);
	        	
	        	//Reset the fields
	        	npFields.setValue(0);
	        	// The value and the tag must agree: buildConfiguration reads the tag, and the
	        	// value only labels it.
	        	npFields.setTag(Arrays.asList(20,19,18,17,16,15,25));
	        	// Keeping selectedFieldsIndex in step stops the scroll listener from reapplying
	        	// the preset.
	        	selectedFieldsIndex = 0;

	        	switchCricketGameMode.setChecked(false);
	        	// Same tablet-dependent default that loadConfiguration uses when no input method
	        	// is stored.
	        	inputMethod = SetupFragment.isTablet ? InputMethod.REALDB : InputMethod.CIRCLE_BUTTON;
	        	
	        	break;

	        case R.id.action_save_default:
	        	logCustom("setup_cricket_save_default", "Save default game (Cricket)");
	        	saveDefaultGame();
	            break;
	            
	        case R.id.check_input_method:
	        	final Dialog dialog = new Dialog(getContext());
	    		dialog.setTitle("Choose Input Method");
	    		// set the custom dialog components - text, image and button
	    		dialog.setContentView(R.layout.input_selection_dialog);
	    		
	    		// --------------------
	    		//        ~INPUT1~
	    		// --------------------
	    		SquareImageView input1Button = (SquareImageView) dialog.findViewById(R.id.im_select_1);
	    		input1Button.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(final View v) {
						// Each image stores its choice in inputMethod and closes the dialog; the
						// choice reaches preferences only when a configuration is later saved.
						inputMethod = InputMethod.CIRCLE_BUTTON;
						dialog.dismiss();
	    			}
	    		});
	    		
	    		// --------------------
	    		//        ~INPUT2~
	    		// --------------------
	    		SquareImageView input2Button = (SquareImageView) dialog.findViewById(R.id.im_select_2);
	    		input2Button.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(final View v) {
	    				inputMethod = InputMethod.REALDB;
						dialog.dismiss();
	    			}
	    		});
	    		
    		
				// ---------------------
				//        ~INPUT3~
				// ---------------------
				SquareImageView input3Button = (SquareImageView) dialog.findViewById(R.id.im_select_3);
				input3Button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						inputMethod = InputMethod.BUTTON_INPUT;
						dialog.dismiss();
					}
				});
				
				
				// ---------------------
				//      ~CLOSE BUTTON~
				// ---------------------
				SquareImageView cancelButton = (SquareImageView) dialog.findViewById(R.id.im_select_4);
				cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						dialog.dismiss();
					}
				});
	    		
	    		
				// ---------------------
				//        ~COLORS~
				// ---------------------
				// Default colors
				input1Button.setBackgroundColor(this.getResources().getColor(R.color.PrimaryBlack));
				input2Button.setBackgroundColor(this.getResources().getColor(R.color.PrimaryBlack));
				input3Button.setBackgroundColor(this.getResources().getColor(R.color.PrimaryBlack));
				cancelButton.setBackgroundColor(this.getResources().getColor(R.color.md_grey_800));

				// Set selected Button
				switch (inputMethod.ordinal()) {
					// The highlight is keyed on InputMethod ordinal positions, so reordering that
					// enum's constants changes which button is marked. Ordinals 0 and 1 both mark
					// the first image, any ordinal without a case leaves every button at its
					// default colour, and inputMethod must already be set.
					case 0:
					case 1:
						input1Button.setBackgroundColor(this.getResources().getColor(R.color.PrimaryOrange));
						break;
					case 2:
						input3Button.setBackgroundColor(this.getResources().getColor(R.color.PrimaryOrange));
						break;
					case 4:
						input2Button.setBackgroundColor(this.getResources().getColor(R.color.PrimaryOrange));
						break;
					default:
						break;
				}	    		
	    		
				// ---------------------
				//    ~PREVIEW IMAGES~
				// ---------------------
				Glide.with(this)
						.load(R.drawable.virtualdb_preview)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(input2Button);
				Glide.with(this)
						.load(R.drawable.input_buttons)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(input3Button);
				Glide.with(this)
						.load(R.drawable.epic_preview)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(input1Button);
				
				//Show dialog
				dialog.show();	
	        	break;

	        default:
	            break;
	        }  
    	}
        
        // Every item, handled here or not, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
    
	@Override
	public void onStop() {
		super.onStop();
		// Stops the profiles query while the fragment is stopped; onResume starts it again.
		liveQuery.stop();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		liveQuery.start();
	}



	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	final View view = inflater.inflate(R.layout.fragment_setup_cricket, container, false);
    	// Bindings must exist before any picker, switch or board below is touched.
    	ButterKnife.bind(this, view);
    	
    	// Renders the "(?)" part of the title in amber.
    	titleSwitchCricketGameMode.setText(Html.fromHtml("Killer Cricket <font color=#ffb300>(?)</font>"));
    	
    	// The listener returned for the board is passed to the live query built on the profiles
    	// view, which links profile results to the selection board.
    	LiveQueryListener profilesListener = setupPlayerSelectionBoard(playerSelectionBoard);
    	
		com.couchbase.lite.View profilesView = statisticsAccessor.getProfilesView(); //couchbase
		liveQuery = statisticsAccessor.getLiveQuery(getActivity(), profilesView, profilesListener);
		// Started here as well as in onResume; onStop is the only place it is stopped.
		liveQuery.start();
    	
		//Setup the number pickers
		ViewCollections.run(numberPickerList, new Action<NumberPicker>() {
            @Override
            public void apply(@NonNull NumberPicker view, int index) {
            	// Displayed values are cleared before the range changes so the old label array
            	// never has to fit the new range; they are set again at the end.
            	view.setDisplayedValues(null);
                view.setMinValue(0);
                // Relies on numberPickerList order matching fieldOptions rows: index 0 is npLegs
                // with 12 labels (max 11) and index 1 is npFields with 4 labels (max 3).
                view.setMaxValue(getFieldOptions()[index].length-1);
                view.setWrapSelectorWheel(true);
                
				//Disable keyboard in textview
				view.setSaveFromParentEnabled(false);
				// Blocking focus on the picker and its children keeps the soft keyboard from
				// opening for typed entry.
				view.setFocusable(false);
				view.setClickable(false);
				view.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                
				view.setDisplayedValues(getFieldOptions()[index]);
            }
        });
		
		//Set up listener for advanced option entry
		npFields.setOnScrollListener(new NumberPicker.OnScrollListener() {
			// Acts only when scrolling reaches idle, so the intermediate values passed while the
			// wheel spins are ignored.
			@Override
            public void onScrollStateChange(NumberPicker numberPicker, int state) {

                //Only respond to new selections
                if (state == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                	
                	if (npFields.getValue() == selectedFieldsIndex) {
                		return;
                	}
                	
                	switch (npFields.getValue()) {
                	case 0:
                		// Presets store six numbers plus 25 as the picker tag, and
                		// buildConfiguration and checkInputs read this tag rather than the picker
                		// value.
                		npFields.setTag(Arrays.asList(20,19,18,17,16,15,25));
                		break;
                		
                	case 1:
                		npFields.setTag(Arrays.asList(15,14,13,12,11,10,25));
                		break;
                	
                	case 2:
                		npFields.setTag(Arrays.asList(10,9,8,7,6,5,25));
                		break;
                		
                	// The Custom position opens a dialog of twenty-one checkboxes. The confirm,
                	// cancel and dismiss listeners each receive this fragment, and the tag is not
                	// changed at this point.
                	case 3:
                		
                		//Set up view
                		final View selectFields = getLayoutInflater().inflate(R.layout.select_cricket_fields, null);
                		final SelectFieldsViewHolder selectFieldsViewHolder = new SelectFieldsViewHolder(selectFields);
                		
                		//Set up dialog
                		final AlertDialog selectFieldsDialog = new AlertDialog.Builder(getContext())
                			.setTitle(R.string.cricket_custom_fields_title)
                			.setView(selectFields)
                			.setPositiveButton(android.R.string.ok, new ConfirmFieldsListener(SetupCricketFragment.this, selectFieldsViewHolder))
                			.setOnCancelListener(new CancelFieldsListener(SetupCricketFragment.this))
                			.setNegativeButton(android.R.string.cancel, new DismissFieldsListener(SetupCricketFragment.this))
                			.show();
                		
                		//Control ok button based on selection
                		Button okButton = selectFieldsDialog.getButton(Dialog.BUTTON_POSITIVE);
                		// OK starts disabled; the FieldCheckedListener attached to every checkbox
                		// is given the button along with the holder.
                		okButton.setEnabled(false);
                		
                		FieldCheckedListener fieldCheckedListener = new FieldCheckedListener(SetupCricketFragment.this, selectFieldsViewHolder, okButton);

            			for (CheckBox checkBox : selectFieldsViewHolder.checkBoxes) {
            				checkBox.setOnCheckedChangeListener(fieldCheckedListener);
            			}
    											
                		break;
                	}

                	
                	//Record the new state
                	selectedFieldsIndex = npFields.getValue();
                }
            }
        });
    	
    	return view;
    }
    
    /**
     * Inner holder whose checkbox list is filled by its generated ViewBinding, in id order from
     * cb1 to cbBull; list indexes follow that order.
     */
    public class SelectFieldsViewHolder {
    	
    	@BindViews({
			R.id.cb1, R.id.cb2, R.id.cb3, R.id.cb4, R.id.cb5, R.id.cb6, R.id.cb7, R.id.cb8, R.id.cb9, R.id.cb10,
			R.id.cb11, R.id.cb12, R.id.cb13, R.id.cb14, R.id.cb15, R.id.cb16, R.id.cb17, R.id.cb18, R.id.cb19, R.id.cb20,
			R.id.cbBull
    	})
    	public List<CheckBox> checkBoxes;
    	
    	public SelectFieldsViewHolder(View view) {
    		ButterKnife.bind(this, view);
    	}
    }
    
    //---------------------
    //  PLACE LAYOUT HERE
    //---------------------
    
    //Setup number pickers
    @BindView(R.id.npLegs)
    public NumberPicker npLegs;
    
    @BindView(R.id.npFields)
    public NumberPicker npFields;
    
    /**
     * The same two pickers as above, listed in the order the setup loop relies on for matching
     * fieldOptions rows.
     */
    @BindViews({R.id.npLegs, R.id.npFields})
    public List<NumberPicker> numberPickerList;
    
    //Switches
    @BindView(R.id.switchCricketGameMode)
    public Switch switchCricketGameMode;
    
    //Texts
    @BindView(R.id.titleSwitchCricketGameMode)
    public TextView titleSwitchCricketGameMode;
    
    
    //Boards
    @BindView(R.id.playerSelectionBoard)
    public BoardView playerSelectionBoard;
    
    @OnClick(R.id.btnSetup501back)
    public void onSetupBack () {
    	// Assumes this fragment is nested, because getParentFragment returns null otherwise and
    	// this call throws.
    	getParentFragment().getActivity().onBackPressed();
    }
    
    @OnClick(R.id.btnSetup501hide)
    public void onSetup501hide () {
    	// Behaves exactly like onSetupBack.
    	getParentFragment().getActivity().onBackPressed();
    }
    
    @OnClick(2131296401)
    public void onStartGame () {
    	String.format("Game: %s", appState.getGame());
    	// Starting goes through the inherited check instead of calling doStartGame directly.
    	doStartGameCheck();
    }
    
    @OnClick(2131296926)
    public void setTitleSwitchCricketGameMode () {
    	// Shows the killer cricket help; the empty OK listener only gives the dialog a button that
    	// closes it.
    	new AlertDialog.Builder(getActivity())
    		.setTitle(R.string.helptext_killerCricket)
    		.setMessage(R.string.helptext_killerCricketContent)
    		.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialogInterface, int which) {
    			}
    		})
    		.show();
    }
    
    
    //------------------------
    //
    //    Implementation
    //
    //------------------------
	
	
    public static class GameConfiguration {
    	/**
    	 * Mutable holder passed from setup to startGame and to preferences. legs counts from 1,
    	 * and fields lists target numbers as in the presets, e.g. 20 down to 15 and then 25.
    	 */
    	public int legs;
    	public List<Integer> fields;
    	public CricketGameMode gameMode;
    	public InputMethod inputMethod;
    	
    	/**
    	 * Keeps the board's order or the confirmed sequence; continueStartDefaultGame2 replaces it
    	 * after confirmation.
    	 */
    	public ArrayList<GamePlayer> players;

    	public GameConfiguration(int legs, List<Integer> fields, CricketGameMode gameMode, InputMethod inputMethod, ArrayList<GamePlayer> players) {
    		this.legs = legs;
    		this.fields = fields;
    		this.gameMode = gameMode;
    		this.inputMethod = inputMethod;
    		this.players = players;
    	}
    }
    
    /**
     * Reads the current widgets. Legs are the picker value plus one (value 4 gives 5), fields are
     * the npFields tag exactly as stored (a null tag gives null fields), mode comes from the
     * switch, and inputMethod is taken from the field.
     */
    public final GameConfiguration buildConfiguration () {
    	
    	//Legs
    	int legs = npLegs.getValue() + 1;
    	
    	//Fields
    	List<Integer> fields = (List<Integer>) npFields.getTag();
    	
    	
    	//Game mode
    	CricketGameMode gameMode;
    	if (switchCricketGameMode.isChecked()) {
    		gameMode = CricketGameMode.KILLER_CRICKET;
    	}
    	else {
    		gameMode = CricketGameMode.DEFAULT;
    	}

    	
    	//Players
    	ArrayList<GamePlayer> players = new ArrayList<GamePlayer>();
    	// Players come from board column 1 in on-screen order and are copied into a new list, so
    	// later adapter changes do not alter the configuration.
    	for (GamePlayer player : (List<GamePlayer>) playerSelectionBoard.getAdapter(1).getItemList()) {
    		players.add(player);
    	}
   	
    	java.lang.String.format("Players: %s", players);

    	return new GameConfiguration(legs, fields, gameMode, inputMethod, players);
    }
    
    /**
     * Returns false when no field list is stored on npFields, or when filterRecaptured is set and
     * board column 1 holds no player; otherwise it returns true.
     */
    @Override
    public boolean checkInputs (boolean filterRecaptured) {
    	int legs = npLegs.getValue() + 1;
    	List<Integer> fields = (List<Integer>) npFields.getTag();
    	
    	//Check fields
    	if (fields == null) {
    		return false;
    	}
    	
    	//Check legs
    	if (legs < 1) {
    		return false;
    	}
    	
    	//Check player selection (if required)
    	if (filterRecaptured) {
        	// Column 1 is the column buildConfiguration reads players from.
        	if (playerSelectionBoard.getItemCount(1) < 1) {
        	    return false;
        	}
    	}

    	return true;
    }
    
    @Override
    public void doStartGame() {
    	GameConfiguration configuration = buildConfiguration();
    	// Not in viewer mode, so the game activity is started directly.
    	startGame(appState, getActivity(), cricketGameFactory, configuration, false);
    }

    @Override
    public void saveCustomDefaults(SharedPreferences.Editor editor) {
    	// Stored under the "default" prefix, which loadConfiguration reads when a default game is
    	// started.
    	saveConfiguration(editor, buildConfiguration(), "default");
    }
    
    @Override
    public void saveCustomLastSettings(SharedPreferences.Editor editor) {
    	// Stored under the "last" prefix, which loadCustomLastSettingsFromPrefs reads back.
    	saveConfiguration(editor, buildConfiguration(), "last");
    }
    
    @Override
    public void loadCustomLastSettingsFromPrefs(SharedPreferences defaultPrefs) {
    	// Restores legs, fields, mode and input method from the "last" keys into the widgets and
    	// the inputMethod field.
    	GameConfiguration configuration = loadConfiguration(appState, gamePlayerFactory, defaultPrefs, "last");

    	// A stored value of 3 legs becomes picker value 2.
    	npLegs.setValue(configuration.legs - 1);
    	
    	//Set fields
    	npFields.setTag(configuration.fields);
    	// Any list that is not one of the three presets selects the Custom position 3, while the
    	// tag keeps the exact stored list; e.g. 20,19,18 shows Custom.
    	int checkFields = 3;
    	
    	if (configuration.fields.equals(Arrays.asList(20,19,18,17,16,15,25))) {
    		checkFields = 0;
    	}
    	else if (configuration.fields.equals(Arrays.asList(15,14,13,12,11,10,25))) {
    		checkFields = 1;
    	}
    	else if (configuration.fields.equals(Arrays.asList(10,9,8,7,6,5,25))) {
    		checkFields = 2;
    	}
    	
    	npFields.setValue(checkFields);
    	// Syncing the index stops the scroll listener from treating the restored position as new,
    	// so at Custom the selection dialog does not reopen unless the user moves away and
    	// returns.
    	selectedFieldsIndex = checkFields;
    	
    	//Set game mode
    	if (configuration.gameMode == CricketGameMode.DEFAULT) {
    		// Any mode other than DEFAULT turns the killer switch on.
    		switchCricketGameMode.setChecked(false);
    	}
    	else {
    		switchCricketGameMode.setChecked(true);
    	}
    	
    	//Input method
    	inputMethod = configuration.inputMethod;
    }
	
    @Override
    public String getGameType() {
    	// Same string startGame passes to setGameType.
    	return "cricket";
    }
    
    //-------------
    //
    // Shared logic
    //
    //-------------
    
    public static final String TAG = "Setup501Fragment";
    
    /**
     * Row 0 labels the legs picker (1 to 12) and row 1 the fields picker, whose positions 0 to 2
     * are presets and position 3 is Custom.
     */
    public static String[][] getFieldOptions () {
    	return fieldOptions;
    }
    
    /**
     * Loads the "default" configuration. With two or more players, the sequence confirmation runs
     * first and its callback hands the configuration and the chosen order to
     * continueStartDefaultGame2; otherwise the game starts at once, even with an empty player
     * list.
     */
    public static void continueStartDefaultGame1 (final AppState state, final Activity activity, final GamePlayerFactory gamePlayerFactory, final CricketGameFactory cricketGameFactory, SharedPreferences defaultPrefs) {
    	
    	final GameConfiguration configuration = loadConfiguration(state, gamePlayerFactory, defaultPrefs, "default");

    	if (configuration.players.size() > 1) {
        	doConfirmPlayerSequence(activity, configuration, configuration.players, new ContinueStartGameAction() {
        		
        		@Override
        		public void continueStartGame (Object inputObject, ArrayList<GamePlayer> selectedPlayers) {
        			
            		continueStartDefaultGame2(state, activity, cricketGameFactory, inputObject, selectedPlayers);
            	}
        	}
        );
    	}
    	else {
        	startGame(state, activity, cricketGameFactory, configuration, false);
    	}
    }
    
    public static void continueStartDefaultGame2 (final AppState state, final Activity activity, final CricketGameFactory cricketGameFactory, Object configObject, ArrayList<GamePlayer> selectedPlayers) {
    	// The cast relies on continueStartDefaultGame1 passing its GameConfiguration as the input
    	// object.
    	GameConfiguration configuration = (GameConfiguration) configObject;

    	// Replaces the saved player list with the confirmed order before starting.
    	configuration.players = selectedPlayers;
    	startGame(state, activity, cricketGameFactory, configuration, false);
    }
    
    public static void doDefaultGameCheck (final AppState state, final Activity activity, StatisticsAccessor statisticsAccessor, final GamePlayerFactory gamePlayerFactory, final CricketGameFactory cricketGameFactory, final SharedPreferences defaultPrefs) {
    	// The default game starts only if doCheck invokes doContinue.
    	doCheck(state, activity, statisticsAccessor, new ContinueAction() {

			@Override
			public void doContinue() {
				continueStartDefaultGame1(state, activity, gamePlayerFactory, cricketGameFactory, defaultPrefs);
			}
		});
    }


    public static void startDefaultGame  (final AppState state, final Activity activity, StatisticsAccessor statisticsAccessor, final GamePlayerFactory gamePlayerFactory, final CricketGameFactory cricketGameFactory) {
    	// Reads the app's default preference file.
    	SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
    	
    	startDefaultGameFromPrefs(state, activity, statisticsAccessor, gamePlayerFactory, cricketGameFactory, defaultPrefs);
    }
    
    public static void startDefaultGameFromPrefs  (final AppState state, final Activity activity, StatisticsAccessor statisticsAccessor, final GamePlayerFactory gamePlayerFactory, final CricketGameFactory cricketGameFactory, SharedPreferences defaultPrefs) {
    	doDefaultGameCheck(state, activity, statisticsAccessor, gamePlayerFactory, cricketGameFactory, defaultPrefs);
    }
    
    public static void startGame (AppState state, Activity activity, CricketGameFactory cricketGameFactory, GameConfiguration configuration, boolean viewerMode) {
    	
    	//Set input method
    	InputMethod inputMethod = configuration.inputMethod;

    	// A circle-button choice is refined by the fields: the standard 20,19,18,17,16,15,25 list
    	// gets CRICKET_CIRCLE_BUTTON and any other list gets CIRCLE_BUTTON, so fields 15 to 10
    	// with a stored CRICKET_CIRCLE_BUTTON run as CIRCLE_BUTTON. Only the local copy changes,
    	// and configuration.inputMethod keeps its value.
    	if (inputMethod == InputMethod.CIRCLE_BUTTON || inputMethod == InputMethod.CRICKET_CIRCLE_BUTTON) {
    		Integer[] epicFields = {20, 19, 18, 17, 16, 15, 25};
    		List<Integer> epicFieldsList = Arrays.asList(epicFields);
    		
    		// List equality compares element by element in order, so the same numbers in another
    		// order do not count as standard.
    		if (epicFieldsList.equals(configuration.fields)) {
    			inputMethod = InputMethod.CRICKET_CIRCLE_BUTTON;
    		}
    		else {
    			inputMethod = InputMethod.CIRCLE_BUTTON;
    		}

    	}
    	
    	// The refined local inputMethod, not configuration.inputMethod, goes to the game.
    	CricketGame cricketGame = cricketGameFactory.createCricketGame(state.getAchievementManagers(), null, configuration.players, 1, configuration.legs, configuration.fields, configuration.gameMode, inputMethod);
    	
		int numPlayers = 0;
		int numAI = 0;
		// Counts AI and human players separately for the analytics bundle, so num_players equals
		// their sum.
		for (GamePlayer player : configuration.players) {
			if (player.isAI()) {
				++numAI;
			}
			else {
				++numPlayers;
			}
		}
		
    	Bundle bundle = new Bundle();
    	bundle.putInt("num_players", configuration.players.size());
    	bundle.putInt("num_real", numPlayers);
    	bundle.putInt("num_ai_players", numAI);
    	bundle.putInt("legs", configuration.legs);
    	// Fields are logged as one comma string, e.g. 20,19,18,17,16,15,25.
    	bundle.putString("fields", Joiner.on(',').join(configuration.fields));
    	bundle.putString("game_mode", configuration.gameMode.toString());
		bundle.putString("input_method", inputMethod.toString());
    	((BaseActivity) activity).logCustom("game_cricket_start", "Start Cricket Game", bundle);
    	
    	// The game is stored and saved in AppState before the activity starts.
    	state.setGame(cricketGame);
    	state.setGameType("cricket");
		state.save();
    	
    	if (viewerMode) {
	    	// Viewer mode adds the activity's declared parent stack before it, so back navigation
	    	// leads to that parent rather than to the caller.
	    	Intent resultIntent = new Intent(activity, CricketGameActivity.class);
	    	
	    	TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity).addParentStack(CricketGameActivity.class);
	    	stackBuilder.addNextIntent(resultIntent);
	    	stackBuilder.startActivities();
    	}
    	else {
    		activity.startActivity(new Intent(activity, CricketGameActivity.class));
    	}
    }

    /**
     * Writes five keys: the prefix followed by _game_cricket_players, _fields, _legs, _mode and
     * _input_method. Nothing is committed here, because the caller owns the editor.
     */
    public final void saveConfiguration (SharedPreferences.Editor editor, GameConfiguration configuration, String modPrefix) {
    	
    	//Set player IDs
    	Set<String> playerIDs = new HashSet<String>();
    	// A HashSet drops duplicate IDs and does not keep player order, so loaded players come
    	// back in the set's iteration order.
    	for (GamePlayer player : configuration.players) {
    		// The cast requires getId to return a String.
    		playerIDs.add((String) player.getId());
    	}
    	
    	editor.putStringSet(modPrefix + "_game_cricket_players", playerIDs);

    	//Set fields
    	String fieldsString = Joiner.on(',').join(configuration.fields);
    	// Stored as comma text, the form loadConfiguration splits and parses.
    	editor.putString(modPrefix + "_game_cricket_fields", fieldsString);
    	
    	//Set legs
    	editor.putInt(modPrefix + "_game_cricket_legs", configuration.legs);
    	
    	//Set game mode
    	editor.putString(modPrefix + "_game_cricket_mode", configuration.gameMode.toString());
    	
    	//Set input method
    	editor.putString(modPrefix + "_game_cricket_input_method", configuration.inputMethod.toString());
    }
    
    /**
     * Rebuilds a GameConfiguration from the prefixed keys, with a default for each missing key:
     * the current player alone, the standard field list, one leg, DEFAULT mode, and REALDB on
     * tablets or CIRCLE_BUTTON elsewhere.
     */
    public static GameConfiguration loadConfiguration (AppState state, GamePlayerFactory gamePlayerFactory, SharedPreferences defaultPrefs, String modPrefix) {
    	
    	//Get player
    	Set<String> defaultPlayerID = new HashSet<String>();
    	// The state needs a current player even when players are stored, because this default set
    	// is built first.
    	defaultPlayerID.add(state.getCurrentPlayer().getId());
    	
    	Set<String> playerIDs = defaultPrefs.getStringSet(modPrefix + "_game_cricket_players", defaultPlayerID);
    	ArrayList<GamePlayer> players = new ArrayList<GamePlayer>();

        for (String playerID : playerIDs){
        	// Each ID is resolved through the factory; the result for an unknown ID depends on
        	// findPlayerById.
        	players.add(gamePlayerFactory.findPlayerById((String) playerID));
        }
       	
    	//Get fields
    	String fieldString = defaultPrefs.getString(modPrefix + "_game_cricket_fields", "20,19,18,17,16,15,25");
    	List<Integer> fields = new ArrayList<Integer>();
    	
    	// A single unparsable entry discards the whole list, so "20,x,18" yields the full standard
    	// list rather than 20 and 18.
    	for (String fieldNumStr : Splitter.on(',').split(fieldString)) {
    		try {
				fields.add(Integer.parseInt(fieldNumStr));
			} catch (NumberFormatException e) {
				// Arrays.asList returns a fixed-size list, unlike the ArrayList built on the
				// success path.
				fields = Arrays.asList(20,19,18,17,16,15,25);
				break;
			}
    	}

    	//Get legs
    	int legs = defaultPrefs.getInt(modPrefix + "_game_cricket_legs", 1);
    	
    	//Get game mode
    	CricketGameMode gameMode = CricketGameMode.createFromString(
			defaultPrefs.getString(
				modPrefix + "_game_cricket_mode", 
				CricketGameMode.DEFAULT.toString()
			)
    	);
    	
    	//Get input method
    	InputMethod defaultIM;
    	if (isTablet) {
    		defaultIM = InputMethod.REALDB;
    	}
    	else {
    		defaultIM = InputMethod.CIRCLE_BUTTON;
    	}
    	String defaultString = defaultIM.toString();

    	// valueOf accepts only an exact constant name; stored text that does not match a constant
    	// throws IllegalArgumentException.
    	InputMethod inputMethod = InputMethod.valueOf(
			defaultPrefs.getString(
				modPrefix + "_game_cricket_input_method", 
				defaultString
			)
    	);

    	return new GameConfiguration(legs, fields, gameMode, inputMethod, players);
    }
}
