package x2;

public final class StringLimits {

  /** Trims value and cuts it to limit characters; null stays null. */
  public static String trimToLimit(int limit, String value) {
    if (value == null) {
      return null;
    }
    value = value.trim();
    return value.length() > limit ? value.substring(0, limit) : value;
  }
}
