// Stand-in for the Crashlytics crash-reporting service: it reports nothing, it logs what it is given.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
  private Crashlytics() {}

  /**
   * Only logs; Crashlytics records a non-fatal report.
   */
  public static void logException(Throwable throwable) {
    Log.e("Crashlytics", "logException", throwable);
  }
}
