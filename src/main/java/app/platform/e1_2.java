package app.platform;

import java.util.HashMap;

/** Options of a use case config; x, y, z, t name session type, frame rate, stabilization, capture type. */
public class e1_2 {

  public static final String x = "sessionType", y = "frameRate", z = "stabilization", t = "captureType";
  public final HashMap<Object, Object> o = new HashMap<>();

  public Object h(Object key, Object def) {
    return o.getOrDefault(key, def);
  }

  /** Input format, private (34) when unset. */
  public int s() {
    return (Integer) h("format", 34);
  }

  public Q0_2 j() {
    return (Q0_2) h("streamUseCase", W0.e);
  }

  /** Preview stabilization mode, 2 when on. */
  public int v() {
    return (Integer) h("stabilizationMode", 0);
  }
}
