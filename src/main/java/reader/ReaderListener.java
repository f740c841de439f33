/*
 * Routes what the reader pushes to the callbacks stored on the shared instance. Tag batches go to
 * a new TagReadListener built with resultCallback, and error codes go to a new ErrorListener.
 */
package reader;

import android.os.Handler;
import android.os.Looper;

import callbacks.ErrorCallback;
import callbacks.ResultCallback;

import com.uhf.api.cls.o_2;
import com.uhf.api.cls.t_2;

import java.util.AbstractList;

// Listens to the reader: pushed tags and errors reach the callbacks on the main thread.
public final class ReaderListener implements com.uhf.api.cls.d_2, com.uhf.api.cls.c {

  public static final ReaderListener instance = new ReaderListener();
  public static t_2 reader;
  public static final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Filled by ReaderConnection.connect before the listener is registered on the reader.
   */
  public ResultCallback resultCallback;
  public ErrorCallback errorCallback;

  @Override
  public void a(AbstractList tags) {
    new TagReadListener(resultCallback).a(tags);
  }

  @Override
  public void b(o_2 code) {
    new ErrorListener().b(code);
  }
}
