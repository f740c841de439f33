package v;

/** A request for a surface. */
public final class SurfaceRequest {}
