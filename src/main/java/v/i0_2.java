package v;

/** The preview use case. */
public final class i0_2 extends v0_2 {}
