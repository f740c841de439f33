package v3;

/** A scanner start failure. */
public final class s_2 extends RuntimeException {
}
