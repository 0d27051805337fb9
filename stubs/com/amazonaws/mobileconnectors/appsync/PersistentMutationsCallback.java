// Stand-in for the AWS AppSync Android SDK (not served by any registry): reports mutations that were kept across a restart; this client keeps none, so it is never called.
package com.amazonaws.mobileconnectors.appsync;

public interface PersistentMutationsCallback {
  void onResponse(PersistentMutationsResponse response);

  void onFailure(PersistentMutationsError error);
}
