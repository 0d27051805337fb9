// Stand-in for Firebase Crashlytics (not served by any registry), a crash-reporting service: it keeps
// the custom keys that would be attached to the next crash report.
package com.google.firebase.crashlytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
  private final Map<String, String> customKeys = new ConcurrentHashMap<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }
}
