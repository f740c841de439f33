package F;

import java.util.Map;

/** Stream specs by use case and the highest frame rate they allow. */
public final class UseCaseStreamSpecs {

  public final Map streamSpecs;
  public final int maxFrameRate;

  public UseCaseStreamSpecs(Map streamSpecs, int maxFrameRate) {
    this.streamSpecs = streamSpecs;
    this.maxFrameRate = maxFrameRate;
  }
}
