package N1;

/** The app's handler of intercepted events; an event interceptor (DispatchHandler kind 27) wraps it. */
public final class A1_2 {}
