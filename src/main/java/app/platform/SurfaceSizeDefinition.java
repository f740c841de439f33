package app.platform;

import android.util.Size;

/** Size bounds of one format: preview and maximum. */
public final class SurfaceSizeDefinition {

  public final Size previewSize, maximumSize;

  public SurfaceSizeDefinition(Size a, Size b) {
    this.previewSize = a;
    this.maximumSize = b;
  }
}
