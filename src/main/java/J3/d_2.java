package J3;

import org.json.JSONException;

/** The brightness of the system bars' icons, by the Dart side's name. */
public enum d_2 {
  LIGHT("Brightness.light"),
  DARK("Brightness.dark");

  public final String encoded;

  d_2(String encoded) {
    this.encoded = encoded;
  }

  public static d_2 a(String encoded) throws JSONException {
    for (d_2 v : values()) {
      if (v.encoded.equals(encoded)) {
        return v;
      }
    }
    throw new JSONException("No such Brightness: " + encoded);
  }
}
