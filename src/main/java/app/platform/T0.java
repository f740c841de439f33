package app.platform;

/** Where a surface config was taken from. */
public enum T0 { CAPTURE_SESSION_TABLES }
