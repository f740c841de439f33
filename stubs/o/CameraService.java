// Stands in for the system camera service: `reportsAvailability` is whether it still reports camera availability.
package o;

public final class CameraService {

  public boolean reportsAvailability = true;

  /** Stops the availability reports. */
  public void stopAvailabilityReports() {
    reportsAvailability = false;
  }
}
