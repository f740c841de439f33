package app.platform;

import android.util.Range;
import android.util.Size;
import java.util.List;

/** An attached surface: its config and the resolution it streams at. */
public final class AttachedSurfaceInfo {

  public final SurfaceConfig surfaceConfig;
  public final Size resolution;

  public AttachedSurfaceInfo(SurfaceConfig surfaceConfig, int format, Size resolution, v.DynamicRange range, List types, ImplementationOptions options, int session, Range fps,
      boolean stabilization) {
    this.surfaceConfig = surfaceConfig;
    this.resolution = resolution;
  }
}
