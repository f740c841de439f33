package app.platform;

/** A use case's session config. */
public class SessionConfig {}
