package app.platform;

/** A surface config: format (a), size class (b: 1 preview, 2 maximum, 3 above), source, use case. */
public final class W0 {

  public static final Q0_2 e = Q0_2.DEFAULT;
  public final int a, b;
  public final T0 c;
  public final Q0_2 d;

  public W0(int a, int b, T0 c, Q0_2 d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
