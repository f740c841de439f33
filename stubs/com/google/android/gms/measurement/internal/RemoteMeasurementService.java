// Stands in for Play services' remote measurement service.
package com.google.android.gms.measurement.internal;

import app.measurement.core.MeasurementService;
import app.measurement.core.ServiceAppInfo;
import java.util.ArrayList;

/** Keeps what it is sent. */
public final class RemoteMeasurementService extends ArrayList<String> implements MeasurementService {

  public void resetData(ServiceAppInfo app) {
    add("reset " + app.appId);
  }

  public void setCurrentScreen(long id, String name, String cls, String pkg) {
    add("screen " + id + " " + name + " " + cls + " " + pkg);
  }
}
