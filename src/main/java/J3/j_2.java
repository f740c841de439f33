package J3;

import org.json.JSONException;

/** A system UI overlay that can be shown, by the Dart side's name. */
public enum j_2 {
  TOP_OVERLAYS("SystemUiOverlay.top"),
  BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

  public final String encoded;

  j_2(String encoded) {
    this.encoded = encoded;
  }

  public static j_2 a(String encoded) throws JSONException {
    for (j_2 v : values()) {
      if (v.encoded.equals(encoded)) {
        return v;
      }
    }
    throw new JSONException("No such SystemUiOverlay: " + encoded);
  }
}
