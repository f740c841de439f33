// Stands in for Play services' parcel helpers: a presence flag, then the parcelable.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class y_2 {

  public static void b(Parcel parcel, Bundle bundle) {
    parcel.writeInt(bundle == null ? 0 : 1);
    if (bundle != null) {
      bundle.writeToParcel(parcel, 0);
    }
  }

  public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }
}
