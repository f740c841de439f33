package W3;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers. */
public final class t_2 {

  /** A map of the pairs, in their order. */
  public static Map e(V3.f... pairs) {
    Map map = new LinkedHashMap<>();
    for (V3.f pair : pairs) {
      map.put(pair.a, pair.b);
    }
    return map;
  }
}
