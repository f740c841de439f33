package o;

import java.util.HashMap;

/** Combination tables by camera id (b). */
public final class G_2 {

  public final HashMap<String, SupportedSurfaceCombination> b = new HashMap<>();
}
