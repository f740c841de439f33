package app.platform;

import android.util.Size;

/** Size bounds of one format: preview and maximum. */
public final class SurfaceSizeDefinition {

  public final Size previewSize, maximumSize;

  public SurfaceSizeDefinition(Size previewSize, Size maximumSize) {
    this.previewSize = previewSize;
    this.maximumSize = maximumSize;
  }
}
