/*
 * Supplies AbstractCircleButtonInputView with the data for a circular board: the order of the
 * twenty numbers around the ring, the inner and outer radius values 372 and 482, an angle offset
 * of 9, and three drawable resources for the board image. The base class does the drawing and
 * input handling; this class only returns these constants.
 */
package com.gartelor.android_app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.gartelor.android_app.R;

public class CircleButtonInputView extends AbstractCircleButtonInputView {
    public static final String TAG = "CircleBtnInputView";

    /**
     * Each of 1 to 20 appears exactly once, listed with board neighbours adjacent, starting at 6.
     */
    public final static int[] boardNumberOrder = new int[]{ 6, 13, 4, 18, 1, 20, 5,
            12, 9, 14, 11, 8, 16, 7, 19, 3, 17, 2, 15, 10  };

    /**
     * Three resources whose names match the plain, throw-complete and game-finished states, in
     * that order.
     */
    public final int[] drawableResIds = new int[] {
            R.drawable.circle_button_input,
            R.drawable.circle_button_input_afterthrowcomplete,
            R.drawable.circle_button_input_finishgame};

    public CircleButtonInputView(Context context) {
        super(context);
    }

    public CircleButtonInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleButtonInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
