package v;

/** Dynamic range of a stream. */
public final class z_2 {}
