/*
 * Shows a game's players in a drag-to-reorder list, each row with a circular icon and a name, and
 * AI players labelled with two numbers derived from their spreads. Binding keeps the player as the
 * row's tag, and a click reads it back to tell the listener either that the add-player row (empty
 * id) was hit or where the player now sits. Null list entries are logged to Crashlytics with every
 * item id instead of throwing.
 */
package com.gartelor.android_app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.crashlytics.android.Crashlytics;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.woxthebox.draglistview.DragItemAdapter;

import ui.format.FormatHelper;

import java.util.ArrayList;

public class DraggableGamePlayerAdapter extends DragItemAdapter<GamePlayer, DraggableGamePlayerAdapter.ViewHolder> {

    public OnPlayerClickListener listener;

    public DraggableGamePlayerAdapter(final ArrayList<GamePlayer> list) {
        super();
        // Row identity then comes from getUniqueItemId instead of from position.
        setHasStableIds(true);
        setItemList(list);
    }

    @Override
    public long getUniqueItemId(int position) {
        if (mItemList.get(position) == null) {
            StringBuilder sb = FormatHelper.newBuilderStringIntString("Position: ", position, "Size: ");
            sb.append(mItemList.size());
            sb.append("Items: ");
            for (GamePlayer i : mItemList) {
                sb.append(i == null ? "null" : i.getId()).append(" ");
            }
            RuntimeException re = new RuntimeException(sb.toString());
            Crashlytics.logException(re);
            return 0;
        } else
            return mItemList.get(position).getId().hashCode();
    }

    public void setListener(OnPlayerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View rowView;
        rowView = inflater.inflate(R.layout.listitem_draggable_gameplayer, parent, false);

        return new ViewHolder(rowView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        super.onBindViewHolder(holder, position);
        final GamePlayer gamePlayer = mItemList.get(position);
        if (gamePlayer == null) {
            StringBuilder sb = FormatHelper.newBuilderStringIntString("Position: ", position, "Size: ");
            sb.append(mItemList.size());
            sb.append("Items: ");
            for (GamePlayer i : mItemList) {
                sb.append(i == null ? "null" : i.getId()).append(" ");
            }
            RuntimeException re = new RuntimeException(sb.toString());
            Crashlytics.logException(re);
            return;
        }

        String key;

        if (gamePlayer.isAI()) {
            // Spreads are scaled by 100 and mapped linearly: a triple spread of 0.2 gives x = 20
            // and (36 − 20) × 0.25 + 1 = 5.00, so a smaller spread shows a larger number;
            // String.format here uses the default locale.
            double x = gamePlayer.getStdDevTriple() * 100;
            double x_ = gamePlayer.getStdDevDouble() * 100;
            holder.playerName.setText(String.format("%s (AI %.2f/%.2f)", gamePlayer.getName(),
                    (36 - x) * 0.25 + 1, (36 - x_) * 0.25 + 1));
            key = "ai";
        } else {
            key = gamePlayer.getIconName() == null ? "default" : gamePlayer.getIconName();
            holder.playerName.setText(gamePlayer.getName());
        }

        // onItemClicked reads this tag to learn which player the row shows.
        holder.itemView.setTag(gamePlayer);

        if (gamePlayer.getId().length() == 0) {
            holder.profileIcon.setVisibility(View.GONE);
        } else {

            // The icon is looked up by key in IconAdapter.drawables; visibility is set back
            // because a recycled holder may have been hidden for an empty-id row.
            Glide.with(holder.itemView.getContext())
                    .load(IconAdapter.drawables.get(key))
                    .transform(new CircleCrop())
                    .into(holder.profileIcon);

            holder.profileIcon.setVisibility(View.VISIBLE);
        }
    }

    public interface OnPlayerClickListener {

        void onAddPlayerClicked();

        void onPlayerClicked(int index);
    }

    public class ViewHolder extends DragItemAdapter.ViewHolder {
        @BindView(R.id.profileIcon)
        public ImageView profileIcon;

        @BindView(R.id.playerName)
        public TextView playerName;

        public ViewHolder(final View itemView) {
            // The background view id and true go to the drag-list holder as drag handle and
            // long-press setting; ButterKnife then fills the two view fields through
            // DraggableGamePlayerAdapter$ViewHolder_ViewBinding.
            super(itemView, R.id.background, true);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClicked(View view) {
            if (listener == null) return;
            if (((GamePlayer) itemView.getTag()).getId().length() == 0) {
                listener.onAddPlayerClicked();
            } else {
                // The position is looked up in the current list rather than kept from binding, so
                // it reflects any drag since then.
                final int index = getPositionForItem((GamePlayer) itemView.getTag());
                if (index == -1) return; /* This can be happen... Exception don't need :) */
                listener.onPlayerClicked(index);
            }
        }
    }
}
