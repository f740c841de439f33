// Stands in for a Play services value handed to an observer.
package com.google.android.gms.internal.measurement;

public final class O1_2 {}
