package F;

import app.platform.Config;

/** A use case's extended and camera default configs. */
public final class ConfigPair {

  public final Config extendedConfig, defaultConfig;

  public ConfigPair(Config extendedConfig, Config defaultConfig) {
    this.extendedConfig = extendedConfig;
    this.defaultConfig = defaultConfig;
  }
}
