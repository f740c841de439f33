package J1;

/** Called before a result handler is made; nothing to set up here. */
public final class R4 {

  public static void b() {}
}
