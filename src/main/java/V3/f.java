package V3;

/** A pair: a key (or first value) and its value. */
public final class f {

  public final Object a;
  public final Object b;

  public f(Object a, Object b) {
    this.a = a;
    this.b = b;
  }
}
