/*
 * An immutable record of the current screen: its instance id, its name and its class.
 */
package app.measurement.core;

/** The screen on show. */
public final class ScreenInfo {

  public final long instanceId;
  public final String screenName, screenClass;

  public ScreenInfo(long instanceId, String screenName, String screenClass) {
    this.instanceId = instanceId;
    this.screenName = screenName;
    this.screenClass = screenClass;
  }
}
