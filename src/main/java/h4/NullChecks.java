/*
 * Throws NullPointerException on a null argument and otherwise does nothing.
 */
package h4;

import java.util.Objects;

public final class NullChecks {

  public static void checkNotNull(Object o) {
    Objects.requireNonNull(o);
  }
}
