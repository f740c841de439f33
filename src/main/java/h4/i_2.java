package h4;

import java.util.Objects;

public final class i_2 {

  public static void b(Object o) {
    Objects.requireNonNull(o);
  }
}
