package v;

/** Provides surfaces on request. */
public interface SurfaceProvider {

  void onSurfaceRequested(SurfaceRequest request);
}
