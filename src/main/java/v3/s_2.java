package v3;

/** Start failure: no camera available. */
public final class s_2 extends RuntimeException {
}
