/*
 * Turns taps on a square board image into ThrowEventListener calls. onMeasure sizes the image once
 * and shows the first drawable. onImageTouch maps each touch-down into source-image coordinates,
 * then uses distance and angle to pick a ring number, the bull or one of four actions; ring
 * numbers go through showRegionPopup before OnThrowDart. The throwComplete and gameFinished flags
 * decide which actions are allowed and which drawable selectImage shows. Subclasses supply the
 * radii, numbers, angle offset and drawables.
 */
package com.gartelor.android_app.ui.custom_views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.ui.ThrowEventListener;

/**
 * Board input with the numbers as buttons on an outer ring: a tapped number asks for its region
 * (single, double, triple) in a popup. Inside the ring, the centre scores the bull or, after a
 * visit, confirms it (OK) or finishes the game; the upper quarters are undo and redo, the lower
 * ones miss and bouncer.
 */
public abstract class AbstractCircleButtonInputView extends RelativeLayout implements InputView
{
    public static final String TAG = "AbsCircleBtnInputView";

    /**
     * Positions and radii are in the 965x965 source image, like the subclasses' radii.
     */
    public static final int IMAGE_WIDTH_PIXELS = 965;
    public static final int IMAGE_HEIGHT_PIXELS = 965;
    public static final int BOARD_CENTER_X_PIXELS = 482;
    public static final int BOARD_CENTER_Y_PIXELS = 482;
    public static final int BOARD_BULL_RADIUS = 110;
    public static final int BOARD_SINGLE_BULL_RADIUS = 200;

    /**
     * Order matches the single, double and triple labels in showRegionPopup, so the chosen item's
     * index picks the region.
     */
    public static final DartRegion[] POPUP_REGIONS = { DartRegion.OUTER, DartRegion.DOUBLE, DartRegion.TRIPLE };

    /**
     * Becomes true on the first sized measure pass and never resets; until then selectImage does
     * nothing.
     */
    public boolean measured = false;
    /**
     * Only stored by the setters; the image changes on the next selectImage call.
     */
    public boolean throwComplete = false;
    public boolean gameFinished = false;

    public ThrowEventListener throwEventListener;
    public InputView.ImageLoadedListener imageLoadedListener;

    public ImageView imageView;

    public AbstractCircleButtonInputView(Context context) {
        super(context);
        initView();
    }

    public AbstractCircleButtonInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AbstractCircleButtonInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.virtual_dartboard_layout, this);
        imageView = findViewById(R.id.VirtualDartBoardImageView);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onImageTouch(event);
            }
        });
    }

    public boolean onImageTouch(MotionEvent motionEvent) {
        // Only touch-down acts, so a tap fires once; the zero-size check also keeps the scaling
        // below from dividing by zero. Returning true consumes the gesture even when nothing
        // happens.
        if (throwEventListener == null || motionEvent.getAction() != MotionEvent.ACTION_DOWN
                || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return true;
        }

        // Translate the touch to the coordinates of the source image
        double x = motionEvent.getX() * IMAGE_WIDTH_PIXELS / imageView.getWidth() - BOARD_CENTER_X_PIXELS;
        double y = BOARD_CENTER_Y_PIXELS - motionEvent.getY() * IMAGE_HEIGHT_PIXELS / imageView.getHeight();
        // Counter-clockwise from the positive x axis, 0 to 360
        double angle = Math.toDegrees(Math.atan2(y, x));
        if (angle < 0) {
            angle += 360;
        }
        double distance = Math.sqrt(x * x + y * y);

        // Example with a 1930-pixel image (scale 2): a touch at (1164, 764) gives x = 582 - 482 =
        // 100 and y = 482 - 382 = 100. That is an angle of 45 and a distance of about 141.4: past
        // the bull (110) but within 200, so single bull.
        if (distance > getBoardOuterRadius()) {
            return true;
        }
        // Only touches on the board stop the parent from intercepting, so a gesture starting
        // outside it can still be taken over by the parent.
        getParent().requestDisallowInterceptTouchEvent(true);

        // This test comes first, so any distance at or above the inner radius goes to the ring,
        // whatever the bull radii are.
        if (distance >= getBoardInnerRadius()) {
            if (throwComplete || gameFinished) {
                return true;
            }
            int[] numbers = getNumbers();
            // Example with 20 numbers and offset 9: each segment spans 18 degrees, angle 0 gives
            // floor(9 / 18) = 0, and angle 355 gives floor(364 / 18) = 20, which the modulo wraps
            // to 0. Adding the length first also wraps an index down to -length.
            int index = (int) Math.floor((angle + getNumbersAngleOffset()) / (360.0 / numbers.length));
            index = (index + numbers.length) % numbers.length;
            showRegionPopup(numbers[index]);
        } else if (distance <= BOARD_BULL_RADIUS) {
            // OK wins over finishing when both flags are set.
            if (throwComplete) {
                throwEventListener.OnOK();
            } else if (gameFinished) {
                throwEventListener.OnFinish();
            } else {
                throwEventListener.OnThrowDart(25, DartRegion.DOUBLE);
            }
        } else if (distance <= BOARD_SINGLE_BULL_RADIUS) {
            if (!throwComplete && !gameFinished) {
                throwEventListener.OnThrowDart(25, DartRegion.OUTER);
            }
        } else {
            // 0 to 90 degrees is the upper right, then counter-clockwise. The default also takes
            // 360.0, which a tiny negative angle can round to after the shift. Undo and redo stay
            // open after a completed visit or finished game.
            switch ((int) (angle / 90.0)) {
                case 0:
                    throwEventListener.OnUndo();
                    break;
                case 1:
                    throwEventListener.OnRedo();
                    break;
                case 2:
                    if (!throwComplete && !gameFinished) {
                        throwEventListener.OnMiss();
                    }
                    break;
                default:
                    if (!throwComplete && !gameFinished) {
                        throwEventListener.OnBouncer();
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Asks for the region of the tapped number; the dart is thrown once one is picked.
     */
    public final void showRegionPopup(final int number) {
        String[] labels = {
                getContext().getString(R.string.region_single, number),
                getContext().getString(R.string.region_double, number),
                getContext().getString(R.string.region_triple, number) };

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (throwEventListener != null) {
                            throwEventListener.OnThrowDart(number, POPUP_REGIONS[which]);
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (throwEventListener != null) {
                            throwEventListener.OnPopupHidden();
                        }
                    }
                })
                .create();
        // The listener is set here, since onImageTouch only gets this far with one. The dismiss
        // listener sends OnPopupHidden after a pick and after a cancel alike.
        throwEventListener.OnPopupShown();
        dialog.show();
    }

    /**
     * Makes the image the largest square that fits, so touches scale alike in both directions.
     * The subclasses' drawables are read only here, after their construction.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!measured && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Example: width exactly 1080 with height at most 1920 gives a 1080 square; an
            // unspecified height leaves the width alone to decide, and an unspecified width waits
            // for a later pass.
            int size = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? Integer.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec));
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            imageView.setLayoutParams(layoutParams);
            measured = true;

            // imageLoadedListener is told only here, on the first sized pass; a listener set later
            // is not called.
            if (selectImage() && imageLoadedListener != null) {
                imageLoadedListener.onImageLoaded();
            }
            // Measures again so the children take the new square layout params.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Shows the image for the state: finished game, completed visit, or the normal board.
     */
    @Override
    public boolean selectImage() {
        if (!measured) {
            return false;
        }
        // Finished wins when both flags are set, the opposite of the bull's order in onImageTouch;
        // the array needs at least three entries.
        imageView.setImageResource(getDrawableIDs()[gameFinished ? 2 : throwComplete ? 1 : 0]);
        return true;
    }

    @Override
    public void setThrowEventListener(ThrowEventListener eventListener) {
        throwEventListener = eventListener;
    }

    @Override
    public void setImageLoadedListener(ImageLoadedListener onImageLoadedListener) {
        imageLoadedListener = onImageLoadedListener;
    }

    @Override
    public void setPlayerScore(int score) {
    }

    @Override
    public void setRequiredPoints(int requiredScore) {
    }

    @Override
    public void setThrowComplete(boolean complete) {
        throwComplete = complete;
    }

    @Override
    public void setGameFinished(boolean finished) {
        gameFinished = finished;
    }

    /**
     * Radii of the number ring, in source-image pixels.
     */
    public abstract int getBoardInnerRadius();

    public abstract int getBoardOuterRadius();

    /**
     * Ring numbers counter-clockwise; entry 0 covers the angles from -offset to -offset + 360/n
     * degrees.
     */
    public abstract int[] getNumbers();

    /**
     * Normal, after a completed visit, game finished.
     */
    public abstract int[] getDrawableIDs();

    public abstract int getNumbersAngleOffset();
}
