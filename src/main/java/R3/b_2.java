package R3;

import callbacks.ErrorCallback;

import com.uhf.api.cls.o_2;

import reader.ReaderListener;
import reader.TagPollingThread;

// Reports a reader error: kind 3 to the polling thread's listener, kind 4 (raw inventory) to the
// reader's error callback.
public final class b_2 implements Runnable {

  public final Object thread;
  public final o_2 code;
  public final int kind;

  public b_2(Object thread, o_2 code, int kind) {
    this.thread = thread;
    this.code = code;
    this.kind = kind;
  }

  @Override
  public void run() {
    ErrorCallback callback = kind == 3 ? ((TagPollingThread) thread).listener : ReaderListener.instance.errorCallback;
    if (callback != null) {
      callback.b(code);
    }
  }
}
