package app.measurement.core;

import android.os.SystemClock;

/** The link to the measurement service; service is null while not connected. */
public final class ServiceConnector {

  public final Object host;
  public MeasurementService service;
  public long lastActivityMs;

  public ServiceConnector(MeasurementRuntime host) {
    this.host = host;
  }

  public void recordActivity() {
    lastActivityMs = SystemClock.elapsedRealtime();
  }
}
