package app.platform;

import android.text.format.DateUtils;

/** One class in several roles chosen by kind: Y holds what the callers cast it to. */
public final class I_2 {

  public final int kind;
  public Object Y;

  public I_2(int kind, Object y) {
    this.kind = kind;
    this.Y = y;
  }

  /** Settings parser: expires_at if given, else cache_duration seconds (default 3600) from now. */
  public D2.Settings parseSettings(org.json.JSONObject json) {
    return new D2.Settings(json.has("expires_at") ? json.optLong("expires_at")
        : System.currentTimeMillis() + json.optLong("cache_duration", 3600) * DateUtils.SECOND_IN_MILLIS);
  }
}
