/*
 * Settings screen that starts four data operations (CSV export, database compaction, binary backup
 * and restore from backup) and switches analytics collection on or off. Preference clicks in the
 * nested fragment call the activity's methods, and each method first checks that no compaction,
 * backup or restore task is running. Export, backup and restore then ask for storage permission,
 * and the result callback dispatches on the request code. Backup and restore run as AsyncTasks
 * that write and read one stream: header ints, the preferences map and every document's property
 * map. They report progress through notifications posted via the shared handler, and each task
 * field is set when its task starts and cleared in that task's onPostExecute.
 */
package com.gartelor.android_app.ui.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.UnsavedRevision;
import com.google.common.io.PatternFilenameFilter;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.ui.DataExporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity
{
	/**
	 * Log tag used when a backup fails.
	 */
	public static final String TAG = "SettingsActivity";

	/**
	 * Request codes passed to dataExporter.requestPermission and matched again in
	 * onRequestPermissionsResult, so the three values must stay distinct.
	 */
	public static final int REQUEST_CSV_SDCARD_WRITE = 1;
	public static final int REQUEST_BACKUP_SDCARD_WRITE = 2;
	public static final int REQUEST_IMPORT_SDCARD_READ = 3;

	/**
	 * Injected in onCreate through the application component, so these fields are null before that
	 * call.
	 */
	@Inject public DataExporter dataExporter;
	@Inject public StorageController storageController;
	@Inject public StatisticsAccessor statisticsAccessor;

	/**
	 * Each field is non-null only while its task runs. The guards in compactDatabase, exportData,
	 * backupData and importData test all three, so only one of these operations starts at a time.
	 */
	public ImportBackupTask importTask;
	public ExportBackupTask exportTask;
	public CompactDatabaseTask compactTask;
	/**
	 * Created together with the activity on the main thread, so runnables posted from background
	 * tasks run on the UI thread, where the toasts, dialogs and notifications are shown.
	 */
	public Handler handler = new Handler();

	/** The classes in a backup: the preferences map and the documents' JSON maps, lists and values. */
	public static final Set<String> BACKUP_CLASSES = new HashSet<String>(Arrays.asList(
			"java.util.HashMap", "java.util.LinkedHashMap", "java.util.Collections$UnmodifiableMap",
			"java.util.ArrayList", "java.util.HashSet", "java.lang.Boolean", "java.lang.Number",
			"java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double"));

	/**
	 * Inflates the preference screen from R.xml.preferences and forwards each action preference's
	 * click to the hosting activity, which must be a SettingsActivity for the casts to hold.
	 */
	public static class SettingsFragment extends PreferenceFragment
	{
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
		{
			setPreferencesFromResource(R.xml.preferences, rootKey);

			findPreference("csvExport").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick(Preference preference)
				{
					((SettingsActivity) getActivity()).exportData();
					// Returning true marks the click as handled; the same holds for the listeners
					// below.
					return true;
				}
			});

			findPreference("compactDatabase").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick(Preference preference)
				{
					((SettingsActivity) getActivity()).compactDatabase();
					return true;
				}
			});

			findPreference("backupData").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick(Preference preference)
				{
					((SettingsActivity) getActivity()).backupData();
					return true;
				}
			});

			findPreference("importData").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick(Preference preference)
				{
					((SettingsActivity) getActivity()).importData();
					return true;
				}
			});

			findPreference("firebaseAnalytics").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick(Preference preference)
				{
					// The cast holds only if the "firebaseAnalytics" preference is a checkbox; its
					// current checked state becomes the collection setting.
					CheckBoxPreference checkboxPreference = (CheckBoxPreference) preference;
					((SettingsActivity) getActivity()).setFirebaseAnalyticsState(checkboxPreference.isChecked());
					return true;
				}
			});
		}
	}

	public SettingsActivity()
	{
		super(R.layout.content_settings, 16);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((App)getApplication()).getComponent().inject(this);
	}

	public void compactDatabase()
	{
		// Compaction needs no permission and starts at once; a click while any task runs is
		// ignored without feedback.
		if (compactTask == null && exportTask == null && importTask == null)
		{
			logCustom("settings_db_compact", "Compact DB (Settings)");

			Toast.makeText(this, R.string.compaction_started, Toast.LENGTH_SHORT).show();

			compactTask = new CompactDatabaseTask();
			compactTask.execute(new Void[]{null});
		}
	}

	public void exportData()
	{
		if (compactTask == null && exportTask == null && importTask == null)
		{
			logCustom("settings_db_export", "Export data (Settings)");
			// The CSV export itself runs in onRequestPermissionsResult. It sets no task field, so
			// it does not block the other operations.
			dataExporter.requestPermission(this, REQUEST_CSV_SDCARD_WRITE);
		}
	}

	public void backupData()
	{
		if (compactTask == null && exportTask == null && importTask == null)
		{
			logCustom("settings_db_backup", "Backup data (Settings)");
			// The backup task is created only after write permission is granted.
			dataExporter.requestPermission(this, REQUEST_BACKUP_SDCARD_WRITE);
		}
	}

	public void importData()
	{
		if (compactTask == null && exportTask == null && importTask == null)
		{
			logCustom("settings_db_restore", "Restore from backup (Settings)");

			// Restore replaces the current data, so the user confirms before read permission is
			// requested; cancelling only dismisses the dialog.
			AlertDialog.Builder builder =
					new AlertDialog.Builder(this).setMessage(R.string.confirm_import_message)
							.setPositiveButton(R.string.confirm_import,
									new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int id)
										{
											dataExporter.requestPermission(SettingsActivity.this,
													REQUEST_IMPORT_SDCARD_READ);
										}
									})
							.setNegativeButton(android.R.string.cancel,
									new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int id)
										{
											dialog.dismiss();
										}
									});

			builder.show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults)
	{
		String.format("onRequestPermissionsResult: %d, %s, %s",
				requestCode, permissions, grantResults);

		// Only the first grant result is checked, and a denial or an empty result does nothing.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			switch (requestCode)
			{
				case REQUEST_CSV_SDCARD_WRITE:
				{
					dataExporter.exportData(this);
					break;
				}
				case REQUEST_BACKUP_SDCARD_WRITE:
				{
					Toast.makeText(this, R.string.backup_started, Toast.LENGTH_SHORT).show();

					exportTask = new ExportBackupTask();
					exportTask.execute(new Void[]{null});
					break;
				}
				case REQUEST_IMPORT_SDCARD_READ:
				{
					// Select a backup file
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
							android.R.layout.select_dialog_singlechoice);

					// This is the same folder that ExportBackupTask writes into; null means the
					// folder could not be created.
					File appDir = DataExporter.createAppDir();
					if (appDir == null)
					{
						Toast.makeText(this, "Could not write to file system!", Toast.LENGTH_SHORT)
								.show();
						break;
					}

					// Guava's filter must match the whole name, so only names of the form
					// backup-<timestamp>.bin with no dot inside the timestamp are listed.
					final String[] backupFiles =
							appDir.list(new PatternFilenameFilter("^backup-[^\\.]+\\.bin"));

					if (backupFiles.length == 0)
					{
						Toast.makeText(this, R.string.error_no_backup_file_found,
								Toast.LENGTH_SHORT).show();
						break;
					}
					else if (backupFiles.length == 1)
					{
						// With exactly one backup, the restore starts without showing a picker.
						Toast.makeText(this, R.string.import_started, Toast.LENGTH_SHORT).show();

						importTask = new ImportBackupTask();
						importTask.execute(backupFiles[0]);
						break;
					}

					// Entries are added in the same order as backupFiles, so the index "which"
					// from the picker selects backupFiles[which].
					for (String backupFile : backupFiles)
					{
						SimpleDateFormat dateFormat =
								new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss'Z'");
						try
						{
							// substring(7, length - 4) drops the 7-character "backup-" prefix and
							// the 4-character ".bin" suffix, leaving the timestamp. That timestamp
							// is parsed with the pattern the export uses and shown relative to
							// now, to the second, when under a week old; otherwise it is shown as
							// an absolute date-time.
							adapter.add(DateUtils.getRelativeDateTimeString(this,
									dateFormat.parse(backupFile.substring(7, backupFile.length() - 4)).getTime(),
									DateUtils.SECOND_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0)
									.toString());
						}
						catch (ParseException e)
						{
							// A timestamp that does not parse is shown as its raw text.
							adapter.add(backupFile.substring(7, backupFile.length() - 4));
						}
					}

					AlertDialog.Builder builder = new AlertDialog.Builder(this)
							.setTitle(R.string.select_backup_file)
							.setNegativeButton(android.R.string.cancel,
									new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which)
										{
											dialog.dismiss();
										}
									}).setAdapter(adapter,
									new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which)
										{
											dialog.dismiss();

											Toast.makeText(SettingsActivity.this,
													R.string.import_started,
													Toast.LENGTH_SHORT).show();

											importTask = new ImportBackupTask();
											importTask.execute(backupFiles[which]);
										}
									});

					builder.show();

					break;
				}
			}
		}
	}


	public void setFirebaseAnalyticsState(boolean state)
	{
		String.format("Setting firebase state to %s", state);
		// The disable event is logged before collection is switched off, and the enable event
		// after it is switched on, so each event is sent while collection is active.
		if (!state)
		{
			logCustom("firebase_analytics_disable", "Disable Firebase Analytics");
		}
		mFirebaseAnalytics.setAnalyticsCollectionEnabled(state);
		if (state)
		{
			logCustom("firebase_analytics_enable", "Enable Firebase Analytics");
		}
	}

	/**
	 * Writes a backup file on a background thread and reports progress, completion or failure
	 * through the handler.
	 */
	public class ExportBackupTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		public Void doInBackground(Void... voids)
		{
			try
			{
				// If this query throws NotInDatabaseException, control goes straight to the error
				// dialog and no file is created.
				QueryEnumerator result = statisticsAccessor.getAllDocs();

				File appDir = DataExporter.createAppDir();
				if (appDir == null)
				{
					handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							Toast.makeText(SettingsActivity.this, "Could not write to file system!", Toast.LENGTH_SHORT).show();
						}
					});
					return null;
				}

				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss'Z'");
				// The name is "backup-", then a timestamp with hyphens instead of colons and no
				// dots, then ".bin", which keeps it matching the restore's file filter.
				File backupFile = new File(appDir, File.separator + "backup-" + dateFormat.format(new Date()) + ".bin");

				FileOutputStream fout = new FileOutputStream(backupFile);
				ObjectOutputStream oos = new ObjectOutputStream(fout);

				// Store the metadata
				oos.writeInt(1);
				oos.writeInt(appState.getNumTokens());

				// Store the preferences
				Map<String, ?> allPrefs = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).getAll();
				// The map holds what SharedPreferences stores: Boolean, String, Integer, Long,
				// Float or a string set.
				oos.writeObject(allPrefs);

				// Store the documents
				oos.writeInt(result.getCount());

				int progressControl = 0;
				Date previousTime = null;
				for (QueryRow row : result)
				{
					Document doc = row.getDocument();
					oos.writeObject(doc.getProperties());

					progressControl++;

					Date now = new Date();
					// The first document always posts an update because previousTime starts null;
					// after that, at most one update is posted per 2000 ms. For example, 10000
					// documents written in 5 seconds post about three updates instead of 10000.
					if (previousTime == null || now.getTime() - previousTime.getTime() > 2000) {
						// update progress only every two seconds, so it's not too slow
						final int finalProgress = progressControl;
						final int maxProgress = result.getCount();
						handler.post(new Runnable() {
							@Override
							public void run() {
								NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(SettingsActivity.this, App.CHANNEL_EXPORT)
										.setSmallIcon(R.drawable.ic_notification)
										.setContentTitle("Backup in Progress ...")
										.setContentText("Progress: " + finalProgress + "/" + maxProgress)
										.setOnlyAlertOnce(true)
										.setProgress(maxProgress, finalProgress, false);
								NotificationManager mNotificationManager =
										(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								// ID 10 is shared by all progress updates, including the
								// restore's, so each update replaces the last; setOnlyAlertOnce
								// keeps later updates silent.
								mNotificationManager.notify(10, mBuilder.build());
							}
						});
						previousTime = now;
					}
				}

				oos.close();
				fout.close();

				handler.post(new Runnable() {
					@Override
					public void run() {
						NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(SettingsActivity.this, App.CHANNEL_EXPORT)
								.setSmallIcon(R.drawable.ic_notification)
								.setContentTitle("Backup Finished")
								.setContentText("Backup was stored in " + backupFile.toString())
								.setAutoCancel(true);
						NotificationManager mNotificationManager =
								(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						// The finished notification uses a separate ID, 11, and disappears when
						// tapped.
						mNotificationManager.notify(11, mBuilder.build());
					}
				});
			}
			catch (NotInDatabaseException | IOException e)
			{
				// Any read or write failure ends in a dialog that shows only a title.
				Log.e(TAG, "Backup Error!", e);

				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this)
								.setTitle(R.string.backup_error_title);

						builder.setPositiveButton(android.R.string.ok, null).show();
					}
				});
			}

			return null;
		}

		@Override
		public void onPostExecute(Void aVoid)
		{
			// Runs on the UI thread after doInBackground returns, whether it succeeded or failed,
			// and frees the guard for the next operation.
			exportTask = null;
		}
	}

	/**
	 * Restores the backup named by fileNames[0]. It reads all documents into a temporary database,
	 * then replaces the preferences, then switches the storage controller to that database.
	 */
	public class ImportBackupTask extends AsyncTask<String, Void, Void>
	{
		@Override
		public Void doInBackground(String... fileNames)
		{
			try
			{
				File appDir = DataExporter.createAppDir();
				if (appDir == null)
				{
					handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							Toast.makeText(SettingsActivity.this, "Could not write to file system!", Toast.LENGTH_SHORT).show();
						}
					});
					return null;
				}

				FileInputStream fin = new FileInputStream(new File(appDir + File.separator
						+ fileNames[0]));
				ObjectInputStream ois = new ObjectInputStream(fin)
				{
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
					{
						// A file in the shared folder may come from another app: only the classes that
						// a backup holds are read.
						if (!BACKUP_CLASSES.contains(desc.getName()))
							throw new InvalidClassException(desc.getName(), "not a backup class");
						return super.resolveClass(desc);
					}
				};

				// Backups without header ints store 2 under "num_tokens".
				int version = 2;
				Map<String, Object> preferences;
				try
				{
					// Older backups start directly with the preferences map.
					preferences = (Map<String, Object>) ois.readObject();
				}
				catch (OptionalDataException ex)
				{
					ois.readInt(); // backup format version
					version = ois.readInt();

					preferences = (Map<String, Object>) ois.readObject();
				}

				Date previousTime = null;

				int numDocs = ois.readInt();
				// Documents go into a separate database, so the current database is untouched
				// until every document has been read.
				Database importDB = statisticsAccessor.openTmpDB();
				for (int i = 0; i < numDocs; i++)
				{
					Map<String, Object> properties =
							(Map<String, Object>) ois.readObject();

					// The "_id" property gives each document the same ID it had when exported.
					String documentId = (String) properties.get("_id");

					// Add document
					Document doc = importDB.getDocument(documentId);
					UnsavedRevision rev = doc.createRevision();
					rev.setProperties(properties);
					rev.save();

					Date now = new Date();
					if (previousTime == null || now.getTime() - previousTime.getTime() > 2000) {
						// i is the number of documents saved before this one, so the last update
						// can show a count below numDocs.
						final int finalProgress = i;
						final int maxProgress = numDocs;
						handler.post(new Runnable() {
							@Override
							public void run() {
								NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(SettingsActivity.this, App.CHANNEL_EXPORT)
										.setSmallIcon(R.drawable.ic_notification)
										.setContentTitle("Restore in Progress ...")
										.setContentText("Progress: " + finalProgress + "/" + maxProgress)
										.setOnlyAlertOnce(true)
										.setProgress(maxProgress, finalProgress, false);
								NotificationManager mNotificationManager =
										(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								mNotificationManager.notify(10, mBuilder.build());
							}
						});
						previousTime = now;
					}
				}

				// This point is reached only after every document was read; any earlier exception
				// jumps to the catch with the preferences unchanged. clear() removes keys absent
				// from the backup.
				final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit();
				editor.clear();
				for (String key : preferences.keySet())
				{
					Object preferenceObject = preferences.get(key);

					String.format("%s: %s", key, preferenceObject);

					// Each value is written with the putter that matches its runtime type, and a
					// Set is stored as a string set.
					if (preferenceObject instanceof Boolean)
						editor.putBoolean(key, (Boolean) preferenceObject);
					else if (preferenceObject instanceof String)
						editor.putString(key, (String) preferenceObject);
					else if (preferenceObject instanceof Integer)
						editor.putInt(key, (Integer) preferenceObject);
					else if (preferenceObject instanceof Float)
						editor.putFloat(key, (Float) preferenceObject);
					else if (preferenceObject instanceof Long)
						editor.putLong(key, (Long) preferenceObject);
					else if (preferenceObject instanceof Set)
						editor.putStringSet(key, (Set) preferenceObject);
					else
						throw new NullPointerException();
				}
				// The preferences now name the imported database and hold the header's second int.
				// commit writes synchronously, so this happens before the old database is deleted.
				editor.putString("db_name", importDB.getName());
				editor.putInt("num_tokens", version);
				editor.commit();

				// The old database is deleted only after the preferences point at the new one;
				// then the controller switches to the imported database.
				storageController.deleteDatabase();
				storageController.database = importDB;
			}
			catch (IOException | NotInDatabaseException | CouchbaseLiteException e)
			{
				// Read and database errors show a dialog that has only a title.
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this)
								.setTitle(R.string.import_error_title);

						builder.setPositiveButton(android.R.string.ok, null).show();
					}
				});

				importTask = null;
				return null;
			}
			catch (ClassNotFoundException e)
			{
				throw new NullPointerException();
			}

			// Uses the same finished-notification ID, 11, as the backup task.
			handler.post(new Runnable() {
				@Override
				public void run() {
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(SettingsActivity.this, App.CHANNEL_EXPORT)
							.setSmallIcon(R.drawable.ic_notification)
							.setContentTitle("Restore Finished")
							.setAutoCancel(true);
					NotificationManager mNotificationManager =
							(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					mNotificationManager.notify(11, mBuilder.build());
				}
			});
			return null;
		}

		@Override
		public void onPostExecute(Void aVoid)
		{
			// Runs on the UI thread after both a successful and a failed restore, freeing the
			// guard and then calling appState.updatePlayers().
			importTask = null;
			appState.updatePlayers();
		}
	}

	/**
	 * Runs storageController.compactDatabase off the UI thread. When it ends, compactTask is
	 * cleared and the toast is shown on the UI thread.
	 */
	public class CompactDatabaseTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		public Void doInBackground(Void... voids)
		{
			storageController.compactDatabase();

			return null;
		}

		@Override
		public void onPostExecute(Void aVoid)
		{
			compactTask = null;

			Toast.makeText(SettingsActivity.this, R.string.toast_compactionFinished, Toast.LENGTH_SHORT).show();
		}
	}
}
