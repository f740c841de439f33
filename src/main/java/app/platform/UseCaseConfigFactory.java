package app.platform;

/** Gives use cases their default config; EMPTY gives none. */
public class UseCaseConfigFactory {

  public static final UseCaseConfigFactory EMPTY = new UseCaseConfigFactory(new Config());
  public final Config defaultConfig;

  public UseCaseConfigFactory(Config defaultConfig) {
    this.defaultConfig = defaultConfig;
  }
}
