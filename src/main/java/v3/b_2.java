package v3;

/** A scanner start failure. */
public final class b_2 extends RuntimeException {
}
