package app.platform;

import android.util.Range;
import android.util.Size;

/** A stream spec: resolution, dynamic range, options; FRAME_RATE_UNSPECIFIED: frame rate unset. */
public final class StreamSpec {

  public static final Range FRAME_RATE_UNSPECIFIED = new Range<>(0, 0);
  public final Size resolution;
  public v.DynamicRange dynamicRange;
  public ImplementationOptions implementationOptions;

  public StreamSpec(Size resolution) {
    this.resolution = resolution;
  }
}
