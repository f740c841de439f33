package N1;

/** Measurement config: flag values; one set serves every app id. */
public final class MeasurementConfig {

  public boolean isEnabled(String appId, MeasurementFlag flag) {
    return Boolean.TRUE.equals(flag.get(null));
  }
}
