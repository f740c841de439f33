package app.platform;

/** Stream use case. */
public enum Q0_2 { DEFAULT }
