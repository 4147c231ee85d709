/*
 * Numeric keypad view that collects one score of up to three digits and passes it to a
 * ThrowEventListener when OK is pressed. Each digit key goes through appendKey, which edits the
 * shown text and calls updateKeypad. updateKeypad then enables or blanks keys so that only some
 * follow-on digits can be typed: only 0, 1, 4 and 7 after 17, only 0 after 18, and none after a
 * two-digit value above 18. The host supplies the listener, the points needed, the player's score
 * and the finished flag through the InputView setters, and onOk uses them to decide whether to ask
 * how many darts were thrown. After each submitted throw the text is cleared, the labels are
 * restored and the keypad is refreshed.
 */
package com.gartelor.android_app.ui.custom_views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.ThrowEventListener;

public class KeypadInputView extends RelativeLayout implements InputView {


    @BindView(R.id.btnOk)
    public Button btnOk;

    @BindView(R.id.btn_key0)
    public Button btn_key0;

    @BindView(R.id.btn_key1)
    public Button btn_key1;

    @BindView(R.id.btn_key2)
    public Button btn_key2;

    @BindView(R.id.btn_key3)
    public Button btn_key3;

    @BindView(R.id.btn_key4)
    public Button btn_key4;

    @BindView(R.id.btn_key5)
    public Button btn_key5;

    @BindView(R.id.btn_key6)
    public Button btn_key6;

    @BindView(R.id.btn_key7)
    public Button btn_key7;

    @BindView(R.id.btn_key8)
    public Button btn_key8;

    @BindView(R.id.btn_key9)
    public Button btn_key9;

    @BindView(R.id.keypad_input_text)
    public TextView keyInputText;

    /**
     * While null, onOk and onRedo do nothing and onUndo only clears the entry.
     */
    public ThrowEventListener eventListener;

    /**
     * Together with playerScore this gives the remaining points, requiredPoints - playerScore,
     * which onOk compares with the entered score.
     */
    public int requiredPoints;
    public int playerScore;
    /**
     * When true, updateKeypad turns OK into an always-enabled Finish button, and onOk calls
     * OnFinish instead of sending a score.
     */
    public boolean gameFinished = false;

    public KeypadInputView(Context context)
    {
        super(context);
        initView();
    }

    public KeypadInputView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public KeypadInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from each constructor. In the layout editor it stops after inflating, so binding and
     * the keypad refresh run only outside edit mode.
     */
    public final void initView()
    {
        inflate(getContext(), R.layout.keypad_input, this);
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
        // Starting empty makes updateKeypad disable OK and return before any key rule runs.
        keyInputText.setText("");
        updateKeypad();
    }

    /**
     * Locks the keypad once no further digit may follow: every digit key is blanked and disabled.
     * The exception is an entry of exactly 0, where key 0 is relabelled Bust and left enabled so
     * that a second 0 can be typed.
     */
    public final void disableKeys() {
        if (keyInputText.getText().toString().equals("0")) {
            btn_key0.setText("Bust");
            btn_key0.setEnabled(true);
        }
        else {
            btn_key0.setText("");
            btn_key0.setEnabled(false);
        }
        btn_key1.setText("");
        btn_key1.setText("");
        btn_key2.setText("");
        btn_key3.setText("");
        btn_key4.setText("");
        btn_key5.setText("");
        btn_key6.setText("");
        btn_key7.setText("");
        btn_key8.setText("");
        btn_key9.setText("");
        btn_key1.setEnabled(false);
        btn_key2.setEnabled(false);
        btn_key3.setEnabled(false);
        btn_key4.setEnabled(false);
        btn_key5.setEnabled(false);
        btn_key6.setEnabled(false);
        btn_key7.setEnabled(false);
        btn_key8.setEnabled(false);
        btn_key9.setEnabled(false);
    }

    /**
     * Restores all ten labels from string resources and enables every key. Callers run this before
     * updateKeypad because its 17 and 18 cases only disable keys and never re-enable them.
     */
    public final void resetKeyLabels() {
        btn_key0.setText(getResources().getString(R.string.keypad_0));
        btn_key1.setText(getResources().getString(R.string.keypad_1));
        btn_key2.setText(getResources().getString(R.string.keypad_2));
        btn_key3.setText(getResources().getString(R.string.keypad_3));
        btn_key4.setText(getResources().getString(R.string.keypad_4));
        btn_key5.setText(getResources().getString(R.string.keypad_5));
        btn_key6.setText(getResources().getString(R.string.keypad_6));
        btn_key7.setText(getResources().getString(R.string.keypad_7));
        btn_key8.setText(getResources().getString(R.string.keypad_8));
        btn_key9.setText(getResources().getString(R.string.keypad_9));
        btn_key0.setEnabled(true);
        btn_key1.setEnabled(true);
        btn_key2.setEnabled(true);
        btn_key3.setEnabled(true);
        btn_key4.setEnabled(true);
        btn_key5.setEnabled(true);
        btn_key6.setEnabled(true);
        btn_key7.setEnabled(true);
        btn_key8.setEnabled(true);
        btn_key9.setEnabled(true);
    }

    /**
     * Recomputes the OK button and the digit keys from the current entry and gameFinished. The OK
     * state is set before the early return, so an empty entry still leaves OK disabled outside a
     * finished game.
     */
    public final void updateKeypad() {

        if (gameFinished) {
            btnOk.setEnabled(true);
            btnOk.setText("Finish");
        }
        else {
            btnOk.setEnabled(keyInputText.getText().length() > 0);
            btnOk.setText("OK");
        }

        // Sanity checks ...
        if (keyInputText.getText().length() == 0) {
            return;
        }

        // If "Bust" was entered, disable the keys
        if (keyInputText.getText().equals("Bust")) {
            disableKeys();
            return;
        }

        // Parsed value of the entry, e.g. 17 for "17" or 175 for "175". A three-digit value falls
        // to the default case and is then locked by the length check below.
        int flag = Integer.parseInt(keyInputText.getText().toString());

        // 18 and 17 allow only certain further digits; otherwise all keys are enabled
        switch (flag) {
            // No further digit possible except 0
            case 18: {
                // Key 0 is left as it was, so 180 is the only three-digit entry reachable from 18.
                btn_key1.setText("");
                btn_key2.setText("");
                btn_key3.setText("");
                btn_key4.setText("");
                btn_key5.setText("");
                btn_key6.setText("");
                btn_key7.setText("");
                btn_key8.setText("");
                btn_key9.setText("");
                btn_key1.setEnabled(false);
                btn_key2.setEnabled(false);
                btn_key3.setEnabled(false);
                btn_key4.setEnabled(false);
                btn_key5.setEnabled(false);
                btn_key6.setEnabled(false);
                btn_key7.setEnabled(false);
                btn_key8.setEnabled(false);
                btn_key9.setEnabled(false);
                break;
            }
            // Keys 0, 1, 4 and 7 stay as the earlier reset left them, which allows 170, 171, 174
            // and 177.
            case 17: {
                btn_key2.setText("");
                btn_key3.setText("");
                btn_key5.setText("");
                btn_key6.setText("");
                btn_key8.setText("");
                btn_key9.setText("");
                btn_key2.setEnabled(false);
                btn_key3.setEnabled(false);
                btn_key5.setEnabled(false);
                btn_key6.setEnabled(false);
                btn_key8.setEnabled(false);
                btn_key9.setEnabled(false);
                break;
            }
            // Every other value gets all keys back. For example, 16 keeps all keys enabled so 160
            // to 169 can be typed, while 25 is then locked by the check below.
            default: {
                resetKeyLabels();
                break;
            }
        }

        // disable keys which are not needed for the current input.
        if ((keyInputText.getText().length() == 2) && (Integer.parseInt(keyInputText.getText().toString()) > 18)
         || (keyInputText.getText().equals("0"))
         || (keyInputText.getText().length() == 3)){
            // Because && binds tighter than ||, this locks on a two-digit value above 18 (e.g. 19
            // or 25), on an entry of 0, or on any three-digit entry.
            disableKeys();
            return;
        }
    }

    /**
     * Appends one digit only while the entry has fewer than three characters. Presses beyond that
     * are ignored and the keypad is not refreshed.
     */
    public final void appendKey(String keyCode) {

        if (keyInputText.getText().length() < 3) {
            keyInputText.setText(keyInputText.getText() + keyCode);
            // A 0 typed onto an entry of 0 becomes the text Bust instead of 00.
            if (keyInputText.getText().equals("00")) {
                keyInputText.setText("Bust");
            }
            updateKeypad();
        }
    }

    /**
     * Each digit handler is wired by the binding class through a debounced click listener and only
     * forwards its digit to appendKey.
     */
    @OnClick(R.id.btn_key0)
    public void onkey_0(View v) {
        appendKey("0");
    }

    @OnClick(R.id.btn_key1)
    public void onkey_1(View v) {
        appendKey("1");
    }

    @OnClick(R.id.btn_key2)
    public void onkey_2(View v) {
        appendKey("2");
    }

    @OnClick(R.id.btn_key3)
    public void onkey_3(View v) {
        appendKey("3");
    }

    @OnClick(R.id.btn_key4)
    public void onkey_4(View v) {
        appendKey("4");
    }

    @OnClick(R.id.btn_key5)
    public void onkey_5(View v) {
        appendKey("5");
    }

    @OnClick(R.id.btn_key6)
    public void onkey_6(View v) {
        appendKey("6");
    }

    @OnClick(R.id.btn_key7)
    public void onkey_7(View v) {
        appendKey("7");
    }

    @OnClick(R.id.btn_key8)
    public void onkey_8(View v) {
        appendKey("8");
    }

    @OnClick(R.id.btn_key9)
    public void onkey_9(View v) {
        appendKey("9");
    }

    /**
     * Submits the entry through eventListener. With a null listener or an empty entry nothing
     * happens, and in a finished game OK calls OnFinish whatever the entry holds.
     */
    @OnClick(R.id.btnOk)
    public void onOk(View v) {
        if (eventListener != null) {
            if (gameFinished) {
                eventListener.OnFinish();
            }
            else if(keyInputText.getText().length() != 0) {
                if (keyInputText.getText().equals("Bust")) {
                    // Bust is sent as the fixed score 9999 with 3 darts, and then the keypad is
                    // cleared.
                    eventListener.OnPerformThrow(9999, 3);
                    eventListener.OnOK();
                    keyInputText.setText("");
                    resetKeyLabels();
                    updateKeypad();
                    return;
                }

                int score = Integer.parseInt(keyInputText.getText().toString());

                // If the throw could finish the game ask how many darts were used
                if ((score == requiredPoints - playerScore) && (score < 121) ) {
                    // Checkout case: requiredPoints 501 and playerScore 461 leave 40, so an entry
                    // of 40 opens this dialog. A remaining 160 entered as 160 fails the below-121
                    // test and is sent as three darts directly. The negative, neutral and positive
                    // buttons send 2, 3 and 1 darts, and nothing is sent unless one of them is
                    // chosen.
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.keypad_choose_darts_title)
                            .setMessage(R.string.keypad_choose_darts_text)
                            .setNegativeButton(R.string.keypad_two_darts, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    eventListener.OnPerformThrow(score, 2);
                                    eventListener.OnOK();
                                    keyInputText.setText("");
                                    resetKeyLabels();
                                    updateKeypad();
                                }
                            })
                            .setNeutralButton(R.string.keypad_three_darts, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    eventListener.OnPerformThrow(score, 3);
                                    eventListener.OnOK();
                                    keyInputText.setText("");
                                    resetKeyLabels();
                                    updateKeypad();
                                }
                            })
                            .setPositiveButton(R.string.keypad_one_darts, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    eventListener.OnPerformThrow(score, 1);
                                    eventListener.OnOK();
                                    keyInputText.setText("");
                                    resetKeyLabels();
                                    updateKeypad();
                                }
                            })
                            .show();
                } else {
                    // Any other score is recorded as three darts. On each submit path,
                    // OnPerformThrow is followed by OnOK before the entry is reset.
                    eventListener.OnPerformThrow(score, 3);
                    eventListener.OnOK();
                    keyInputText.setText("");
                    resetKeyLabels();
                    updateKeypad();
                }
            }
        }
    }

    /**
     * Removes Bust as a whole, otherwise only the last digit, so 175 becomes 17. Labels are reset
     * before updateKeypad so that the 17 rule starts from all keys enabled.
     */
    @OnClick(R.id.btn_key_erase)
    public void onkey_erase(View v) {
        String currentKey = keyInputText.getText().toString();
        // If "Bust" is active erase whole string
        if (currentKey.equals("Bust")) {
        keyInputText.setText("");
        resetKeyLabels();
        } else { // otherwise remove the last digit
            keyInputText.setText(currentKey.length() >= 2 ? currentKey.substring(0, currentKey.length() - 1) : "");
            resetKeyLabels();
        }
        updateKeypad();
    }

    /**
     * Calls OnUndo twice per press, then clears the entry and re-enables every key.
     */
    @OnClick(R.id.undo)
    public void onUndo(View v) {
        if (eventListener != null) {
            eventListener.OnUndo();
            eventListener.OnUndo();
        }

        // Reset the keypad
        keyInputText.setText("");
        resetKeyLabels();
    }

    /**
     * Calls OnRedo twice per press and leaves the entry untouched.
     */
    @OnClick(R.id.redo)
    public void onRedo(View v) {
        if (eventListener != null) {
            eventListener.OnRedo();
            eventListener.OnRedo();
        }
    }

    /**
     * Refreshes the keypad from the current entry and flags and reports true.
     */
    @Override
    public boolean selectImage() {
        updateKeypad();
        return true;
    }

    /**
     * Empty override that does not call the RelativeLayout method, so this call leaves the view
     * and its keys as they are.
     */
    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setImageLoadedListener(ImageLoadedListener listener) {
    }

    @Override
    public void setThrowEventListener(ThrowEventListener listener) {
        eventListener = listener;
    }

    /**
     * No-op, because the keypad keeps no throw-completion state.
     */
    @Override
    public void setThrowComplete(boolean throwCompleted) {

    }

    @Override
    public void setRequiredPoints(int requiredPoints) {
        this.requiredPoints = requiredPoints;
    }

    @Override
    public void setPlayerScore(int playerScore) {
        this.playerScore = playerScore;

    }


    /**
     * Takes effect at the next updateKeypad call, which is when the OK label and state change.
     */
    @Override
    public void setGameFinished(boolean gameFinished) {
        this.gameFinished = gameFinished;

    }
}
