package app.platform;

import android.graphics.Rect;
import android.util.Size;
import java.util.HashMap;
import java.util.List;

/** A camera's info: id, sensor area, output sizes by format. */
public class CameraInfo {

  public String cameraId;
  public Rect sensorRect;
  public final HashMap<Integer, List<Size>> outputSizes = new HashMap<>();

  public String getCameraId() {
    return cameraId;
  }

  public Rect getSensorRect() {
    return sensorRect;
  }
}
