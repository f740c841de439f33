package reader;

import callbacks.ErrorCallback;
import callbacks.ResultCallback;

import com.uhf.api.cls.o_2;
import com.uhf.api.cls.t_2;

import settings.ReaderConfig;

// The reader's start: connects it and starts and stops the polling read and the raw inventory.
public final class ReaderConnection {

  public static ReaderConnection instance;

  public final t_2 reader;
  public TagPollingThread polling;
  public TagInventoryThread inventory;

  ReaderConnection(t_2 reader) {
    this.reader = reader;
  }

  // Connects the reader and registers ReaderListener: what the reader pushes goes to the callbacks.
  public static o_2 connect(t_2 reader, String port, ResultCallback results, ErrorCallback errors) {
    instance = new ReaderConnection(reader);
    ReaderListener.reader = reader;
    ReaderListener listener = ReaderListener.instance;
    listener.resultCallback = results;
    listener.errorCallback = errors;
    reader.c.add(listener);
    reader.d.add(listener);
    return reader.connect(port);
  }

  public void startPolling(ReaderConfig config, ResultCallback results, ErrorCallback errors) {
    polling = new TagPollingThread(config, reader, results, errors);
    polling.running = true;
    polling.start();
  }

  public void stopPolling() {
    polling.stopReading();
  }

  // Raw inventory errors go to the error callback given to connect.
  public void startInventory(ReaderConfig config, ResultCallback results, long delayMs) {
    TagInventoryThread thread = inventory = new TagInventoryThread();
    thread.config = config;
    thread.reader = reader;
    thread.callback = results;
    thread.handler = ReaderListener.handler;
    thread.delayMs = delayMs;
    thread.running = true;
    thread.start();
  }

  public void stopInventory() {
    inventory.running = false;
  }
}
