// Stand-in for Google Cast's CastRemoteDisplayLocalService (a cast device): a plain started service that
// uses a display this machine has instead of a cast receiver: the first presentation display, else the
// default one. startService(context, class, callbacks) starts it and hands the new service to
// callbacks.onServiceCreated before the presentation is created; stopService() ends it and its presentation.
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.IBinder;
import android.view.Display;

public abstract class CastRemoteDisplayLocalService extends Service {

    /**
     * Only onServiceCreated is declared, unlike Google Cast, whose Callbacks also report when a
     * remote display session starts or fails.
     */
    public interface Callbacks {
        void onServiceCreated(CastRemoteDisplayLocalService service);
    }

    private static CastRemoteDisplayLocalService instance;
    private static Callbacks pendingCallbacks;

    /**
     * No application id, cast device or notification settings are taken, unlike Google Cast, which
     * needs them to reach a receiver.
     */
    public static void startService(Context context, Class<? extends CastRemoteDisplayLocalService> serviceClass,
                                    Callbacks callbacks) {
        pendingCallbacks = callbacks;
        context.startService(new Intent(context, serviceClass));
    }

    public static void stopService() {
        if (instance != null) instance.stopSelf();
    }

    public static CastRemoteDisplayLocalService getInstance() {
        return instance;
    }

    public abstract void onCreatePresentation(Display display);

    public abstract void onDismissPresentation();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (pendingCallbacks != null) pendingCallbacks.onServiceCreated(this);
        pendingCallbacks = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        onCreatePresentation(displays.length > 0 ? displays[0] : displayManager.getDisplay(Display.DEFAULT_DISPLAY));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        onDismissPresentation();
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /** The service is started, not bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
