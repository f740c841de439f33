package app.platform;

import java.util.HashMap;

/** Specs for new configs (a) and attached surfaces (b), and the highest frame rate (c). */
public final class X0_2 {

  public final HashMap a, b;
  public final int c;

  public X0_2(HashMap a, HashMap b, int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
