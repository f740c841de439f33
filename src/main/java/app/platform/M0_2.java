/*
 * Appends each session config passed to a onto list b, keeping call order.
 */
package app.platform;

import java.util.ArrayList;

/** Collects session configs. */
public final class M0_2 {

  public final ArrayList<SessionConfig> b = new ArrayList<>();

  public void a(SessionConfig config) {
    b.add(config);
  }
}
