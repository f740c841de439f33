package v3;

/** A scanner start failure. */
public final class a_2 extends RuntimeException {
}
