/*
 * Returns the same number order, radii 372 and 482 and angle offset 9 as CircleButtonInputView to
 * AbstractCircleButtonInputView; only the three drawable resources differ, pointing to the cricket
 * board images. The base class does all drawing and input handling with these values.
 */
package com.gartelor.android_app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.gartelor.android_app.R;

/**
 * Circular dart board input view used for games of Cricket.
 */
public class CricketCircleButtonInputView extends AbstractCircleButtonInputView {
    public static final String TAG = "CricketCircleBtnInputView";

    /**
     * Same values as CircleButtonInputView.boardNumberOrder but a separate array, so a change to
     * one board's order does not carry over to the other.
     */
    public final static int[] boardNumberOrder = new int[]{ 6, 13, 4, 18, 1, 20, 5,
            12, 9, 14, 11, 8, 16, 7, 19, 3, 17, 2, 15, 10  };

    /**
     * Listed in the same state order as CircleButtonInputView's array: plain, after a completed
     * throw, then game finished.
     */
    public final int[] drawableResIds = new int[] {
            R.drawable.cricket_circle_button_input,
            R.drawable.cricket_circle_button_input_afterthrowcomplete,
            R.drawable.cricket_circle_button_input_finishgame};

    public CricketCircleButtonInputView(Context context) {
        super(context);
    }

    public CricketCircleButtonInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CricketCircleButtonInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBoardInnerRadius() {
        return 372;
    }

    @Override
    public int getBoardOuterRadius() {
        return 482;
    }

    @Override
    public int[] getNumbers() {
        return boardNumberOrder;
    }

    @Override
    public int[] getDrawableIDs() {
        return drawableResIds;
    }

    @Override
    public int getNumbersAngleOffset() {
        return 9;
    }
}
