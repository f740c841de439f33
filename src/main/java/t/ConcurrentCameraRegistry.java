package t;

import java.util.ArrayList;
import java.util.HashMap;

/** Concurrent camera registry: lock; id map, ids, infos, listeners; mode. */
public final class ConcurrentCameraRegistry {

  public final Object lock = new Object();
  public final HashMap idMap = new HashMap();
  public final ArrayList cameraIds = new ArrayList(), cameraInfos = new ArrayList(), listeners = new ArrayList();
  public int mode;
}
