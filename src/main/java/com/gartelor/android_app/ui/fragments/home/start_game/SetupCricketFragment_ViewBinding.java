/*
 * Binds a SetupCricketFragment's layout to the fragment: the player board, the game mode switch,
 * the legs and fields pickers and a title text. It wires four clickable views to the fragment's
 * handlers, the title text included. The constructor fails at once if any required id is missing
 * or has the wrong view type. unbind may run only once; it clears the fragment's fields and
 * detaches the four listeners, which this object keeps for that purpose.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;
import com.woxthebox.draglistview.BoardView;

public class SetupCricketFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  public SetupCricketFragment target;

  public View titleSwitchView;

  public View startGameButton;

  public View setup501HideButton;

  public View setupBackButton;

  @UiThread
  public SetupCricketFragment_ViewBinding(final SetupCricketFragment target, View source) {
    this.target = target;

    View view;
    target.playerSelectionBoard = Utils.findRequiredViewAsType(source, R.id.playerSelectionBoard, "field 'playerSelectionBoard'", BoardView.class);
    target.switchCricketGameMode = Utils.findRequiredViewAsType(source, R.id.switchCricketGameMode, "field 'switchCricketGameMode'", Switch.class);
    target.npLegs = Utils.findRequiredViewAsType(source, R.id.npLegs, "field 'npLegs'", NumberPicker.class);
    target.npFields = Utils.findRequiredViewAsType(source, R.id.npFields, "field 'npFields'", NumberPicker.class);
    // The title is looked up once as a plain View for its listener and then cast for the field;
    // castView throws if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.titleSwitchCricketGameMode, "field 'titleSwitchCricketGameMode' and method 'setTitleSwitchCricketGameMode'");
    target.titleSwitchCricketGameMode = Utils.castView(view, R.id.titleSwitchCricketGameMode, "field 'titleSwitchCricketGameMode'", TextView.class);
    // The untyped view is kept so unbind can remove its listener.
    titleSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTitleSwitchCricketGameMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartGame, "method 'onStartGame'");
    startGameButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartGame();
      }
    });
    // Uses the same id and handler name as the 501 setup, so this layout also needs a view with id
    // btnSetup501hide.
    view = Utils.findRequiredView(source, R.id.btnSetup501hide, "method 'onSetup501hide'");
    setup501HideButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetup501hide();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetupBack, "method 'onSetupBack'");
    setupBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupBack();
      }
    });
    // Only the legs and fields pickers form the list, in that order; the mode switch is not a
    // NumberPicker and stays out.
    target.numberPickerList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.npLegs, "field 'numberPickerList'", NumberPicker.class), 
        Utils.findRequiredViewAsType(source, R.id.npFields, "field 'numberPickerList'", NumberPicker.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupCricketFragment target = this.target;
    // A second call throws rather than passing silently, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerSelectionBoard = null;
    target.switchCricketGameMode = null;
    target.npLegs = null;
    target.npFields = null;
    target.titleSwitchCricketGameMode = null;
    target.numberPickerList = null;

    // Each listener is removed before the reference is dropped, so the views stop holding the
    // fragment.
    titleSwitchView.setOnClickListener(null);
    titleSwitchView = null;
    startGameButton.setOnClickListener(null);
    startGameButton = null;
    setup501HideButton.setOnClickListener(null);
    setup501HideButton = null;
    setupBackButton.setOnClickListener(null);
    setupBackButton = null;
  }
}
