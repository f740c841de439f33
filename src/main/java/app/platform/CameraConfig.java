package app.platform;

/** A camera config; USE_CASE_CONFIG_FACTORY names its use case config factory. */
public class CameraConfig extends Config {

  public static final String USE_CASE_CONFIG_FACTORY = "useCaseConfigFactory";
}
