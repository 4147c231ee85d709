// Stand-in for an internal logger of the Google Mobile Ads SDK (an ad service): it logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzayu {
    private zzayu() {
    }

    public static void zzc(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
