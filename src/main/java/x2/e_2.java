package x2;

public final class e_2 {

  /** Trims value and cuts it to limit characters; null stays null. */
  public static String a(int limit, String value) {
    if (value == null) {
      return null;
    }
    value = value.trim();
    return value.length() > limit ? value.substring(0, limit) : value;
  }
}
