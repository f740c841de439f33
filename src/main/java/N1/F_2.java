package N1;

/** A measurement flag. */
public final class F_2 {

  /** Trigger URI failures are classified. */
  public static final F_2 T0 = new F_2(true);
  /** The trigger URI backoff (attempts) resets once above this. */
  public static final F_2 w0 = new F_2(4);

  final Object value;

  F_2(Object value) {
    this.value = value;
  }

  /** The override, else the default. */
  public Object a(Object override) {
    return override != null ? override : value;
  }
}
