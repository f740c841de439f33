package app.platform;

/** A surface config: format, size class (1 preview, 2 maximum, 3 above), source, use case. */
public final class SurfaceConfig {

  public static final StreamUseCase DEFAULT_STREAM_USE_CASE = StreamUseCase.DEFAULT;
  public final int format, sizeClass;
  public final SurfaceConfigSource source;
  public final StreamUseCase streamUseCase;

  public SurfaceConfig(int format, int sizeClass, SurfaceConfigSource source, StreamUseCase streamUseCase) {
    this.format = format;
    this.sizeClass = sizeClass;
    this.source = source;
    this.streamUseCase = streamUseCase;
  }
}
