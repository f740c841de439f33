package settings;

// How the reader reads: mode, antennas, raw inventory time (ms) and the async read option.
public final class ReaderConfig {

  public enum Mode { SINGLE_TAG, MULTI_TAG_FAST, MULTI_TAG_HANDHELD, E7_NEW_FAST }

  public Mode mode = Mode.MULTI_TAG_FAST;
  public int[] antennas = {1};
  public short timeout = 50;
  public int readOption = 20;
}
