package app.platform;

import java.util.List;

/** A use case's attach state: session config, merged config, spec, flags attached (e), active (f). */
public final class a1_2 {

  public final N0 a;
  public final e1_2 b;
  public final m_2 c;
  public final List d;
  public boolean e;
  public boolean f;

  public a1_2(N0 a, e1_2 b, m_2 c, List d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
