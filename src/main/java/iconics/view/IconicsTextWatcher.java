/*
 * Restyles an editable text through Iconics after every edit, using the context given to the
 * constructor. Only afterTextChanged does any work; the two earlier callbacks are left empty.
 */
package iconics.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.mikepenz.iconics.Iconics;

/**
 * Styles the icon placeholders of a TextView's text again after each change, as
 * IconicsViewInflater does once when the view is inflated.
 */
public class IconicsTextWatcher implements TextWatcher {
    /**
     * This is the context passed to Iconics.styleEditable on every change.
     */
    public final Context context;

    public IconicsTextWatcher(IconicsViewInflater inflater, Context context) {
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Replacing a placeholder changes the text again; that second pass finds none left.
        Iconics.styleEditable(context, editable);
    }
}
