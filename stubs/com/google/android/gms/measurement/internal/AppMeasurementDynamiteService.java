// Stands in for Play services' measurement service entry point in the app's process.
package com.google.android.gms.measurement.internal;

public final class AppMeasurementDynamiteService {

  public app.measurement.core.MeasurementRuntime a;
}
