package o;

import app.platform.Config;
import app.platform.UseCaseConfigFactory;

/** The camera's own use case config factory. */
public final class CameraUseCaseConfigFactory extends UseCaseConfigFactory {

  public CameraUseCaseConfigFactory(Config defaultConfig) {
    super(defaultConfig);
  }
}
