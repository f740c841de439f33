package N;

import app.platform.e1_2;
import java.util.ArrayList;

/** A use case sharing one stream among others. */
public final class e_2 extends v.v0_2 {

  /** Capture types of a use case. */
  public static ArrayList G(v.v0_2 u) {
    ArrayList r = new ArrayList();
    r.add(u.g.h(e1_2.t, 0));
    return r;
  }
}
