/*
 * Connects a SetupOverviewFragment to its inflated layout. The constructor looks up the footer
 * container and five buttons by id in the source view, stores footerContainer and btnResumeGame
 * into the fragment, and attaches click listeners that call the fragment's matching handlers. Each
 * clicked view is kept in a field so unbind can detach its listener later.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class SetupOverviewFragment_ViewBinding implements Unbinder {
  public SetupOverviewFragment target;

  public View btnResumeGameView;

  public View btnPointsGameView;

  public View btnCricketView;

  public View btnRoundtheClockView;

  public View btnSetupHelpView;

  @UiThread
  public SetupOverviewFragment_ViewBinding(SetupOverviewFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, or when the view has the
    // wrong type in the typed case. The description string names the field or method in that
    // error.
    target.footerContainer = Utils.findRequiredViewAsType(source, R.id.footerContainer, "field 'footerContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnResumeGame, "field 'btnResumeGame' and method 'onResumeGame'");
    // The resume button is both a field and a click target, so the same view is cast to Button for
    // the field and also receives a listener.
    target.btnResumeGame = Utils.castView(view, R.id.btnResumeGame, "field 'btnResumeGame'", Button.class);
    btnResumeGameView = view;
    // A debouncing listener is used instead of a plain one, so rapid repeat taps are filtered
    // before they reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResumeGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPointsGame, "method 'onPointsGame'");
    btnPointsGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointsGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCricket, "method 'onCricketSelect'");
    btnCricketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCricketSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRoundtheClock, "method 'onRtCSelect'");
    btnRoundtheClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRtCSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetupHelp, "method 'onSetupHelp'");
    btnSetupHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupOverviewFragment target = this.target;
    // A second unbind throws, because the first one cleared target. Clearing target before
    // anything else marks the bindings as gone even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerContainer = null;
    target.btnResumeGame = null;

    // Removing each listener stops the views from calling into the fragment once it is unbound.
    // The held view references are then dropped.
    btnResumeGameView.setOnClickListener(null);
    btnResumeGameView = null;
    btnPointsGameView.setOnClickListener(null);
    btnPointsGameView = null;
    btnCricketView.setOnClickListener(null);
    btnCricketView = null;
    btnRoundtheClockView.setOnClickListener(null);
    btnRoundtheClockView = null;
    btnSetupHelpView.setOnClickListener(null);
    btnSetupHelpView = null;
  }
}
