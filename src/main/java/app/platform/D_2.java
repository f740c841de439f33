package app.platform;

import android.graphics.Rect;
import android.util.Size;
import java.util.HashMap;
import java.util.List;

/** A camera's info: id (a), sensor area (b), output sizes by format (d). */
public class D_2 {

  public String a;
  public Rect b;
  public final HashMap<Integer, List<Size>> d = new HashMap<>();

  public String c() {
    return a;
  }

  public Rect k() {
    return b;
  }
}
