package app.platform;

/** Where a surface config was taken from. */
public enum SurfaceConfigSource { CAPTURE_SESSION_TABLES }
