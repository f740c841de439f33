/*
 * Turns an effect-target bit mask into names joined by "|", with image capture listed first.
 */
package I1;

import java.util.ArrayList;

/** Effect targets as text. */
public final class EffectTargets {

  public static String describe(int targets) {
    ArrayList<String> names = new ArrayList<>();
    if ((targets & 4) != 0) names.add("IMAGE_CAPTURE");
    if ((targets & 1) != 0) names.add("PREVIEW");
    if ((targets & 2) != 0) names.add("VIDEO_CAPTURE");
    // For example, 5 gives IMAGE_CAPTURE|PREVIEW, and 0 gives an empty string.
    return String.join("|", names);
  }
}
