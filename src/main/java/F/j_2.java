package F;

import java.util.Map;

/** Stream specs by use case (a) and the highest frame rate they allow (b). */
public final class j_2 {

  public final Map a;
  public final int b;

  public j_2(Map a, int b) {
    this.a = a;
    this.b = b;
  }
}
