/*
 * Converts an android Rect into a Size of its width and height.
 */
package C;

import android.graphics.Rect;
import android.util.Size;

public final class SizeUtil {

  public static Size sizeOf(Rect r) {
    return new Size(r.width(), r.height());
  }
}
