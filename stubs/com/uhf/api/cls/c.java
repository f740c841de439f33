// Stands in for the UHF reader SDK's error listener.
package com.uhf.api.cls;

public interface c {
  void b(o_2 code);
}
