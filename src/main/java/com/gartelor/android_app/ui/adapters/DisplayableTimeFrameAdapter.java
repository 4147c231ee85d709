/*
 * Spinner adapter that shows DisplayableTimeFrame items by their title. The closed spinner uses
 * the platform simple_spinner_item layout and the open list uses simple_spinner_dropdown_item. In
 * both, a ViewHolder is kept in the view tag so recycled views reuse the TextView already found,
 * and the text is set from the item's title field.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class DisplayableTimeFrameAdapter extends ArrayAdapter<DisplayableTimeFrame> {


    public DisplayableTimeFrameAdapter(Context context,
                                       int resource,
                                       int textViewResourceId,
                                       List<DisplayableTimeFrame> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * Shared by both layouts, each of which contains the text1 view it binds.
     */
    public static class ViewHolder
    {
        @BindView(android.R.id.text1)
        public TextView title;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View ret = convertView;
        // A view is inflated only when none is recycled; inflating against the parent without
        // attaching gives it the parent's layout params.
        if(ret == null) {
            LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ret = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            holder = new ViewHolder(ret);
            ret.setTag(holder);
        }
        else {
            holder = (ViewHolder)ret.getTag();
        }

        DisplayableTimeFrame item = getItem(position);

        // The title field is shown rather than the item's toString, which ArrayAdapter's default
        // views would use.
        holder.title.setText(item.title);

        return ret;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        View ret = convertView;
        if(ret == null)
        {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ret = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            holder = new ViewHolder(ret);
            ret.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)ret.getTag();
        }

        DisplayableTimeFrame item = getItem(position);

        holder.title.setText(item.title);

        return ret;
    }

}
