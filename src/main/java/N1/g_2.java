package N1;

/** Measurement config: flag values; one set serves every app id. */
public final class g_2 {

  public boolean w(String appId, F_2 flag) {
    return Boolean.TRUE.equals(flag.a(null));
  }
}
