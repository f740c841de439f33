package v;

import app.platform.CameraInfo;
import app.platform.UseCaseConfig;
import app.platform.Config;
import app.platform.StreamSpec;

/** A use case: its own config and attached stream spec. */
public class UseCase {

  public UseCaseConfig config = new UseCaseConfig();
  public StreamSpec attachedStreamSpec;

  /** Camera defaults, then the use case's own options, then the extended ones. */
  public Config mergeConfigs(CameraInfo info, Config extended, Config defaults) {
    Config r = new Config();
    if (defaults != null) r.options.putAll(defaults.options);
    r.options.putAll(config.options);
    if (extended != null) r.options.putAll(extended.options);
    return r;
  }
}
