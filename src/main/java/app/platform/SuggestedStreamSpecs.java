package app.platform;

import java.util.HashMap;

/** Specs for new configs and attached surfaces, and the highest frame rate. */
public final class SuggestedStreamSpecs {

  public final HashMap configSpecs, attachedSurfaceSpecs;
  public final int maxFrameRate;

  public SuggestedStreamSpecs(HashMap a, HashMap b, int c) {
    this.configSpecs = a;
    this.attachedSurfaceSpecs = b;
    this.maxFrameRate = c;
  }
}
