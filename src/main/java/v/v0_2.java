package v;

import app.platform.D_2;
import app.platform.F0_2;
import app.platform.e1_2;
import app.platform.m_2;

/** A use case: its own config (g) and attached stream spec (h). */
public class v0_2 {

  public F0_2 g = new F0_2();
  public m_2 h;

  /** Camera defaults, then the use case's own options, then the extended ones. */
  public e1_2 m(D_2 info, e1_2 extended, e1_2 defaults) {
    e1_2 r = new e1_2();
    if (defaults != null) r.o.putAll(defaults.o);
    r.o.putAll(g.o);
    if (extended != null) r.o.putAll(extended.o);
    return r;
  }
}
