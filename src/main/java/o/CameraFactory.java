package o;

/** The camera factory: its concurrent camera registry (b) and camera service (j). */
public final class CameraFactory {

  public final t.ConcurrentCameraRegistry cameraRegistry = new t.ConcurrentCameraRegistry();
  public final CameraService cameraService;

  public CameraFactory(CameraService j) {
    this.cameraService = j;
  }
}
