/*
 * Declares one callback method, f, that takes and returns nothing.
 */
package B;

public interface V_2 {

  void f();
}
