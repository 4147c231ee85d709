/*
 * Base for screens that share statistics as an image. The share menu item asks for storage
 * permission; once it is granted, the sole player is used directly or a dialog picks one. Then
 * shareStats gets view configuration from the subclass, renders it into a bitmap, stores it
 * through DataExporter and hands the Uri to a share chooser. Subclasses provide the players, the
 * views and the labels used for logging.
 */
package com.gartelor.android_app.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.DataExporter;
import com.gartelor.android_app.ui.adapters.GamePlayerAdapter;

import java.util.List;

import javax.inject.Inject;

public abstract class ShareStatsActivity extends BaseActivity
{
	public static final int REQUEST_STATISTICS_SDCARD_WRITE = 2;

	@Inject public DataExporter dataExporter;

	public ShareStatsActivity(int contentLayoutId, int navigationMenuItemId)
	{
		super(contentLayoutId, navigationMenuItemId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((App)getApplication()).getComponent().inject(this);
		// Binding runs after injection, once the content view from BaseActivity's onCreate exists.
		ButterKnife.bind(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.share_statistics:
			{
				// Sharing only starts from onRequestPermissionsResult once the permission is
				// granted.
				dataExporter.requestPermission(this, REQUEST_STATISTICS_SDCARD_WRITE);
				return true;
			}
			default:
			{
				return super.onOptionsItemSelected(item);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults)
	{
		String.format("onRequestPermissionsResult: %d, %s, %s",
				requestCode,
				permissions,
				grantResults);

		switch (requestCode)
		{
			case REQUEST_STATISTICS_SDCARD_WRITE:
			{
				// Denial or an empty result ends silently; other request codes go to the
				// superclass.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					// Exactly one player is shared directly; any other count, including zero,
					// shows a chooser built from the same list.
					if (getPlayers().size() == 1)
					{
						shareStats(getPlayers().get(0));
					}
					else
					{
						final GamePlayerAdapter playerAdapter =
								new GamePlayerAdapter(this, R.layout.listitem_gameplayer, R.id.playerName, getPlayers());

						AlertDialog.Builder builder =
								new AlertDialog.Builder(this).setTitle(R.string.popup_shareStatsSelectPlayer)
										.setNegativeButton(android.R.string.cancel, null)
										.setAdapter(playerAdapter,
												new DialogInterface.OnClickListener()
												{
													@Override
													public void onClick(DialogInterface dialog, int which)
													{
														GamePlayer gamePlayer = playerAdapter.getItem(which);
														shareStats(gamePlayer);
													}
												});

						builder.show();
					}
				}
				break;
			}
			default:
			{
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
			}
		}
	}

	/**
	 * Renders a black bitmap with a centred title, then the left view beside a column of right
	 * views spaced 30dp apart. The width is 8 + left width + 20 + 300 + 8 dp, so a 200px-wide left
	 * view at density 1 gives 536px. The height is 2×8 + max(left height, right column height) +
	 * title height + 8.
	 */
	public Bitmap getStatsImage(Configuration config)
	{
		float density = getResources().getDisplayMetrics().density;
		int rightWidth = (int) (300 * density);
		// UNSPECIFIED in both directions lets the left view take its natural size.
		config.viewLeft.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		float spaceBetween = 8 * density;
		float spaceBetweenRight = 30 * density;
		float spaceBetweenColumns = 20 * density;

		float rightHeight = 0;
		for (View view : config.viewsRight)
		{
			view.measure(View.MeasureSpec.makeMeasureSpec(rightWidth, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.UNSPECIFIED);

			// The gap goes only between views; right views 100px and 150px tall give 100 + 30 +
			// 150 = 280px.
			if (rightHeight != 0)
				rightHeight += spaceBetweenRight;
			rightHeight += view.getMeasuredHeight();
		}

		final TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(50 * density);
		textPaint.setColor(Color.WHITE);

		float bitmapWidth = spaceBetween + config.viewLeft.getMeasuredWidth() + spaceBetweenColumns
				+ rightWidth + spaceBetween;
		StaticLayout layout = new StaticLayout("Live Statistics Darts", textPaint, (int) bitmapWidth,
				Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
		float bitmapHeight = 2 * spaceBetween
				+ (Math.max(config.viewLeft.getMeasuredHeight(), rightHeight) + layout.getHeight())
				+ spaceBetween;

		Bitmap b = Bitmap.createBitmap((int) bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);

		Paint backgroundPaint = new Paint();
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(Color.BLACK);

		c.drawRect(0, 0, bitmapWidth, bitmapHeight, backgroundPaint);

		// The title starts 8dp down; the next translate moves the columns 8dp in and another 8dp
		// plus the title height down.
		c.translate(0, spaceBetween);

		layout.draw(c);

		c.translate(spaceBetween, spaceBetween + layout.getHeight());

		// The save/restore pair brackets the column translations, so the column offsets never
		// outlast the drawing.
		c.save();

		config.viewLeft.layout(0, 0, config.viewLeft.getMeasuredWidth(), config.viewLeft.getMeasuredHeight());
		config.viewLeft.draw(c);
		// Each view was laid out at 0,0 just for this drawing, so a new layout pass is requested
		// afterwards.
		config.viewLeft.requestLayout();

		c.translate(config.viewLeft.getMeasuredWidth() + spaceBetweenColumns, 0);

		for (View view : config.viewsRight)
		{
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
			c.translate(0, view.getMeasuredHeight() + spaceBetweenRight);
			view.requestLayout();
		}

		c.restore();

		return b;
	}

	/**
	 * Subclass hooks: the players offered for sharing, the views to render for one player, and the
	 * game type and flags used in the logged event names.
	 */
	public abstract List<GamePlayer> getPlayers();

	public abstract Configuration getStatsImageConfiguration(GamePlayer gamePlayer);

	public abstract String getGameType();

	public abstract boolean isIngame();

	public abstract boolean isSingleGame();

	public final void shareStats(GamePlayer gamePlayer)
	{
		// For game type G on an in-game single-game screen, the event is "share_stats_ingame_G"
		// with the label "Share Ingame stats (G)" and content type "game_stats".
		logShare("share_stats" + (isIngame() ? "_ingame" : "") + "_" + getGameType(),
				"Share " + (isIngame() ? "In" : "") + (isSingleGame() ? "game " : "") + "stats (" + getGameType() + ")",
				(isSingleGame() ? "game_stats" : "stats"));

		Configuration config = getStatsImageConfiguration(gamePlayer);

		Uri bmpUri = DataExporter.store(this, getStatsImage(config), "TempStats.png");
		// A null Uri means the image could not be stored: the user sees a dialog, the storage path
		// and state are reported to Crashlytics, and nothing is shared.
		if (bmpUri == null)
		{
			AlertDialog.Builder builder =
					new AlertDialog.Builder(this).setTitle(R.string.dialog_create_file_failed_title)
							.setMessage(R.string.dialog_create_file_failed_message);

			builder.show();

			Crashlytics.logException(new Throwable("Create temp file failed! " + Environment.getExternalStorageDirectory().getAbsolutePath() + " " + Environment.getExternalStorageState()));

			return;
		}

		shareImage(bmpUri);
	}

	public void shareImage(Uri bmpUri)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_statistics_text));
		intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		// The read grant lets the receiving app open the stored image's Uri.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		startActivity(Intent.createChooser(intent, getString(R.string.share_statistics_share)));
	}

	/**
	 * Holds the views for one player's image: viewLeft fills the left column and viewsRight are
	 * stacked top to bottom on the right.
	 */
	public static class Configuration
	{
		public View viewLeft;
		public List<View> viewsRight;

		public Configuration(View viewLeft,
		                     List<View> viewsRight)
		{
			this.viewLeft = viewLeft;
			this.viewsRight = viewsRight;
		}
	}
}
