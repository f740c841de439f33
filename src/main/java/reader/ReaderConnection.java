package reader;

import app.platform.DispatchHandler;

import callbacks.ErrorCallback;
import callbacks.ResultCallback;

import com.uhf.api.cls.o_2;
import com.uhf.api.cls.t_2;

import java.util.List;

import settings.ReaderConfig;

// The reader's start: connects it and starts and stops the polling read and the raw inventory;
// the Dart side does so through the uhf/reader channel.
public final class ReaderConnection implements K3.n_2 {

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
    if (polling != null) {
      polling.stopReading();
    }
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
    if (inventory != null) {
      inventory.running = false;
    }
  }

  // A call from the Dart side; each argument left out keeps ReaderConfig's default, and an unknown
  // mode throws, which the channel answers with an error.
  @Override
  public void d(DispatchHandler call, J3.p_2 reply) {
    ReaderConfig config = new ReaderConfig();
    if (call.lookupValue("mode") != null) {
      config.mode = ReaderConfig.Mode.valueOf((String) call.lookupValue("mode"));
    }
    if (call.lookupValue("antennas") != null) {
      config.antennas = ((List<Integer>) call.lookupValue("antennas")).stream().mapToInt(i -> i).toArray();
    }
    if (call.lookupValue("timeout") != null) {
      config.timeout = ((Integer) call.lookupValue("timeout")).shortValue();
    }
    if (call.lookupValue("readOption") != null) {
      config.readOption = (Integer) call.lookupValue("readOption");
    }
    ReaderListener listener = ReaderListener.instance;
    switch ((String) call.payload) {
      case "startPolling" -> startPolling(config, listener.resultCallback, listener.errorCallback);
      case "stopPolling" -> stopPolling();
      case "startInventory" -> startInventory(config, listener.resultCallback, 0);
      case "stopInventory" -> stopInventory();
      default -> {
        reply.b();
        return;
      }
    }
    reply.d(null);
  }
}
