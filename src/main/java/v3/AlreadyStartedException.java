package v3;

/** Start failure: the scanner was already started. */
public final class AlreadyStartedException extends RuntimeException {
}
