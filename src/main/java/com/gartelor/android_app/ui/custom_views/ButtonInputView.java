/*
 * Turns taps on a grid of number buttons plus a region radio group into dart-throw events for a
 * ThrowEventListener. Each constructor inflates the layout and runs initialize, which binds views
 * through ButterKnife, tags each region radio button with its DartRegion, tags each number button
 * with its board value and attaches one shared click handler. The Bull, Bouncer, Miss, OK, undo
 * and redo buttons forward straight to the listener. The throwComplete and gameFinished flags, set
 * through the InputView setters, drive updateButtonStates, which toggles the OK button and blanks
 * or restores the button labels.
 */
package com.gartelor.android_app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.ui.ThrowEventListener;

import java.util.List;

public class ButtonInputView extends RelativeLayout implements InputView {
    public static final String TAG = "ButtonInputView";

    /**
     * Order matters: index i of this list gets boardNumbers[i] as its tag, so btn1 to btn20 map to
     * 1 to 20 and btn25, the twenty-first entry, maps to 25; the list and the array must both keep
     * 21 entries.
     */
    @BindViews({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8,
            R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12,
            R.id.btn13, R.id.btn14, R.id.btn15, R.id.btn16,
            R.id.btn17, R.id.btn18, R.id.btn19, R.id.btn20,
            R.id.btn25}) public List<Button> numberButtons;
    @BindView(R.id.btnBnc) public Button btnBnc;
    @BindView(R.id.btnBull) public Button btnBull;
    @BindView(R.id.btnOk) public Button btnOk;
    @BindView(R.id.btnMis) public Button btnMiss;
    @BindView(R.id.selectRegionGroup) public RadioGroup selectRegionGroup;
    @BindView(R.id.regionInner) public RadioButton regionInner;
    @BindView(R.id.regionOuter) public RadioButton regionOuter;
    @BindView(R.id.regionDouble) public RadioButton regionDouble;
    @BindView(R.id.regionTriple) public RadioButton regionTriple;
    /**
     * May be null; every forwarding method checks it, so events arriving before a listener is set
     * are dropped.
     */
    public ThrowEventListener throwEventListener;
    public boolean throwComplete = false;
    public boolean gameFinished = false;

    //Dart board order for ButtonInputView is simply 1-20 followed by 25
    public static final int[] boardNumbers= new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9,
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 25};

    public ButtonInputView(Context context)
    {
        super(context);
        initialize();
    }

    public ButtonInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ButtonInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize(){
        // Inflation must come before binding, because ButterKnife.bind looks the child views up in
        // this inflated layout.
        inflate(getContext(), R.layout.button_input, this);

        // In the layout editor only the inflated layout is shown; binding, tags and listeners are
        // skipped, leaving the bound fields null.
        if (isInEditMode()) {
            return;
        }

        //Initialize butterknife bindings
        ButterKnife.bind(this);

        // Set tags for regions
        regionInner.setTag(DartRegion.INNER);
        regionOuter.setTag(DartRegion.OUTER);
        regionDouble.setTag(DartRegion.DOUBLE);
        regionTriple.setTag(DartRegion.TRIPLE);

        // Set up button callbacks
        View.OnClickListener clickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer set in the loop below, so this cast relies on every
                // button using this handler having been tagged there.
                int number = (Integer)view.getTag();
                String.format("Number: %d", number);

                // Clears any earlier region error; if no radio button is checked, the lookup below
                // finds no view and the throw is rejected with the error shown on the first region
                // button.
                regionInner.setError(null);
                RadioButton regionSelect = ButtonInputView.this.findViewById(selectRegionGroup.getCheckedRadioButtonId());
                if (regionSelect == null) {
                    regionInner.setError("You must select a region");
                    return;
                }

                DartRegion dartRegion = (DartRegion)regionSelect.getTag();
                // A tap on 25 keeps its region only with Double selected: with Inner, Outer or
                // Triple it is sent as UNDEFINED, while the separate Bull button sends 25 with
                // DOUBLE directly.
                if (number == 25 && dartRegion != DartRegion.DOUBLE) {
                    dartRegion = DartRegion.UNDEFINED;
                }
                String.format("Region: %s", dartRegion);

                if (throwEventListener != null) {
                    throwEventListener.OnThrowDart(number, dartRegion);
                }
            }
        };

        for (int i = 0; i < numberButtons.size(); i++) {
            Button numberButton = numberButtons.get(i);
            numberButton.setTag(boardNumbers[i]);
            numberButton.setOnClickListener(clickHandler);
        }
        // Applies the initial labels; both flags start false, so the number buttons show 1 to 20
        // and 25 and OK is disabled.
        updateButtonStates();
    }

    @Override
    public void setPlayerScore(int score) { }

    @Override
    public void setRequiredPoints(int points) { }

    @Override
    public void setThrowComplete(boolean throwComplete) {
        this.throwComplete = throwComplete;
        updateButtonStates();
    }

    @Override
    public void setGameFinished(boolean gameFinished) {
        this.gameFinished = gameFinished;
        updateButtonStates();
    }

    @Override
    public void setThrowEventListener(ThrowEventListener throwEventListener) {
        this.throwEventListener = throwEventListener;
    }

    @Override
    public void setImageLoadedListener(ImageLoadedListener listener) {
        // Do nothing, image is not loaded in ButtonInputView
    }

    @Override
    public boolean selectImage() {
        // There is no image to load, so the view is always ready: it refreshes the buttons and
        // returns true.
        updateButtonStates();
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the 21 number buttons are toggled; the region group and the other buttons keep
        // their state. Re-enabling also reapplies updateButtonStates so the labels match the
        // current flags.
        for(Button button : numberButtons) {
            button.setEnabled(enabled);
        }

        if (enabled) {
            updateButtonStates();
        }
    }

    public final void updateButtonStates() {
        if (throwComplete || gameFinished) {
            btnOk.setEnabled(true);

            for (int i = 0; i < numberButtons.size(); i++) {
                Button numberButton = numberButtons.get(i);
                numberButton.setText("");
            }

            btnBnc.setText("");
            btnBull.setText("");
            btnMiss.setText("");
        }
        else {
            btnOk.setEnabled(false);

            for (int i = 0; i < numberButtons.size(); i++) {
                Button numberButton = numberButtons.get(i);
                // Writes i + 1, which gives 1 to 20 for the first twenty buttons but 21 for the
                // last, so the next two lines overwrite the last label with 25.
                numberButton.setText(Integer.toString(i + 1));
            }

            Button button25 = numberButtons.get(numberButtons.size() - 1);
            button25.setText("25");

            btnMiss.setText(getResources().getString(R.string.region_mis));
            btnBull.setText(getResources().getString(R.string.region_bull));
            btnBnc.setText(getResources().getString(R.string.region_bnc));
        }

        // Independent of the branch above: OK reads Finish whenever the game is finished, and onOk
        // then calls OnFinish instead of OnOK.
        if (gameFinished) {
            btnOk.setText("Finish");
        }
        else {
            btnOk.setText("OK");
        }
    }

    @OnClick(R.id.btnOk)
    public void onOk(View view) {
        if (throwEventListener != null) {
            if (gameFinished) {
                throwEventListener.OnFinish();
            }
            else {
                throwEventListener.OnOK();
            }
        }
    }

    @OnClick(R.id.btnBnc)
    public void onBnc(View view) {
        if (throwEventListener != null) {
            throwEventListener.OnBouncer();
        }
    }

    @OnClick(R.id.btnMis)
    public void onMis(View view) {
        if (throwEventListener != null) {
            throwEventListener.OnMiss();
        }
    }

    @OnClick(R.id.btnBull)
    public void onBull(View view) {
        if (throwEventListener != null) {
            // Bull is reported as 25 with DOUBLE, the one combination for 25 that the number grid
            // also passes through unchanged.
            throwEventListener.OnThrowDart(25, DartRegion.DOUBLE);
        }
    }

    @OnClick(R.id.undo)
    public void onUndo(View view) {
        if (throwEventListener != null) {
            throwEventListener.OnUndo();
        }
    }

    @OnClick(R.id.redo)
    public void onRedo(View view) {
        if (throwEventListener != null) {
            throwEventListener.OnRedo();
        }
    }
}
