package F;

import android.util.Range;
import app.platform.Config;
import app.platform.UseCaseConfigFactory;
import java.util.HashMap;
import java.util.List;

public final class UseCaseUtil {

  /** Each use case's config pair; the target frame rate, if any, goes to the extended one. */
  public static HashMap getConfigPairs(List useCases, UseCaseConfigFactory extended, o.CameraUseCaseConfigFactory camera, Range fps) {
    HashMap r = new HashMap();
    for (Object u : useCases) {
      Config extendedConfig = new Config();
      extendedConfig.options.putAll(extended.defaultConfig.options);
      if (fps != null) extendedConfig.options.put(Config.FRAME_RATE, fps);
      r.put(u, new ConfigPair(extendedConfig, camera.defaultConfig));
    }
    return r;
  }

  /** Whether the use case captures video. */
  public static boolean capturesVideo(v.UseCase u) {
    return (Integer) u.config.getOption(Config.CAPTURE_TYPE, 0) == 2;
  }
}
