package app.measurement.core;

/** A request to the install referrer service about a package (TaskRunner 1). */
public final class ReferrerRequest {

  public final Client client;
  public final String packageName;

  public ReferrerRequest(Client client, String packageName) {
    this.client = client;
    this.packageName = packageName;
  }

  /** The install referrer client of a runtime. */
  public static final class Client {
    public final MeasurementRuntime runtime;

    public Client(MeasurementRuntime runtime) {
      this.runtime = runtime;
    }
  }
}
