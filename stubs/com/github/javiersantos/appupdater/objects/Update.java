// Stand-in for the AppUpdater library (com.github.javiersantos:AppUpdater, not served by any registry):
// a version of the app that is available for update.
package com.github.javiersantos.appupdater.objects;

public class Update {
  private final String latestVersion;
  private final Integer latestVersionCode;

  public Update(String latestVersion, Integer latestVersionCode) {
    this.latestVersion = latestVersion;
    this.latestVersionCode = latestVersionCode;
  }

  public String getLatestVersion() {
    return latestVersion;
  }

  public Integer getLatestVersionCode() {
    return latestVersionCode;
  }
}
