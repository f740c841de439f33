package v3;

/** Start failure: the camera could not be opened. */
public final class d_2 extends RuntimeException {
}
