// Stands in for the install referrer service's binder (the store app's side).
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.HashMap;

/** Answers call 1 with the package's referrer; keeps the packages asked about. */
public final class ReferrerServiceBinder extends Binder {

  public final HashMap<String, String> referrers = new HashMap<>();
  public final ArrayList<String> asked = new ArrayList<>();

  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    data.enforceInterface(B_2.DESCRIPTOR);
    String name = y_2.a(data, Bundle.CREATOR).getString("package_name");
    asked.add(name);
    Bundle answer = new Bundle();
    answer.putString("install_referrer", referrers.get(name));
    reply.writeNoException();
    y_2.b(reply, answer);
    return true;
  }
}
