package F;

import app.platform.e1_2;

/** A use case's extended (a) and camera default (b) configs. */
public final class f {

  public final e1_2 a, b;

  public f(e1_2 a, e1_2 b) {
    this.a = a;
    this.b = b;
  }
}
