package N1;

import callbacks.ErrorCallback;

import com.uhf.api.cls.o_2;

import reader.ErrorListener;
import reader.ReaderListener;

// Hands an error that the reader pushed to ErrorListener on to the error callback.
public final class D_2 implements Runnable {

  public final ErrorListener listener;
  public final o_2 code;

  public D_2(ErrorListener listener, o_2 code) {
    this.listener = listener;
    this.code = code;
  }

  @Override
  public void run() {
    ErrorCallback callback = ReaderListener.instance.errorCallback;
    if (callback != null) {
      callback.b(code);
    }
  }
}
