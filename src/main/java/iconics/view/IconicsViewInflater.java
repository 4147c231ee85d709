/*
 * Applies icon handling to a freshly inflated view, then tags it so later calls leave it alone.
 * For action menu items and image views, it builds an icon drawable from the XML attributes, sets
 * it, and starts its in-animation if it is animated. For text views, it runs the Iconics builder
 * over the text. Plain text views also get an IconicsTextWatcher built with this inflater and the
 * context.
 */
package iconics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.animation.IconicsAnimatedDrawable;
import com.mikepenz.iconics.context.IconicsAttrsApplier;
import com.mikepenz.iconics.core.R;

public class IconicsViewInflater {
    public View applyIconics(View view, Context context, AttributeSet attributeSet) {
        // The identity check matches the Boolean.TRUE object stored below. A null view is returned
        // unchanged.
        if (view != null && view.getTag(R.id.iconics_tag_id) != Boolean.TRUE) {
            if (attributeSet != null) {
                if (view instanceof ActionMenuItemView) {
                    IconicsDrawable iconicsDrawable = IconicsAttrsApplier.getIconicsDrawable(context, attributeSet);
                    if (iconicsDrawable != null) {
                        ((ActionMenuItemView) view).setIcon(iconicsDrawable);
                        if (iconicsDrawable instanceof IconicsAnimatedDrawable) {
                            ((IconicsAnimatedDrawable) iconicsDrawable).animateIn(view);
                        }
                    }
                } else if (view instanceof EditText) {
                    new Iconics.IconicsBuilder().ctx(context).on((TextView) view).build();
                } else if (view instanceof TextView) {
                    new Iconics.IconicsBuilder().ctx(context).on((TextView) view).build();
                    ((TextView) view).addTextChangedListener(new IconicsTextWatcher(this, context));
                } else if (view instanceof ImageView) {
                    IconicsDrawable iconicsDrawable = IconicsAttrsApplier.getIconicsDrawable(context, attributeSet);
                    if (iconicsDrawable != null) {
                        ((ImageView) view).setImageDrawable(iconicsDrawable);
                        if (iconicsDrawable instanceof IconicsAnimatedDrawable) {
                            ((IconicsAnimatedDrawable) iconicsDrawable).animateIn(view);
                        }
                    }
                }
            }
            // The tag is set even when the attributes are null or no branch matched, so later
            // calls return the view untouched.
            view.setTag(R.id.iconics_tag_id, Boolean.TRUE);
        }
        return view;
    }
}
