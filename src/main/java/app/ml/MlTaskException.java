/*
 * A checked exception that keeps its message and the underlying cause.
 */
package app.ml;

public final class MlTaskException extends Exception {

  public MlTaskException(String message, Throwable cause) {
    super(message, cause);
  }
}
