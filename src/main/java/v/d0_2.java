package v;

/** A camera state value. */
public final class d0_2 {}
