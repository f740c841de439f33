package app.coroutines.context;

/** A context with no elements. */
public final class EmptyContext {

  public static final EmptyContext INSTANCE = new EmptyContext();
}
