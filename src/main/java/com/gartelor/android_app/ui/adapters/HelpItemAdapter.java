package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartelor.android_app.R;

import java.util.List;

/**
 * Lists help entries, showing only each item's title resource.
 */
public class HelpItemAdapter extends ArrayAdapter<HelpItem> {
    public static final String TAG = "HelpItemAdapter";

    public HelpItemAdapter(Context context, int resource, int textViewResourceId, List<HelpItem> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view;
        HelpViewHolder holder;

        // create a new view if the one is not available (e.g. always on first view call)
        if (convertView == null) {
            // create inflater instance
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // create a new view from the helpitem listitem template
            view = inflater.inflate(R.layout.listitem_helpitem, null);

            // The holder is kept in the view's tag so a recycled view skips the view lookup.
            holder = new HelpViewHolder(view);

            view.setTag(holder);
        } else {
            // reuse the recycled view and its viewholder
            view = convertView;
            holder = (HelpViewHolder) convertView.getTag();
        }

        // Any failure while filling the row is printed and swallowed, so the recycled view is
        // returned with its previous text.
        try {
            // get the current helpitem
            HelpItem helpItem = getItem(position);

            // set the shortdescription to the helpitem title
            holder.shortDescription.setText(helpItem.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public static class HelpViewHolder {

        @BindView(R.id.shortDescription)
        public TextView shortDescription;

        public HelpViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
