package K3;

import app.platform.DispatchHandler;

/** Handles a decoded method call and answers it through the reply. */
public interface n_2 {

  void d(DispatchHandler call, J3.p_2 reply);
}
