package E2;

/** Trims a stack trace. */
public interface a_2 {

  StackTraceElement[] e(StackTraceElement[] stackTrace);
}
