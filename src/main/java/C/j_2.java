package C;

import android.graphics.Rect;
import android.util.Size;

public final class j_2 {

  public static Size f(Rect r) {
    return new Size(r.width(), r.height());
  }
}
