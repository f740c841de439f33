package app.platform;

/** The config a use case was built with. */
public class F0_2 extends e1_2 {}
