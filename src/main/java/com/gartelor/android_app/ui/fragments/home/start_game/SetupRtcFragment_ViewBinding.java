/*
 * Connects the views of a SetupRtcFragment layout to the fragment's fields and click handlers, and
 * releases them again. The constructor looks up each required view in the given root and assigns
 * the pickers, board, switch and title to the target. It also attaches debouncing click listeners
 * that call the target's handler methods. The clicked views are kept so that unbind can detach
 * their listeners. Call unbind at most once; after it, the fragment's bound fields are null.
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

public class SetupRtcFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null and uses that null to detect a second call.
   */
  public SetupRtcFragment target;

  /**
   * The clicked views are held only so that unbind can remove their listeners later.
   */
  public View titleRtcModeView;

  public View startGameButton;

  public View setup501hideButton;

  public View setupBackButton;

  @UiThread
  public SetupRtcFragment_ViewBinding(final SetupRtcFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // the layout. So once the constructor returns, none of these fields is null.
    target.npRtcFields = Utils.findRequiredViewAsType(source, R.id.np_rtc_fields, "field 'npRtcFields'", NumberPicker.class);
    target.npRtcOrder = Utils.findRequiredViewAsType(source, R.id.np_rtc_order, "field 'npRtcOrder'", NumberPicker.class);
    target.npLegs = Utils.findRequiredViewAsType(source, R.id.npLegs, "field 'npLegs'", NumberPicker.class);
    target.playerSelectionBoard = Utils.findRequiredViewAsType(source, R.id.playerSelectionBoard, "field 'playerSelectionBoard'", BoardView.class);
    target.bullFinishSwitch = Utils.findRequiredViewAsType(source, R.id.switchBull, "field 'bullFinishSwitch'", Switch.class);
    // The title is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.titleRtcMode, "field 'titleRtcMode' and method 'setTitleRtcMode'");
    target.titleRtcMode = Utils.castView(view, R.id.titleRtcMode, "field 'titleRtcMode'", TextView.class);
    titleRtcModeView = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTitleRtcMode();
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
    view = Utils.findRequiredView(source, R.id.btnSetup501hide, "method 'onSetup501hide'");
    setup501hideButton = view;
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

    // The same three pickers are also gathered into one list, in the order fields, order, legs.
    // Each lookup is required, so no null is left to filter out and the list always holds three
    // entries.
    target.numberPickerList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.np_rtc_fields, "field 'numberPickerList'", NumberPicker.class), 
      Utils.findRequiredViewAsType(source, R.id.np_rtc_order, "field 'numberPickerList'", NumberPicker.class), 
      Utils.findRequiredViewAsType(source, R.id.npLegs, "field 'numberPickerList'", NumberPicker.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupRtcFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npRtcFields = null;
    target.npRtcOrder = null;
    target.npLegs = null;
    target.playerSelectionBoard = null;
    target.bullFinishSwitch = null;
    target.titleRtcMode = null;
    target.numberPickerList = null;

    // Each listener captures the fragment, so removing the listeners means the views no longer
    // keep the fragment reachable.
    titleRtcModeView.setOnClickListener(null);
    titleRtcModeView = null;
    startGameButton.setOnClickListener(null);
    startGameButton = null;
    setup501hideButton.setOnClickListener(null);
    setup501hideButton = null;
    setupBackButton.setOnClickListener(null);
    setupBackButton = null;
  }
}
