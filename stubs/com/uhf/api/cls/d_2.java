// Stands in for the UHF reader SDK's read listener: gets each round of tags read.
package com.uhf.api.cls;

import java.util.AbstractList;

public interface d_2 {
  void a(AbstractList tags);
}
