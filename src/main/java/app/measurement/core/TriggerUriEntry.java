package app.measurement.core;

/** A trigger URI waiting for registration, with its source and timestamp. */
public final class TriggerUriEntry {

  public final String uri;
  public final long timestamp;
  public final int source;

  public TriggerUriEntry(String uri, long timestamp, int source) {
    this.uri = uri;
    this.timestamp = timestamp;
    this.source = source;
  }
}
