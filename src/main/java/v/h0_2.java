package v;

/** Provides surfaces on request. */
public interface h0_2 {

  void b(r0_2 request);
}
