/*
 * Builds a SurfaceConfig whose size class, 1 to 3, comes from comparing the requested area with
 * the definition's preview and maximum areas.
 */
package I1;

import android.util.Size;
import app.platform.StreamUseCase;
import app.platform.SurfaceConfigSource;
import app.platform.SurfaceConfig;
import app.platform.SurfaceSizeDefinition;

/** Surface configs. */
public final class SurfaceConfigs {

  /** Classes the size against the format's preview and maximum bounds. */
  public static SurfaceConfig create(int format, Size s, SurfaceSizeDefinition d, int cameraMode, SurfaceConfigSource source, StreamUseCase useCase) {
    // Only areas are compared, not each side; an equal area falls into the lower class, so
    // 1920x1080 against a 1920x1080 preview gives 1.
    int area = s.getWidth() * s.getHeight();
    return new SurfaceConfig(format,
        area <= d.previewSize.getWidth() * d.previewSize.getHeight() ? 1
            : area <= d.maximumSize.getWidth() * d.maximumSize.getHeight() ? 2 : 3,
        source, useCase);
  }
}
