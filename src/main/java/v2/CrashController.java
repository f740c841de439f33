package v2;

import i.T0;

import java.util.HashMap;
import java.util.Map;

/** The crash controller: the user metadata and the custom keys reported with a crash. */
public final class CrashController {

  public final T0 userMetadata;
  public final Map<String, String> customKeys = new HashMap<>();

  public CrashController(T0 userMetadata) {
    this.userMetadata = userMetadata;
  }

  /** Sets custom key to value; the key is sanitized like the user id. */
  public void setCustomKey(String key, Boolean value) {
    synchronized (customKeys) {
      customKeys.put(x2.StringLimits.trimToLimit(1024, key), String.valueOf(value));
    }
  }
}
