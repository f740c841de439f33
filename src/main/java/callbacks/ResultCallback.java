package callbacks;

import java.util.AbstractList;

// Gets each batch of tags read.
public interface ResultCallback {
  void onResult(AbstractList tags);
}
