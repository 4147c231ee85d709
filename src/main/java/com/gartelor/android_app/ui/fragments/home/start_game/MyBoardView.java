/*
 * Extends the drag-list BoardView so that every touch event it sees or intercepts asks its parent
 * chain not to intercept touches. This keeps drags inside the board from being taken over by an
 * enclosing scrolling container, and BoardView then handles each event as usual. The three
 * constructors only forward to the matching BoardView constructors.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.woxthebox.draglistview.BoardView;

import ui.format.FormatHelper;

public class MyBoardView extends BoardView {
    public MyBoardView(@Nullable Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        FormatHelper.newBuilderWith("Intercepted MotionEvent: ").append(event.getAction()).toString();
        // The request is repeated on every event because Android resets a parent's disallow flag
        // at the start of each new gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FormatHelper.newBuilderWith("MotionEvent: ").append(event.getAction()).toString();
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public MyBoardView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBoardView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
