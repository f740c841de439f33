// Stands in for Play services' install referrer service interface.
package com.google.android.gms.internal.measurement;

/** Call 1: request bundle in, referrer bundle out. */
public interface B_2 {

  String DESCRIPTOR = "install.referrer.IReferrerService";
}
