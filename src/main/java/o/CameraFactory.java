package o;

/** The camera factory: its concurrent camera registry and camera service. */
public final class CameraFactory {

  public final t.ConcurrentCameraRegistry cameraRegistry = new t.ConcurrentCameraRegistry();
  public final CameraService cameraService;

  public CameraFactory(CameraService cameraService) {
    this.cameraService = cameraService;
  }
}
