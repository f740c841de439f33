// Stands in for CameraX's supported surface combination table of one camera: preview bound,
// maximum size by format, highest frame rate.
package o;

import android.util.Size;
import app.platform.SuggestedStreamSpecs;
import app.platform.StreamSpec;
import app.platform.SurfaceSizeDefinition;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SupportedSurfaceCombination {

  public final Size previewSize;
  public final HashMap<Integer, Size> maximumSizes = new HashMap<>();
  public final int maxFrameRate;

  public SupportedSurfaceCombination(Size previewSize, int maxFrameRate) {
    this.previewSize = previewSize;
    this.maxFrameRate = maxFrameRate;
  }

  public SurfaceSizeDefinition getSizeDefinition(int format) {
    return new SurfaceSizeDefinition(previewSize, maximumSizes.getOrDefault(format, previewSize));
  }

  /** Each new config gets a spec at its first candidate size; attached surfaces keep theirs. */
  public SuggestedStreamSpecs getSuggestedStreamSpecs(int mode, List attached, Map configToSizes, boolean stab, boolean video, boolean flag) {
    HashMap specs = new HashMap();
    for (Object o : configToSizes.entrySet()) {
      Map.Entry e = (Map.Entry) o;
      List sizes = (List) e.getValue();
      if (!sizes.isEmpty()) specs.put(e.getKey(), new StreamSpec((Size) sizes.get(0)));
    }
    return new SuggestedStreamSpecs(specs, new HashMap(), maxFrameRate);
  }
}
