package app.platform;

/** The config a use case was built with. */
public class UseCaseConfig extends Config {}
