package app.platform;

/** Stream use case. */
public enum StreamUseCase { DEFAULT }
