package N1;

/** A measurement flag. */
public final class MeasurementFlag {

  /** Trigger URI failures are classified. */
  public static final MeasurementFlag CLASSIFY_TRIGGER_URI_FAILURES = new MeasurementFlag(true);
  /** The trigger URI backoff (attempts) resets once above this. */
  public static final MeasurementFlag TRIGGER_URI_BACKOFF_LIMIT = new MeasurementFlag(4);

  final Object value;

  MeasurementFlag(Object value) {
    this.value = value;
  }

  /** The override, else the default. */
  public Object get(Object override) {
    return override != null ? override : value;
  }
}
