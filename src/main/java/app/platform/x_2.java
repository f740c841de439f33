package app.platform;

/** A camera config; a names its use case config factory. */
public class x_2 extends e1_2 {

  public static final String a = "useCaseConfigFactory";
}
