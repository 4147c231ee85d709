/*
 * Shows profile icons as circular images, where each adapter item is a string key rather than an
 * image. getView recycles rows through IconViewHolder and resolves the key through the static
 * drawables map to a drawable id, which Glide loads with a circle crop. drawables_key lists the
 * selectable keys in display order. drawables also holds an ai entry that drawables_key does not
 * include.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.gartelor.android_app.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class IconAdapter extends ArrayAdapter<String> {

    /**
     * Holds 31 keys: default, followed by img1 to img30. Each of them has an entry in drawables,
     * so a lookup for any of these keys returns a drawable id.
     */
    public static final List<String> drawables_key = Arrays.asList("default", "img1", "img2", "img3", "img4", "img5", "img6", "img7", "img8", "img9", "img10", "img11", "img12", "img13", "img14", "img15", "img16", "img17", "img18", "img19", "img20", "img21", "img22", "img23", "img24", "img25", "img26", "img27", "img28", "img29", "img30");
    /**
     * Filled once by the static block when the class loads; a key absent from this map has no
     * drawable id.
     */
    public static final HashMap<String, Integer> drawables = new HashMap<>();
    static {
        drawables.put("default", R.drawable.profile);
        drawables.put("ai", R.drawable.if_8_940990);
        drawables.put("img1", R.drawable.lsd_avatars_1);
        drawables.put("img2", R.drawable.lsd_avatars_2);
        drawables.put("img3", R.drawable.lsd_avatars_3);
        drawables.put("img4", R.drawable.lsd_avatars_4);
        drawables.put("img5", R.drawable.lsd_avatars_5);
        drawables.put("img6", R.drawable.lsd_avatars_6);
        drawables.put("img7", R.drawable.lsd_avatars_7);
        drawables.put("img8", R.drawable.lsd_avatars_8);
        drawables.put("img9", R.drawable.lsd_avatars_9);
        drawables.put("img10", R.drawable.lsd_avatars_10);
        drawables.put("img11", R.drawable.lsd_avatars_11);
        drawables.put("img12", R.drawable.lsd_avatars_12);
        drawables.put("img13", R.drawable.lsd_avatars_13);
        drawables.put("img14", R.drawable.lsd_avatars_14);
        drawables.put("img15", R.drawable.lsd_avatars_15);
        drawables.put("img16", R.drawable.lsd_avatars_16);
        drawables.put("img17", R.drawable.lsd_avatars_17);
        drawables.put("img18", R.drawable.lsd_avatars_18);
        drawables.put("img19", R.drawable.lsd_avatars_19);
        drawables.put("img20", R.drawable.lsd_avatars_20);
        drawables.put("img21", R.drawable.lsd_avatars_21);
        drawables.put("img22", R.drawable.lsd_avatars_22);
        drawables.put("img23", R.drawable.lsd_avatars_23);
        drawables.put("img24", R.drawable.lsd_avatars_24);
        drawables.put("img25", R.drawable.lsd_avatars_25);
        drawables.put("img26", R.drawable.lsd_avatars_26);
        drawables.put("img27", R.drawable.lsd_avatars_27);
        drawables.put("img28", R.drawable.lsd_avatars_28);
        drawables.put("img29", R.drawable.lsd_avatars_29);
        drawables.put("img30", R.drawable.lsd_avatars_30);

    }
    public static final String TAG = "IconAdapter";

    public IconAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * Spinners call this for their open list; delegating to getView gives those entries the same
     * circular icon rows as the closed view.
     */
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view;
        IconViewHolder holder;

        // create a new view if the one is not available (e.g. always on first view call)
        if (convertView == null) {
            // create inflater instance
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // create a new view from the icon listitem template
            view = inflater.inflate(R.layout.listitem_icon, null);

            // A new row gets its holder bound once and stored in the view tag, so later reuse can
            // fetch it instead of searching the row's views again.
            holder = new IconViewHolder(view);

            view.setTag(holder);
        } else {
            // reuse the recycled view and its viewholder
            view = convertView;
            holder = (IconViewHolder) convertView.getTag();
        }

            // get the key of the current icon
            String icon = getItem(position);

            // Each call starts a new Glide load into the holder's ImageView. Glide cancels any
            // earlier request on that view, so a recycled row does not end up showing the icon
            // from its previous position.
            Glide.with(getContext())
                    .load(drawables.get(icon))
                    .transform(new CircleCrop())
                    .into(holder.icon);

        return view;
    }

    /**
     * Caches the profileIcon ImageView of a row; ButterKnife.bind fills it.
     */
    public static class IconViewHolder {

        @BindView(R.id.profileIcon)
        public ImageView icon;

        public IconViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
