package A;

/**
 * One class in several roles chosen by kind, like DispatchHandler: value, currentSink and
 * eventChannel hold what the callers cast them to (a surface node, a queue of sent configs, the
 * current event sink and its event channel), cameraInfo and value the camera info and sensor size
 * of a size selector.
 */
public final class i_2 {

  public final int kind;
  public Object cameraInfo;
  public Object value;
  public Object currentSink;
  public Object eventChannel;

  public i_2(int kind, Object value, Object currentSink, Object eventChannel) {
    this.kind = kind;
    this.value = value;
    this.currentSink = currentSink;
    this.eventChannel = eventChannel;
  }

  /** 1: a size selector for a camera (cameraInfo) with sensor size value. */
  public i_2(app.platform.CameraInfo info, android.util.Size sensor) {
    this(1, sensor, null, null);
    cameraInfo = info;
  }

  /** Candidate sizes for a config: the camera's sizes of its format that fit the sensor, largest first. */
  public java.util.List candidateSizes(app.platform.Config config) {
    java.util.ArrayList<android.util.Size> r =
        new java.util.ArrayList<>(((app.platform.CameraInfo) cameraInfo).outputSizes.getOrDefault(config.getInputFormat(), java.util.List.of()));
    android.util.Size s = (android.util.Size) value;
    if (s != null) r.removeIf(z -> z.getWidth() > s.getWidth() || z.getHeight() > s.getHeight());
    r.sort((a, b) -> b.getWidth() * b.getHeight() - a.getWidth() * a.getHeight());
    return r;
  }
}
