package v3;

/** A scanner start failure. */
public final class d_2 extends RuntimeException {
}
