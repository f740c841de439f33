package v;

/** A request for a surface. */
public final class r0_2 {}
