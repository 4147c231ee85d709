/*
 * Wires the views of a ButtonInputView into its fields and click handlers, and undoes that wiring
 * again. The constructor looks up each required view by id inside source, casts it to the field
 * type, and for the OK, Bouncer, Miss, Bull, undo and redo buttons installs a
 * DebouncingOnClickListener that calls the matching handler on target. It keeps its own reference
 * to each clickable view so unbind can remove those listeners after nulling the target's fields.
 * unbind may run once per binding; a second call throws.
 */
package com.gartelor.android_app.ui.custom_views;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class ButtonInputView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public ButtonInputView target;

  public View viewBtnOk;

  public View viewBtnBnc;

  public View viewBtnMis;

  public View viewBtnBull;

  public View viewUndo;

  public View viewRedo;

  @UiThread
  public ButtonInputView_ViewBinding(ButtonInputView target) {
    // Binds against the target's own view hierarchy, so the views are searched for inside the
    // ButtonInputView itself.
    this(target, target);
  }

  @UiThread
  public ButtonInputView_ViewBinding(final ButtonInputView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException carrying the given description when the
    // id is missing or the view has the wrong type, so a layout lacking any of these ids fails at
    // bind time instead of leaving a null field.
    target.selectRegionGroup = Utils.findRequiredViewAsType(source, R.id.selectRegionGroup, "field 'selectRegionGroup'", RadioGroup.class);
    target.regionInner = Utils.findRequiredViewAsType(source, R.id.regionInner, "field 'regionInner'", RadioButton.class);
    target.regionOuter = Utils.findRequiredViewAsType(source, R.id.regionOuter, "field 'regionOuter'", RadioButton.class);
    target.regionDouble = Utils.findRequiredViewAsType(source, R.id.regionDouble, "field 'regionDouble'", RadioButton.class);
    target.regionTriple = Utils.findRequiredViewAsType(source, R.id.regionTriple, "field 'regionTriple'", RadioButton.class);
    // Fetched once as a plain View so the same object serves both the btnOk field cast and the
    // click listener registration.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a fast double tap on OK calls onOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBnc, "field 'btnBnc' and method 'onBnc'");
    target.btnBnc = Utils.castView(view, R.id.btnBnc, "field 'btnBnc'", Button.class);
    viewBtnBnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBnc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMis, "field 'btnMiss' and method 'onMis'");
    target.btnMiss = Utils.castView(view, R.id.btnMis, "field 'btnMiss'", Button.class);
    viewBtnMis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMis(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBull, "field 'btnBull' and method 'onBull'");
    target.btnBull = Utils.castView(view, R.id.btnBull, "field 'btnBull'", Button.class);
    viewBtnBull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBull(p0);
      }
    });
    // undo and redo have no field in ButtonInputView, so only the listener is attached and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.undo, "method 'onUndo'");
    viewUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "method 'onRedo'");
    viewRedo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedo(p0);
      }
    });
    // The list is built in the fixed order btn1 to btn20 then btn25; ButtonInputView pairs index i
    // with boardNumbers[i], so this order must match that array.
    target.numberButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btn1, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn2, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn3, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn4, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn5, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn6, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn7, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn8, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn9, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn10, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn11, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn12, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn13, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn14, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn15, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn16, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn17, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn18, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn19, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn20, "field 'numberButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn25, "field 'numberButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonInputView target = this.target;
    // Nulling target right after this check is what makes a repeated unbind throw here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectRegionGroup = null;
    target.regionInner = null;
    target.regionOuter = null;
    target.regionDouble = null;
    target.regionTriple = null;
    target.btnOk = null;
    target.btnBnc = null;
    target.btnMiss = null;
    target.btnBull = null;
    // After this, ButtonInputView methods that touch these fields, such as updateButtonStates,
    // would hit null references, so no view updates may follow unbind.
    target.numberButtons = null;

    // Listeners are removed through the references kept by the constructor, because the target's
    // fields are already null and undo and redo never had fields.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnBnc.setOnClickListener(null);
    viewBtnBnc = null;
    viewBtnMis.setOnClickListener(null);
    viewBtnMis = null;
    viewBtnBull.setOnClickListener(null);
    viewBtnBull = null;
    viewUndo.setOnClickListener(null);
    viewUndo = null;
    viewRedo.setOnClickListener(null);
    viewRedo = null;
  }
}
