/*
 * Supplies the concrete geometry for the abstract dartboard input view: the sector numbers, three
 * background drawables and a set of ring radii. The radii run outward from the centre with no gaps
 * or overlaps: bull up to 63, single bull 64 to 122, inner 123 to 241, triple 242 to 302, outer
 * 303 to 386, double 387 to 444. Moving one boundary therefore means moving its neighbour by the
 * same amount.
 */
package com.gartelor.android_app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.gartelor.android_app.R;

public class VirtualDartBoardInputView extends AbstractVirtualDartBoardInputView {

    public static final String TAG = "CircleBtnInputView";

    /**
     * Holds each value 1 to 20 exactly once, in the neighbour order of a standard board (6 next to
     * 13, 13 next to 4, and 10 wrapping back to 6). Keep that order when editing, since getNumbers
     * hands this array out as it is.
     */
    public static final int[] dartboardNumbers = new int[] {6, 13, 4, 18, 1, 20, 5, 12, 9, 14, 11, 8,
        16, 7, 19, 3, 17, 2, 15, 10};

    public final int[] drawableIds = new int[] {R.drawable.virtualdb_input,
                                                R.drawable.virtualdb_input_afterthrowcomplete,
                                                R.drawable.virtualdb_input_finishgame};

    public VirtualDartBoardInputView(Context context) {
        super(context);
    }

    public VirtualDartBoardInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VirtualDartBoardInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getDrawableIDs() {
        return drawableIds;
    }

    @Override
    public int[] getNumbers() {
        return dartboardNumbers;
    }

    @Override
    public int getNumbersAngleOffset() {
        return 9;
    }

    @Override
    public int getSinglebullInnerRadius() {
        return 64;
    }

    @Override
    public int getSinglebullOuterRadius() {
        return 122;
    }

    @Override
    public int getBullOuterRadius() {
        return 63;
    }

    @Override
    public int getTripleInnerRadius() {
        return 242;
    }

    @Override
    public int getTripleOuterRadius() {
        return 302;
    }

    @Override
    public int getOuterInnerRadius() {
        return 303;
    }

    @Override
    public int getOuterOuterRadius() {
        return 386;
    }

    @Override
    public int getDoubleInnerRadius() {
        return 387;
    }

    @Override
    public int getDoubleOuterRadius() {
        return 444;
    }

    @Override
    public int getInnerInnerRadius() {
        return 123;
    }

    @Override
    public int getInnerOuterRadius() {
        return 241;
    }

}
