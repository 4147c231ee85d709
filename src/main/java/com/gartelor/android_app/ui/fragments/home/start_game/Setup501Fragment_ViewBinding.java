/*
 * Binds a Setup501Fragment's layout to the fragment and wires three buttons to its handlers, under
 * ButterKnife's Unbinder contract. The constructor looks up every view in the given source view,
 * with any missing id failing at once. It keeps the three clicked views so that unbind can detach
 * their listeners later. unbind may run only once; afterwards the fragment's view fields are null
 * and this object no longer refers to the fragment.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;
import com.woxthebox.draglistview.BoardView;

public class Setup501Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public Setup501Fragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View startGameButton;

  public View setup501HideButton;

  public View setupBackButton;

  @UiThread
  public Setup501Fragment_ViewBinding(final Setup501Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a NumberPicker, so a
    // layout without these pickers fails at bind time rather than on first use.
    target.npCheckout = Utils.findRequiredViewAsType(source, R.id.npCheckout, "field 'npCheckout'", NumberPicker.class);
    target.npLegs = Utils.findRequiredViewAsType(source, R.id.npLegs, "field 'npLegs'", NumberPicker.class);
    target.npSets = Utils.findRequiredViewAsType(source, R.id.npSets, "field 'npSets'", NumberPicker.class);
    target.npStartScore = Utils.findRequiredViewAsType(source, R.id.npStartScore, "field 'npStartScore'", NumberPicker.class);
    target.playerSelectionBoard = Utils.findRequiredViewAsType(source, R.id.playerSelectionBoard, "field 'playerSelectionBoard'", BoardView.class);
    view = Utils.findRequiredView(source, R.id.btnStartGame, "method 'onStartGame'");
    startGameButton = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click is still
    // being handled, so a rapid double tap does not call onStartGame twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartGame();
      }
    });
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
    // The same four pickers are looked up again and collected into one list in the order checkout,
    // legs, sets, start score; listFilteringNull drops null entries.
    target.numberPickerList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.npCheckout, "field 'numberPickerList'", NumberPicker.class), 
        Utils.findRequiredViewAsType(source, R.id.npLegs, "field 'numberPickerList'", NumberPicker.class), 
        Utils.findRequiredViewAsType(source, R.id.npSets, "field 'numberPickerList'", NumberPicker.class), 
        Utils.findRequiredViewAsType(source, R.id.npStartScore, "field 'numberPickerList'", NumberPicker.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Setup501Fragment target = this.target;
    // Reading target into a local first lets the fields be cleared through it after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npCheckout = null;
    target.npLegs = null;
    target.npSets = null;
    target.npStartScore = null;
    target.playerSelectionBoard = null;
    target.numberPickerList = null;

    // Clearing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep the fragment reachable.
    startGameButton.setOnClickListener(null);
    startGameButton = null;
    setup501HideButton.setOnClickListener(null);
    setup501HideButton = null;
    setupBackButton.setOnClickListener(null);
    setupBackButton = null;
  }
}
