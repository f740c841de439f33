package app.platform;

import java.util.HashMap;

/** Specs for new configs and attached surfaces, and the highest frame rate. */
public final class SuggestedStreamSpecs {

  public final HashMap configSpecs, attachedSurfaceSpecs;
  public final int maxFrameRate;

  public SuggestedStreamSpecs(HashMap configSpecs, HashMap attachedSurfaceSpecs, int maxFrameRate) {
    this.configSpecs = configSpecs;
    this.attachedSurfaceSpecs = attachedSurfaceSpecs;
    this.maxFrameRate = maxFrameRate;
  }
}
