package I1;

/** State of a result handler. */
public final class b8 {}
