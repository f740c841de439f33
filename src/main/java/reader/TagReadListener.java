/*
 * Passes each tag read list it receives to ReaderListener.handler inside a posted TaskRunner built
 * with this listener, the list and the value 11.
 */
package reader;

import app.measurement.tasks.TaskRunner;

import java.util.AbstractList;

import callbacks.ResultCallback;

// Gestore delle letture.
public final class TagReadListener implements com.uhf.api.cls.d_2 {

  public final ResultCallback callback;

  public TagReadListener(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void a(AbstractList tagReadList) {
    Runnable tagNotify = new TaskRunner(this, tagReadList, 11, false);
    ReaderListener.handler.post(tagNotify);
  }
}
