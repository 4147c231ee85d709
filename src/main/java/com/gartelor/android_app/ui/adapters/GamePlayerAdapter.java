/*
 * Fills list rows for game players in a plain ArrayAdapter list, each row showing the player's
 * name and a circular icon. Rows are recycled through convertView, with the ViewHolder stored as
 * the row's tag so its views are found once per row view. AI players get a label with two numbers
 * derived from their spreads and the "ai" icon; others get their own icon or "default".
 */
package com.gartelor.android_app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.List;
import java.util.Locale;

public class GamePlayerAdapter extends ArrayAdapter<GamePlayer> {
    public final Context context;
    public static final String TAG = "GamePlayerAdapter";

    public GamePlayerAdapter(Context context, int resource, int textViewResourceId, List<GamePlayer> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder holder;

        if (convertView == null) {
            // Get a new instance of the row layout view
            LayoutInflater inflater = (LayoutInflater) parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with no parent, so the row root's layout params are not taken from the
            // list.
            rowView = inflater.inflate(R.layout.listitem_gameplayer, null);

            // Hold the view objects in an object, that way the don't need to be "re-  found"
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        }
        else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        // Any exception while binding, such as a null player, is only printed; the row is still
        // returned, showing whatever a recycled view held before.
        try {
            GamePlayer player = getItem(position);

            String name = player.getName();

            String key;
            double x  = player.getStdDevTriple() * 100;  // x is stddev
            double x_ = player.getStdDevDouble() * 100;  // x_ is stddev

            // Numbers are formatted with the configuration locale, so a comma-decimal locale shows
            // 5,00 rather than 5.00.
            Locale locale = context.getResources().getConfiguration().locale;

            if (player.isAI()) {
                // Same mapping as the draggable list: a double spread of 0.3 gives x_ = 30 and (36
                // − 30) × 0.25 + 1 = 2.50.
                holder.name.setText(String.format(locale,"%s (AI %.2f/%.2f)", name,
                        (36 - x) * 0.25 + 1, (36 - x_) * 0.25 + 1));
                key = "ai";
            } else {
                if (player.getIconName() == null) {
                    key = "default";
                } else {
                    key = player.getIconName();
                }
                holder.name.setText(String.format(locale,"%s", name));
            }

            // The drawable is looked up by icon key in IconAdapter.drawables and cropped to a
            // circle by Glide.
            Glide.with(getContext())
                    .load(IconAdapter.drawables.get(key))
                    .transform(new CircleCrop())
                    .into(holder.profileIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }

    public class ViewHolder {
        @BindView(R.id.profileIcon)
        public ImageView profileIcon;

        @BindView(R.id.playerName)
        public TextView  name;

        public ViewHolder(final View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
