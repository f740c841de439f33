package app.platform;

import java.util.ArrayList;

/** Collects session configs. */
public final class M0_2 {

  public final ArrayList<N0> b = new ArrayList<>();

  public void a(N0 config) {
    b.add(config);
  }
}
