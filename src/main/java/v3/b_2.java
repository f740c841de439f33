package v3;

/** Start failure: the scanner was already started. */
public final class b_2 extends RuntimeException {
}
