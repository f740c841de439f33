/*
 * Throws IllegalArgumentException carrying msg when ok is false.
 */
package I1;

/** Argument checks. */
public final class X5 {

  public static void a(String msg, boolean ok) {
    if (!ok) {
      throw new IllegalArgumentException(msg);
    }
  }
}
