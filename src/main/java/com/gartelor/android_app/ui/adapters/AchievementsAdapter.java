/*
 * Shows a list of achievements in which each row holds one sub-row per stage. getView reuses or
 * inflates the row and keeps its AchievementViewHolder in the view tag. It then clears the stage
 * container and rebuilds a stage view for every stage, with its texts, a trophy image picked by
 * difficulty and either an unlocked marker or a count/required progress text. Stages up to and
 * including the first locked one are drawn in highlight colours and later ones in grey. Images are
 * loaded with Glide and darkened for locked stages.
 */
package com.gartelor.android_app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gartelor.android_app.R;
import com.gartelor.android_app.achievements.Achievement;
import com.gartelor.android_app.achievements.AchievementStage;

import java.util.List;

import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;

public class AchievementsAdapter extends ArrayAdapter<Achievement> {
    public static final String TAG = "AchievementsAdapter";
    public AchievementsAdapter(Context context, int resource,
                               int textViewResourceId,
                               List<Achievement> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * Prints whole values without a fraction and other values in Java's default double form; for
     * example 5.0 gives "5" and 2.5 gives "2.5".
     */
    public static String formatNumber(double number) {
        long asLong = (long) number;
        if (number == asLong) return String.format("%d", asLong);
        else return String.format("%s", number);

    }

    /**
     * Holder for the row layout; its only view is the container that receives one inflated view
     * per stage.
     */
    public static class AchievementViewHolder
    {
        @BindView(R.id.stages_container) public LinearLayout root;

        public AchievementViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one stage sub-row; a fresh one is made for each stage view and is not kept once
     * getView returns.
     */
    public static class AchievementStageViewHolder
    {
        @BindView(R.id.image) public ImageView image;
        @BindView(R.id.shortDescription) public TextView shortDescription;
        @BindView(R.id.longDescription) public TextView longDescription;
        @BindView(R.id.progress) public TextView progress;

        public AchievementStageViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View ret = convertView;
        AchievementViewHolder holder;
        // A new row is inflated only when there is no recycled view; the holder is stored as the
        // tag so that recycled rows skip the id lookups.
        if(ret == null)
        {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ret = inflater.inflate(R.layout.listitem_achievement, null);
            holder = new AchievementViewHolder(ret);
            ret.setTag(holder);
        }
        else
        {
            holder = (AchievementViewHolder)ret.getTag();
        }

        try
        {
            Achievement achievement = getItem(position);

            LayoutInflater inflater = (LayoutInflater) parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Recycled rows still hold the stage views of the achievement they showed before, so
            // those views are removed before the stages are added again.
            holder.root.removeAllViews();

            // stays true until the first locked stage has been shown
            boolean firstRow = true;
            for(int a = 0; a < achievement.getStages().size(); a++)
            {
                AchievementStage stage = achievement.getStages().get(a);

                // Inflating with the container as parent but without attaching keeps its layout
                // params; the view is added explicitly just below.
                View stageView = inflater.inflate(R.layout.listitem_achievementstage, holder.root, false);

                AchievementStageViewHolder stageHolder = new AchievementStageViewHolder(stageView);

                holder.root.addView(stageView);

                stageHolder.shortDescription.setText(stage.getDescriptionShort());
                stageHolder.longDescription.setText(stage.getDescriptionLong());
                stageHolder.shortDescription.setTextColor(
                        getContext().getResources().getColor(firstRow ?
                                R.color.PrimaryOrange : R.color.PrimaryGreyBright));

                stageHolder.longDescription.setTextColor(
                        getContext().getResources().getColor(firstRow ?
                                R.color.PrimaryWhite : R.color.PrimaryGreyBright));

                // trophy by difficulty level, bronze for the lowest
                int imgId = R.drawable.trophy_bronze;
                // Ordinal 1 gives silver, 2 gold and 3 gold plus; ordinal 0 and any higher ordinal
                // keep bronze.
                switch (stage.getDifficulty().ordinal())
                {
                    case 1:
                        imgId = R.drawable.trophy_silver;
                        break;
                    case 2:
                        imgId = R.drawable.trophy_gold;
                        break;
                    case 3:
                        imgId = R.drawable.trophy_gold_plus;
                        break;
                }

                if(stage.isUnlocked())
                {
                    stageHolder.progress.setText("unlocked!");
                    stageHolder.progress.setTextColor(getContext().getResources().getColor(R.color.AccentGreen));
                    Glide.with(getContext())
                            .load(imgId)
                            .into(stageHolder.image);
                }
                else
                {
                    // Shows the achievement's overall count against this stage's target; for
                    // example, a count of 3 and a required value of 10 give "3/10".
                    stageHolder.progress.setText(String.format("%s/%s", formatNumber(achievement.getCount()),
                            formatNumber(stage.getRequiredValue())));
                    stageHolder.progress.setTextColor(getContext().getResources().getColor(firstRow ?
                                    R.color.PrimaryWhite : R.color.PrimaryGreyBright));
                    Glide.with(getContext())
                            .load(imgId)
                            .transform(new BrightnessFilterTransformation(-0.5f))
                            .into(stageHolder.image);

                    // Clearing the flag only after this stage means the first locked stage is
                    // still highlighted and only the stages after it turn grey; for example,
                    // unlocked, locked, locked highlights the first two.
                    firstRow = false;
                }
            }

        }
        catch (Exception ex)
        {
            // Any failure while building the stages is only logged, and the row is returned with
            // whatever stages were added up to that point.
            ex.printStackTrace();
        }
        return ret;
    }
}
