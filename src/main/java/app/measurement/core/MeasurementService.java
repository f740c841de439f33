/*
 * Calls to the measurement service; each one can fail with RemoteException.
 */
package app.measurement.core;

import android.os.RemoteException;

public interface MeasurementService {

  void resetData(ServiceAppInfo app) throws RemoteException;

  void setCurrentScreen(long instanceId, String screenName, String screenClass, String packageName)
      throws RemoteException;
}
