// Stands in for Play services' binder proxy of the install referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import app.binder.BaseBinderProxy;

/** The referrer service's proxy over its binder. */
public final class z_2 extends BaseBinderProxy implements B_2 {

  public z_2(IBinder remote) {
    super(remote, DESCRIPTOR);
  }
}
