/*
 * Walks the user through six feature pages, each made of a title string and a text string, with
 * one button that advances and closes the screen on the last page. showIfNeeded starts the screen
 * at most once, guarded by a preference flag. page is the only state: showPage sets it together
 * with all three views, and it survives recreation through the saved instance state.
 */
package com.gartelor.android_app.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;

import javax.inject.Inject;

/**
 * Feature overview: one page per feature of the app, the last page's button closes it
 */
public class IntroActivity extends AppCompatActivity {
    public static final String TAG = "IntroActivity";

    /**
     * Title and text of each page, in display order
     */
    public static final int[][] pages = new int[][]{
            {R.string.intro_title_games, R.string.intro_text_games},
            {R.string.intro_title_input, R.string.intro_text_input},
            {R.string.intro_title_statistics, R.string.intro_text_statistics},
            {R.string.intro_title_achievements, R.string.intro_text_achievements},
            {R.string.intro_title_voice, R.string.intro_text_voice},
            {R.string.intro_title_cast, R.string.intro_text_cast}
    };

    @Inject public AppState appState;

    public TextView introTitle;
    public TextView introText;
    public Button btnIntroNext;
    /**
     * Index into pages of the page on screen, from 0 to pages.length - 1.
     */
    public int page;

    /**
     * Shows the overview once, until Help's reset clears main_page_intro_done
     */
    public static void showIfNeeded(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (preferences.getBoolean("main_page_intro_done", false)) {
            return;
        }
        // The flag is set before the screen starts, so it is not shown again even if the user
        // leaves before the last page.
        preferences.edit().putBoolean("main_page_intro_done", true).apply();
        activity.startActivity(new Intent(activity, IntroActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
        // The views are looked up only after setContentView, which they depend on.
        setContentView(R.layout.activity_intro);

        introTitle = findViewById(R.id.introTitle);
        introText = findViewById(R.id.introText);
        btnIntroNext = findViewById(R.id.btnIntroNext);
        btnIntroNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNext();
            }
        });

        // A fresh start shows page 0, and a recreation resumes the saved page.
        showPage(savedInstanceState == null ? 0 : savedInstanceState.getInt("page"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", page);
    }

    /**
     * Shows the next page, or closes the overview after the last one
     */
    public void onNext() {
        // Example with six pages: from page 4 this shows page 5, and from page 5 it finishes.
        if (page + 1 < pages.length) {
            showPage(page + 1);
        } else {
            finish();
        }
    }

    public void showPage(int index) {
        page = index;
        introTitle.setText(pages[index][0]);
        introText.setText(pages[index][1]);
        // The button shows intro_next except on the last page, index 5 of six, where it shows
        // intro_done.
        btnIntroNext.setText(index + 1 < pages.length ? R.string.intro_next : R.string.intro_done);
    }
}
