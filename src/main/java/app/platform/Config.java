package app.platform;

import android.graphics.ImageFormat;
import java.util.HashMap;

/** Options of a use case config; its keys name session type, frame rate, stabilization, capture type. */
public class Config {

  public static final String SESSION_TYPE = "sessionType", FRAME_RATE = "frameRate", STABILIZATION = "stabilization", CAPTURE_TYPE = "captureType";
  public final HashMap<Object, Object> options = new HashMap<>();

  public Object getOption(Object key, Object def) {
    return options.getOrDefault(key, def);
  }

  /** Input format, private (34) when unset. */
  public int getInputFormat() {
    return (Integer) getOption("format", ImageFormat.PRIVATE);
  }

  public StreamUseCase getStreamUseCase() {
    return (StreamUseCase) getOption("streamUseCase", SurfaceConfig.DEFAULT_STREAM_USE_CASE);
  }

  /** Preview stabilization mode, 2 when on. */
  public int getPreviewStabilizationMode() {
    return (Integer) getOption("stabilizationMode", 0);
  }
}
