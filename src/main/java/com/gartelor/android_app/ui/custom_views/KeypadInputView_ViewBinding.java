/*
 * ButterKnife binding for KeypadInputView, created when initView calls ButterKnife.bind. Its
 * constructor finds each view in the inflated layout, stores the buttons and entry text in the
 * view's fields, and attaches to each clickable view a listener that forwards to the matching
 * handler method. The clickable views are also kept here so that unbind can detach their listeners
 * and clear the view's fields. unbind may run only once.
 */
package com.gartelor.android_app.ui.custom_views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class KeypadInputView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public KeypadInputView target;

  /**
   * Each clickable view is held only so that unbind can remove its listener. The erase, undo and
   * redo buttons have no field in the target, so they are reachable only through these references.
   */
  public View okView;
  public View key0View;
  public View key1View;
  public View key2View;
  public View key3View;
  public View key4View;
  public View key5View;
  public View key6View;
  public View key7View;
  public View key8View;
  public View key9View;
  public View eraseView;
  public View undoView;
  public View redoView;

  /**
   * Binds against the target itself, because the keypad layout is inflated directly into the view.
   */
  @UiThread
  public KeypadInputView_ViewBinding(KeypadInputView target) {
    this(target, target);
  }

  /**
   * findRequiredView and findRequiredViewAsType throw with the quoted description when an id is
   * absent, and castView fails the same way if a button id names another view type. A layout
   * missing any of these ids therefore fails here rather than at the first click.
   */
  @UiThread
  public KeypadInputView_ViewBinding(final KeypadInputView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    okView = view;
    // DebouncingOnClickListener drops clicks until a reset it posts to the main thread has run.
    // That flag is shared by all such listeners, so two fast taps on any keypad buttons reach only
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOk(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key0, "field 'btn_key0' and method 'onkey_0'");
    target.btn_key0 = Utils.castView(view, R.id.btn_key0, "field 'btn_key0'", Button.class);
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_0(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key1, "field 'btn_key1' and method 'onkey_1'");
    target.btn_key1 = Utils.castView(view, R.id.btn_key1, "field 'btn_key1'", Button.class);
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key2, "field 'btn_key2' and method 'onkey_2'");
    target.btn_key2 = Utils.castView(view, R.id.btn_key2, "field 'btn_key2'", Button.class);
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key3, "field 'btn_key3' and method 'onkey_3'");
    target.btn_key3 = Utils.castView(view, R.id.btn_key3, "field 'btn_key3'", Button.class);
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key4, "field 'btn_key4' and method 'onkey_4'");
    target.btn_key4 = Utils.castView(view, R.id.btn_key4, "field 'btn_key4'", Button.class);
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_4(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key5, "field 'btn_key5' and method 'onkey_5'");
    target.btn_key5 = Utils.castView(view, R.id.btn_key5, "field 'btn_key5'", Button.class);
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_5(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key6, "field 'btn_key6' and method 'onkey_6'");
    target.btn_key6 = Utils.castView(view, R.id.btn_key6, "field 'btn_key6'", Button.class);
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_6(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key7, "field 'btn_key7' and method 'onkey_7'");
    target.btn_key7 = Utils.castView(view, R.id.btn_key7, "field 'btn_key7'", Button.class);
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_7(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key8, "field 'btn_key8' and method 'onkey_8'");
    target.btn_key8 = Utils.castView(view, R.id.btn_key8, "field 'btn_key8'", Button.class);
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_8(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key9, "field 'btn_key9' and method 'onkey_9'");
    target.btn_key9 = Utils.castView(view, R.id.btn_key9, "field 'btn_key9'", Button.class);
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_9(v);
      }
    });
    // The entry text needs no listener, so only its field is set.
    target.keyInputText = Utils.findRequiredViewAsType(source, R.id.keypad_input_text, "field 'keyInputText'", TextView.class);
    // Erase, undo and redo bind only a method, with no target field.
    view = Utils.findRequiredView(source, R.id.btn_key_erase, "method 'onkey_erase'");
    eraseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onkey_erase(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.undo, "method 'onUndo'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUndo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "method 'onRedo'");
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedo(v);
      }
    });
  }

  /**
   * A second call throws, since the first one sets target to null. The target's view fields are
   * cleared first, then each stored view loses its listener and reference. The view's listener,
   * score fields and flags are left unchanged.
   */
  @Override
  @CallSuper
  public void unbind() {
    KeypadInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btn_key0 = null;
    target.btn_key1 = null;
    target.btn_key2 = null;
    target.btn_key3 = null;
    target.btn_key4 = null;
    target.btn_key5 = null;
    target.btn_key6 = null;
    target.btn_key7 = null;
    target.btn_key8 = null;
    target.btn_key9 = null;
    target.keyInputText = null;

    // Removing the listeners stops clicks from reaching the detached target through these views.
    okView.setOnClickListener(null);
    okView = null;
    key0View.setOnClickListener(null);
    key0View = null;
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    eraseView.setOnClickListener(null);
    eraseView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    redoView.setOnClickListener(null);
    redoView = null;
  }
}
