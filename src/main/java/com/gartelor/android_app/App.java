/*
 * Application class that builds the MainComponent once per process in onCreate, from a MainModule
 * wrapping this Application. On Android 8.0 and later it also registers the low-importance export
 * notification channel. Screens reach the graph through getComponent, which returns whatever
 * onCreate stored.
 */
package com.gartelor.android_app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Builds the app's object graph once per process; every screen injects itself through
 * getComponent().
 */
public class App extends Application {
    /**
     * Channel of the backup and restore progress notifications.
     */
    public static final String CHANNEL_EXPORT = "export";

    public MainComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built first so the component exists by the time any activity calls getComponent to
        // inject itself.
        component = DaggerMainComponent.builder().mainModule(new MainModule(this)).build();

        // Notification channels exist only from API 26; on older systems the class is unavailable
        // and notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_EXPORT,
                    getString(R.string.notification_channel_export), NotificationManager.IMPORTANCE_LOW);
            // Registering an id that already exists creates no second channel, so this can run on
            // every process start.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public MainComponent getComponent() {
        return component;
    }
}
