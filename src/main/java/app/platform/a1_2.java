package app.platform;

import java.util.List;

/** A use case's attach state: session config, merged config, spec, flags attached (e), active (f). */
public final class a1_2 {

  public final SessionConfig a;
  public final Config b;
  public final StreamSpec c;
  public final List d;
  public boolean e;
  public boolean f;

  public a1_2(SessionConfig a, Config b, StreamSpec c, List d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
