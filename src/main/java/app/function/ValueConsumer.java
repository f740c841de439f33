/*
 * A callback that accepts one value of any type.
 */
package app.function;

public interface ValueConsumer {

  void accept(Object value);
}
