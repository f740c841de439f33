package app.library.version;

/** A mutable reference to one value. */
public final class ObjectRef {

  public Object value;
}
