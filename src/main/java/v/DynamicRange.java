package v;

/** Dynamic range of a stream. */
public final class DynamicRange {}
