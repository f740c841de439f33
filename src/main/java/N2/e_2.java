package N2;

/** Trims a stack trace to at most 1024 frames, keeping its first and last 512. */
public final class e_2 implements E2.a_2 {

  public final int kind;

  public e_2(int kind) {
    this.kind = kind;
  }

  @Override
  public StackTraceElement[] e(StackTraceElement[] trace) {
    if (trace.length <= 1024) {
      return trace;
    }
    StackTraceElement[] kept = new StackTraceElement[1024];
    System.arraycopy(trace, 0, kept, 0, 512);
    System.arraycopy(trace, trace.length - 512, kept, 512, 512);
    return kept;
  }
}
