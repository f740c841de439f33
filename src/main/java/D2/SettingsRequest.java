package D2;

/** The ids sent with a settings request; instanceId is the app instance id. */
public final class SettingsRequest {

  public final String instanceId;

  public SettingsRequest(String instanceId) {
    this.instanceId = instanceId;
  }
}
