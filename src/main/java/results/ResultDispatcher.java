/*
 * onResult only posts a ReaderTask of kind 4, holding this dispatcher and the batch, to
 * ReaderListener's handler, then returns without waiting.
 */
package results;

import callbacks.ResultCallback;

import java.util.AbstractList;

import reader.ReaderListener;
import reader.ReaderTask;

// Hands each batch to callback on the main thread.
public final class ResultDispatcher implements ResultCallback {

  public final ResultCallback callback;

  public ResultDispatcher(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(AbstractList tags) {
    ReaderListener.handler.post(new ReaderTask(4, this, tags));
  }
}
