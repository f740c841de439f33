package v2;

import i.T0;

import java.util.HashMap;
import java.util.Map;

/** The crash controller: the user metadata (d) and the custom keys reported with a crash (e). */
public final class l_2 {

  public final T0 d;
  public final Map<String, String> e = new HashMap<>();

  public l_2(T0 d) {
    this.d = d;
  }

  /** Sets custom key to value; the key is sanitized like the user id. */
  public void c(String key, Boolean value) {
    synchronized (e) {
      e.put(x2.e_2.a(1024, key), String.valueOf(value));
    }
  }
}
