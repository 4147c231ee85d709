/*
 * Square custom button: it inflates a layout holding a container and a text view, then styles them
 * from XML attributes. The label, colors, corner style and text size are read once, when the view
 * is built with an attribute set. onMeasure forces the height to equal the measured width.
 */
package com.gartelor.android_app.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartelor.android_app.R;

public class SquareButton extends LinearLayout {

    /**
     * Filled only from XML attributes; the Context-only constructor keeps these defaults and never
     * applies them to the views.
     */
    public String label = "";
    public int backgroundColor;
    public boolean rounded;
    public int textColor;
    public float textSize;

    @BindView(R.id.container)
    public LinearLayout container;

    @BindView(R.id.text)
    public TextView textView;

    public SquareButton(Context context) {
        super(context);
        initView();
    }

    public SquareButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        // Runs after initView because it writes to the bound container and text view.
        setAttributes(attrs);
    }

    public SquareButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setAttributes(attrs);
    }

    private void setAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SquareButton, 0, 0);
            try {
                // Attributes are read by index within the SquareButton styleable, so these
                // positions must match its declared order.
                label = ta.getString(3);
                // Defaults are a transparent background, black text and the Medium dimension for
                // the size.
                backgroundColor = ta.getColor(2, getResources().getColor(android.R.color.transparent));
                rounded = ta.getBoolean(4, false);
                textColor = ta.getColor(1, getResources().getColor(android.R.color.black));
                // The size is read in whole pixels, so it is applied below with COMPLEX_UNIT_PX
                // rather than being scaled again.
                textSize = ta.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.Medium));
            } finally {
                ta.recycle();
            }

            textView.setText(label);
            // A rounded button uses the shared drawable and ignores backgroundColor.
            if (rounded) {
                container.setBackground(getResources().getDrawable(R.drawable.roundedbutton));
            } else {
                container.setBackgroundColor(backgroundColor);
            }


            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.square_botton, this);
        ButterKnife.bind(this);
    }

    /**
     * The width spec is passed for both dimensions and the height is then set to the width. A
     * width of 120 px gives a 120 x 120 button, whatever height the parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }
}
