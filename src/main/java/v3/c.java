package v3;

/** A scanner start failure. */
public final class c extends RuntimeException {
}
