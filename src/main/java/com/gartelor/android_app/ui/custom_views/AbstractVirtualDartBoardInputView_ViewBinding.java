/*
 * Wires the dartboard view to its layout. It finds the required image view by ID and stores it in
 * imageView, then installs a touch listener that casts the view to ImageView and forwards every
 * event to onImageTouch. unbind undoes both steps and may run only once.
 */
package com.gartelor.android_app.ui.custom_views;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class AbstractVirtualDartBoardInputView_ViewBinding implements Unbinder {
  public AbstractVirtualDartBoardInputView target;

  public View touchView;

  @UiThread
  public AbstractVirtualDartBoardInputView_ViewBinding(AbstractVirtualDartBoardInputView target) {
    // The view itself serves as the root that is searched for the image view.
    this(target, target);
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AbstractVirtualDartBoardInputView_ViewBinding(final AbstractVirtualDartBoardInputView target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.castView(view = Utils.findRequiredView(source, R.id.VirtualDartBoardImageView, "field 'imageView' and method 'onImageTouch'"), R.id.VirtualDartBoardImageView, "field 'imageView'", ImageView.class);
    touchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onImageTouch(Utils.castParam(v, "onTouch", 0, "onImageTouch", 0, ImageView.class), event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractVirtualDartBoardInputView target = this.target;
    // A second unbind call throws IllegalStateException, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Removing the listener drops the reference the anonymous listener holds to the target.
    touchView.setOnTouchListener(null);
    touchView = null;
  }
}
