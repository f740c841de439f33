package app.platform;

/** One class in several roles chosen by kind: Y holds what the callers cast it to. */
public final class I_2 {

  public final int kind;
  public Object Y;

  public I_2(int kind, Object y) {
    this.kind = kind;
    this.Y = y;
  }
}
