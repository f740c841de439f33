package N;

import app.platform.Config;
import java.util.ArrayList;

/** A use case sharing one stream among others. */
public final class StreamSharing extends v.UseCase {

  /** Capture types of a use case. */
  public static ArrayList getCaptureTypes(v.UseCase u) {
    ArrayList r = new ArrayList();
    r.add(u.config.getOption(Config.CAPTURE_TYPE, 0));
    return r;
  }
}
