/*
 * Connects a MainPageFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the target's fields and attaches click listeners that call the fragment's handlers,
 * and unbind reverses all of this. The four view fields exist so unbind can remove their
 * listeners. Both the randomFacts and nextRandomFact views call nextRandomFact, and each listener
 * is a DebouncingOnClickListener, which drops a click that follows closely after another.
 */
package com.gartelor.android_app.ui.fragments.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class MainPageFragment_ViewBinding implements Unbinder {
  public MainPageFragment target;

  public View randomFactsView;

  public View defaultGameView;

  public View resumeGameView;

  public View nextRandomFactView;

  @UiThread
  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // and the message names the field or method involved.
    target.MainLogo = Utils.findRequiredViewAsType(source, R.id.MainLogo, "field 'MainLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnDefaultGame, "field 'btnDefaultGame' and method 'onDefaultGame'");
    target.btnDefaultGame = Utils.castView(view, R.id.btnDefaultGame, "field 'btnDefaultGame'", Button.class);
    defaultGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDefaultGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResumeGame, "field 'btnResumeGame' and method 'onResumeGame'");
    target.btnResumeGame = Utils.castView(view, R.id.btnResumeGame, "field 'btnResumeGame'", Button.class);
    resumeGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResumeGame();
      }
    });
    target.footerContainer = Utils.findRequiredViewAsType(source, R.id.footerContainer, "field 'footerContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.randomFacts, "field 'textRandomFacts' and method 'nextRandomFact'");
    target.textRandomFacts = Utils.castView(view, R.id.randomFacts, "field 'textRandomFacts'", TextView.class);
    randomFactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextRandomFact();
      }
    });
    // nextRandomFact gets a listener but no field in the fragment, so only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.nextRandomFact, "method 'nextRandomFact'");
    nextRandomFactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextRandomFact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageFragment target = this.target;
    // Calling unbind a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.MainLogo = null;
    target.btnDefaultGame = null;
    target.btnResumeGame = null;
    target.footerContainer = null;
    target.textRandomFacts = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbinding.
    defaultGameView.setOnClickListener(null);
    defaultGameView = null;
    resumeGameView.setOnClickListener(null);
    resumeGameView = null;
    randomFactsView.setOnClickListener(null);
    randomFactsView = null;
    nextRandomFactView.setOnClickListener(null);
    nextRandomFactView = null;
  }
}
