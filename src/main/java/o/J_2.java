package o;

import app.platform.e1_2;
import app.platform.h1;

/** The camera's own use case config factory. */
public final class J_2 extends h1 {

  public J_2(e1_2 b) {
    super(b);
  }
}
