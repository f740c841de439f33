/*
 * Carries an app id; the runtime fills it from the package name.
 */
package app.measurement.core;

public final class ServiceAppInfo {

  public final String appId;

  public ServiceAppInfo(String appId) {
    this.appId = appId;
  }

  public String getAppId() {
    return appId;
  }
}
