package app.checks;

/** Precondition checks on an object's state. */
public final class StateChecks {

  public static void checkState(String message, boolean expression) {
    if (!expression) {
      throw new IllegalStateException(message);
    }
  }
}
