package app.measurement.core;

/** A trigger URI waiting for registration, with its source (Z) and timestamp (Y). */
public final class TriggerUriEntry {

  public final String uri;
  public final long Y;
  public final int Z;

  public TriggerUriEntry(String uri, long timestamp, int source) {
    this.uri = uri;
    this.Y = timestamp;
    this.Z = source;
  }
}
