package app.text;

public final class StringHelpers {

  /** Appends value and suffix to builder and returns its text. */
  public static String appendAndFinish(StringBuilder builder, String value, String suffix) {
    return builder.append(value).append(suffix).toString();
  }
}
