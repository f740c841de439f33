package B;

/** Observes values. */
public interface m0_2 {

  void f(Object value);
}
