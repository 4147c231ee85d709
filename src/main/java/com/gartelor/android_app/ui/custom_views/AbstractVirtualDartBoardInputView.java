/*
 * Turns touches on a dartboard image into scoring and control events for a ThrowEventListener.
 * Each touch is scaled back to a fixed 965x965 image space and converted to polar form around two
 * centres: the board centre and a point 40 pixels below it. Distance from the board centre picks a
 * ring, its angle picks a number segment, and the angle around the lower centre picks an outer
 * corner action. Subclasses supply the numbers, the segment angle offset, the ring radii and the
 * drawable IDs. On the first measure pass the image view is made square and Glide loads those
 * drawables, and selectImage then shows the one that matches the throwComplete and gameFinished
 * flags.
 */
package com.gartelor.android_app.ui.custom_views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.ui.ThrowEventListener;

import java.util.Date;

/**
 * Each constructor calls initView, so the layout is inflated and bound before any measuring or
 * touch handling happens.
 */
public abstract class AbstractVirtualDartBoardInputView extends RelativeLayout implements InputView
{
    public static final String TAG = "AbsCircleBtnInputView";

    /**
     * Board geometry in pixels of the 965x965 source image. Touch positions are scaled into this
     * space before they are compared with these values and with the subclass radii.
     */
    public static final int BOARD_CENTER_X_PIXELS              = 482;
    public static final int BOARD_CENTER_Y_PIXELS              = 482;
    public static final int BOARD_CENTER_RADIUS                = 50;
    public static final int BOARD_ACTIONS_INNER_RADIUS         = 445;
    public static final int BOARD_ACTIONS_OUTER_RADIUS         = 330;
    /**
     * A second centre, 40 pixels below the board centre. Only its angle and distance are used, to
     * choose the outer action quadrants.
     */
    public static final int BOARD_MISSES_CENTER_X              = 482;
    public static final int BOARD_MISSES_CENTER_Y              = 522;
    public static final int BOARD_MISSES_INNER_RADIUS          = 110;
    public static final int BOARD_MISSES_OUTER_RADIUS          = 300;

    /**
     * Board centre in view pixels. It is set only when a bull is hit while a throw is open, and
     * ACTION_UP measures from it.
     */
    public double centerX, centerY;

    public static final int IMAGE_WIDTH_PIXELS                 = 965;
    public static final int IMAGE_HEIGHT_PIXELS                = 965;

    public enum HitType
    {
        NONE,
        NUMBER,
        BULL
    }

    /**
     * Set after the first onMeasure pass, so sizing and image loading happen once for each view
     * instance.
     */
    public boolean measured = false;

    /**
     * While either flag is set, ring, miss and bouncer touches return early. A bull touch reports
     * OnOK or OnFinish instead of a throw, and the flags also choose which drawable selectImage
     * shows.
     */
    public boolean throwComplete = false;
    public boolean gameFinished = false;

    /**
     * Filled asynchronously by the Glide callbacks, in the same order as getDrawableIDs. A slot
     * stays null until its image arrives, and selectImage reads slots 0, 1 and 2.
     */
    public Drawable[] drawables;

    public ThrowEventListener throwEventListener;
    public InputView.ImageLoadedListener imageLoadedListener;

    /**
     * Size of the last load request; -1 makes the first measure pass load.
     */
    public int lastImageSize = -1;

    @BindView(R.id.VirtualDartBoardImageView)
    public ImageView imageView;

    public AbstractVirtualDartBoardInputView(Context context) {
        super(context);
        HitType hitType = HitType.NONE;
        initView();
    }

    public AbstractVirtualDartBoardInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        HitType hitType = HitType.NONE;
        initView();
    }

    public AbstractVirtualDartBoardInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        HitType hitType = HitType.NONE;
        initView();
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
    }

    /**
     * Every path returns true, so the image view consumes the whole gesture. Without a listener,
     * events are swallowed with no effect.
     */
    @OnTouch(value = R.id.VirtualDartBoardImageView)
    public boolean onImageTouch(ImageView iv, MotionEvent motionEvent)
    {
        if (throwEventListener == null) {
            return true;
        }

        String.format("Got motion event: %s", motionEvent);
        String.format("%f %f %d %d", motionEvent.getX(), motionEvent.getY(), iv.getWidth(), iv.getHeight());

        // Translate the coordinates to the original image coordinates - the
        // image may not be of the original resolution
        float evtX = motionEvent.getX() * IMAGE_WIDTH_PIXELS / iv.getWidth();
        float evtY = motionEvent.getY() * IMAGE_HEIGHT_PIXELS / iv.getHeight();

        // Example: in a 482x482 view, a touch at (241, 100) maps to (482.5, 200.2) in image space.
        // Only ACTION_DOWN reaches the listener.
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // res1 gives the ring, by distance, and the number segment, by angle. res2 gives
                // the quadrant and the distance used for the miss and bouncer area.
                PolarCoordinate res1 = toPolar(evtX, evtY, BOARD_CENTER_X_PIXELS, BOARD_CENTER_Y_PIXELS);
                PolarCoordinate res2 = toPolar(evtX, evtY, BOARD_MISSES_CENTER_X, BOARD_MISSES_CENTER_Y);

                String.format("Res1: %f %f", res1.angle, res1.distance);
                String.format("Res2: %f %f", res2.angle, res2.distance);

                // Segment index is floor((angle + offset) / segment width). With 20 numbers, each
                // segment spans 18 degrees, so angle 100 with offset 9 gives floor(109/18) = 6.
                // Adding the length and taking the modulo keeps the index between 0 and length-1.
                // For example, 355 + 9 gives 20, then (20+20)%20 = 0, and a sum of -3 gives -1,
                // then 19.
                int indexNumber = (int) Math.floor((res1.angle + getNumbersAngleOffset()) / (360.0 / getNumbers().length));
                indexNumber += getNumbers().length;
                indexNumber %= getNumbers().length;
                // Misses start from the right center position and go CCW
                int indexMisses = (int) (res2.angle / 90.0);
                // indexMisses is the 90-degree quadrant of the res2 angle, counted
                // counter-clockwise from the right. Because of the flipped y axis, 0 is upper
                // right, 1 upper left, 2 lower left and 3 lower right.
                String.format("Indexes: %d %d", indexNumber, indexMisses);

                // Scale factors from image pixels back to view pixels, the inverse of evtX and
                // evtY. They are used only to place centerX and centerY.
                float rateX = iv.getWidth() / (float) IMAGE_WIDTH_PIXELS;
                float rateY = iv.getHeight() / (float) IMAGE_HEIGHT_PIXELS;

                // Check in which section the touch happened and act
                // accordingly
                if (res1.distance >= getDoubleInnerRadius() &&
                        res1.distance <= getDoubleOuterRadius())
                {
                    {
                        // Rings are tested in this order: double, outer single, triple, inner
                        // single, single bull, bull. The first matching range wins, and a distance
                        // between ranges falls through to the outer action checks.
                        if (throwComplete || gameFinished) {
                            return true;
                        }
                    }

                    // Stops a scrolling parent from intercepting the rest of the gesture once the
                    // touch has been used.
                    iv.getParent().requestDisallowInterceptTouchEvent(true);

                    // The number comes from the angle segment; the ring only sets the region
                    // passed along with it.
                    int number = getNumbers()[indexNumber];
                    Date now = new Date();

                    String.format("The number is %d (%d).", number, indexNumber);

                    DartRegion regionHit = null;
                    regionHit = DartRegion.DOUBLE;

                    String.format("%d %s", number, regionHit);
                    {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnThrowDart(number, regionHit);
                    }

                }
                else if (res1.distance >= getOuterInnerRadius() &&
                        res1.distance <= getOuterOuterRadius())
                {
                    {
                        if (throwComplete || gameFinished) {
                            return true;
                        }
                    }

                    iv.getParent().requestDisallowInterceptTouchEvent(true);

                    int number = getNumbers()[indexNumber];
                    HitType hitType_Temp = HitType.NUMBER;
                    Date now = new Date();

                    DartRegion regionHit = DartRegion.OUTER;

                    String.format("%d %s", number, regionHit);
                    {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnThrowDart(number, regionHit);
                    }

                    String.format("The number is %d (%d).", number, indexNumber);
                }
                else if (res1.distance >= getTripleInnerRadius() &&
                        res1.distance <= getTripleOuterRadius())
                {
                    {
                        if (throwComplete || gameFinished) {
                            return true;
                        }
                    }

                    iv.getParent().requestDisallowInterceptTouchEvent(true);

                    int number = getNumbers()[indexNumber];
                    HitType hitType_Temp = HitType.NUMBER;
                    Date now = new Date();

                    DartRegion regionHit = DartRegion.TRIPLE;

                    String.format("%d %s", number, regionHit);
                    {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnThrowDart(number, regionHit);
                    }

                    String.format("The number is %d (%d).", number, indexNumber);
                }
                else if (res1.distance >= getInnerInnerRadius() &&
                        res1.distance <= getInnerOuterRadius())
                {
                    {
                        if (throwComplete || gameFinished) {
                            return true;
                        }
                    }

                    iv.getParent().requestDisallowInterceptTouchEvent(true);

                    int number = getNumbers()[indexNumber];
                    HitType hitType_Temp = HitType.NUMBER;
                    Date now = new Date();

                    DartRegion regionHit = DartRegion.INNER;

                    String.format("%d %s", number, regionHit);

                    {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnThrowDart(number, regionHit);
                    }


                    String.format("The number is %d (%d).", number, indexNumber);

                    getNumbersAngleOffset();
                }
                else if (res1.distance >= getSinglebullInnerRadius() &&
                        res1.distance <= getSinglebullOuterRadius())
                {
                    {
                        if (throwComplete || gameFinished) {
                            return true;
                        }
                    }

                    iv.getParent().requestDisallowInterceptTouchEvent(true);

                    // The single bull ring reports 25, whatever the segment angle is.
                    int number = 25;
                    HitType hitType_Temp = HitType.NUMBER;
                    Date now = new Date();

                    DartRegion regionHit = DartRegion.OUTER;

                    String.format("%d %s", number, regionHit);

                    {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnThrowDart(number, regionHit);
                    }

                    String.format("The number is %d (%d).", number, indexNumber);
                }
                else if (res1.distance <= getBullOuterRadius())
                {
                    // The bull acts as a confirm button. With a completed throw it reports OnOK,
                    // after the game ends it reports OnFinish, and only otherwise does it report a
                    // throw of 25.
                    if (throwComplete) {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnOK();
                    }
                    else if (gameFinished) {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnFinish();
                    }
                    else {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);

                        int number = 25;
                        Date now = new Date();

                        // Example: a 482-pixel view gives rateX = 482/965 ≈ 0.4995, so centerX ≈
                        // 240.8 view pixels.
                        centerX = rateX * BOARD_CENTER_X_PIXELS;
                        centerY = rateY * BOARD_CENTER_Y_PIXELS;

                        DartRegion regionHit = DartRegion.DOUBLE;

                        String.format("%d %s", number, regionHit);

                        {
                            iv.getParent().requestDisallowInterceptTouchEvent(true);
                            throwEventListener.OnThrowDart(number, regionHit);
                        }
                    }
                }
                else if ((res1.distance >= BOARD_ACTIONS_INNER_RADIUS) &&
                        (indexMisses < 2))
                {
                    // Undo or redo
                    if (indexMisses == 0)
                    {
                        // Beyond radius 445 from the board centre, the upper right quadrant of the
                        // lower centre means undo and the upper left quadrant means redo.
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnUndo();
                    }
                    else if (indexMisses == 1)
                    {
                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnRedo();
                    }
                }
                else if (res2.distance >= BOARD_ACTIONS_INNER_RADIUS &&
                        indexMisses >= 2)
                {
                    // outsideSlice is the same quadrant as indexMisses. Quadrant 2, lower left,
                    // reports a miss, and quadrant 3, lower right, reports a bouncer.
                    int outsideSlice = (int) (res2.angle / 90.0);
                    if (outsideSlice == 2)
                    {
                        {
                            if (throwComplete || gameFinished) {
                                return true;
                            }
                        }

                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnMiss();
                    }
                    else if (outsideSlice == 3)
                    {
                        {
                            if (throwComplete || gameFinished) {
                                return true;
                            }
                        }

                        iv.getParent().requestDisallowInterceptTouchEvent(true);
                        throwEventListener.OnBouncer();
                    }
                }

                break;
            }
            case MotionEvent.ACTION_UP:
            {
                // Measured in raw view pixels from centerX and centerY, unlike ACTION_DOWN, and
                // the listener is not called.
                PolarCoordinate res1 = toPolar(motionEvent.getX(),
                        motionEvent.getY(), centerX, centerY);

                String.format("Touch ended: %f %f", res1.angle, res1.distance);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            {
                break;
            }
        }

        return true;
    }

    /**
     * Only the first pass sizes the image view and starts loading; later passes just call super.
     * The image view's measured size is read after super.onMeasure has measured the children.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!measured)
        {

            int imageWidth = imageView.getMeasuredWidth();
            int imageHeight = imageView.getMeasuredHeight();

            String.format("ImageView size: %d %d", imageWidth, imageHeight);

            // The square side is the smaller image dimension, so an image measured at 1080x1500
            // gives 1080.
            int size = Math.min(imageWidth, imageHeight);

            Point screenSize = getRealScreenSize(getContext());
            // The real screen size includes the system bars.
            double ratio = screenSize.y / (double) screenSize.x;
            // On screens less than 1.4 times taller than wide, e.g. 1280x1024 (1.25), the board
            // takes at most 80% of the width: a width of 1000 gives up to 800.
            if (ratio < 1.4)
            {
                size = Math.min(size, (int) Math.floor(imageWidth * 0.8));
            }

            getNavigationBarSize(getContext()).equals(0, 0);

            // The layout editor skips Glide; there, initView has already set the first drawable
            // directly.
            if (!isInEditMode())
            {
                // A new array is built only when the size changes. Earlier drawables are then
                // dropped, and each one is reloaded at size x size.
                if (size != lastImageSize) {
                    int[] resIDs = getDrawableIDs();
                    drawables = new Drawable[resIDs.length];

                    for (int i = 0; i < resIDs.length && i < drawables.length; i++) {
                        // Each request captures its own index, so its callback fills the matching
                        // slot whatever order the loads finish in.
                        final int index = i;

                        Glide.with(getContext())
                                .load(resIDs[i])
                                .override(size, size)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        drawables[index] = ((Drawable)resource).getCurrent();
                                        // selectImage runs after every completed load. The
                                        // listener fires whenever the drawable for the current
                                        // state is present, so it can fire more than once.
                                        if (selectImage()) {
                                            if (imageLoadedListener != null) {
                                                 imageLoadedListener.onImageLoaded();
                                            }
                                        }
                                    }
                                });
                    }

                    lastImageSize = size;
                }
            }

            // Resize the ImageView to the computed square size
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Forces the image view to the computed square, in pixels.
            layoutParams.width = size;
            layoutParams.height = size;
            imageView.setLayoutParams(layoutParams);

            measured = true;
        }
    }

    /**
     * Inflates the shared layout into this view and binds imageView and onImageTouch through
     * ButterKnife. It runs from the constructors, so the subclass getDrawableIDs is called before
     * subclass fields are initialised.
     */
    public final void initView()
    {
        inflate(getContext(), R.layout.virtual_dartboard_layout, this);
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        } else {
            imageView.setImageResource(getDrawableIDs()[0]);
        }
    }

    /**
     * Finished takes priority and shows slot 2, throw complete shows slot 1, otherwise slot 0.
     * Returns whether that slot has loaded. A null slot clears the image, and with no array at all
     * the image is left unchanged.
     */
    @Override
    public boolean selectImage()
    {
        if (drawables == null) {
            return false;
        }

        if (gameFinished) {
            imageView.setImageDrawable(drawables[2]);
            return drawables[2] != null;
        } else if (throwComplete) {
            imageView.setImageDrawable(drawables[1]);
            return drawables[1] != null;
        } else {
            imageView.setImageDrawable(drawables[0]);
            return drawables[0] != null;
        }
    }

    /**
     * Returns the angle in degrees, counter-clockwise from the positive x axis, in the range 0 up
     * to but not including 360, and the Euclidean distance. Example: a point 10 pixels straight
     * above the centre has transX 0 and transY -10, so atan2(10, 0) gives 90 degrees and a
     * distance of 10.
     */
    public final PolarCoordinate toPolar(double x, double y,
                                    double cartesianCenterX, double cartesianCenterY)
    {
        PolarCoordinate res = null;

        // Translate screen coordinates to a cartesian coordinates with (0,0)
        // in its center
        double transX = x - cartesianCenterX;
        double transY = y - cartesianCenterY;

        // Note: Screen y-axis is flipped (0 at the top, growing downwards)
        // Fix this to be more close to the cartesian y-axis
        double resAngle = Math.atan2((-transY), (transX));
        // atan2 Angle ranges from -PI to PI. Actually, we want 0 to 2PI
        resAngle = resAngle * 180 / Math.PI;

        // Example: atan2 gives -90 degrees for a point straight below the centre, which becomes
        // 270.
        if (resAngle < 0) {
            resAngle += 360;
        }

        double resDist = Math.sqrt(transX * transX + transY * transY);

        res = new PolarCoordinate(resAngle, resDist);

        return res;
    }

    @Override
    public void setThrowEventListener(ThrowEventListener eventListener)
    {
        throwEventListener = eventListener;
    }

    @Override
    public void setPlayerScore(int score)
    {
    }

    @Override
    public void setRequiredPoints(int requiredScore)
    {
    }

    @Override
    public void setImageLoadedListener(ImageLoadedListener onImageLoadedListener)
    {
        imageLoadedListener = onImageLoadedListener;
    }

    /**
     * Neither setter calls selectImage, so the displayed image is not switched here.
     */
    @Override
    public void setThrowComplete(boolean complete) { throwComplete = complete; }

    @Override
    public void setGameFinished(boolean complete) { gameFinished = complete; }

    /**
     * Display.getSize leaves out the area taken by system decorations such as a navigation bar.
     */
    public static Point getAppUsableScreenSize(Context context)
    {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        return size;
    }

    public static Point getRealScreenSize(Context context)
    {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getRealSize(size);

        return size;
    }

    /**
     * A narrower usable width means a side bar, giving the bar width and the usable height.
     * Otherwise a shorter usable height means a bottom bar. Example: real 1080x2340 and usable
     * 1080x2214 give (1080, 126). Equal sizes give (0, 0).
     */
    public static Point getNavigationBarSize(Context context)
    {
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // navigation bar on the side
        if (appUsableSize.x < realScreenSize.x)
        {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y)
        {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }

        // navigation bar is not present
        return new Point();
    }

    /**
     * Holds toPolar results: the angle in degrees and the distance in the same units as the input
     * coordinates.
     */
    public static class PolarCoordinate
    {
        public PolarCoordinate(double angle, double distance)
        {
            this.angle = angle;
            this.distance = distance;
        }

        public double angle;
        public double distance;
    }

    /**
     * Segment values in counter-clockwise order. Index 0 covers angles from -offset up to -offset
     * + 360/length.
     */
    public abstract int[] getNumbers();

    /**
     * Slots are 0 for normal play, 1 for throw complete and 2 for game finished. Slot 0 is also
     * shown in the layout editor.
     */
    public abstract int[] getDrawableIDs();

    /**
     * Degrees added to the touch angle before the segment is chosen.
     */
    public abstract int getNumbersAngleOffset();

    /**
     * All radii are in 965x965 image units and are compared with the distance from the board
     * centre.
     */
    public abstract int getBullOuterRadius();

    public abstract int getInnerInnerRadius();

    public abstract int getInnerOuterRadius();

    public abstract int getTripleInnerRadius();

    public abstract int getTripleOuterRadius();

    public abstract int getDoubleInnerRadius();

    public abstract int getDoubleOuterRadius();

    public abstract int getSinglebullInnerRadius();

    public abstract int getSinglebullOuterRadius();

    public abstract int getOuterInnerRadius();

    public abstract int getOuterOuterRadius();

}
