package app.platform;

/** Implementation options of a stream. */
public class ImplementationOptions {}
