/*
 * Runs a raw inventory loop on its own thread. It first writes a custom reader parameter, then,
 * while running is true, asks the reader to inventory the configured antennas, pulls and decodes
 * every waiting tag, and posts the batch to handler as a type 1 ReaderTask so the callback runs on
 * the handler's thread. The public fields must be set before start. An inventory error posts a
 * notice and stops the loop.
 */
package reader;

import android.os.Handler;
import android.os.SystemClock;

import com.uhf.api.cls.n_2;
import com.uhf.api.cls.o_2;
import com.uhf.api.cls.s_2;
import com.uhf.api.cls.t_2;

import java.util.ArrayList;

import settings.ReaderConfig;

import callbacks.ResultCallback;

/**
 * Thread dedicato alle operazioni di lettura dei Tag.
 *
 * <p>
 * Questo Thread gestisce la lettura dei tag presenti nel raggio del reader,
 * seguendo la configurazione di lettura impostata.
 */
public final class TagInventoryThread extends Thread {

  /**
   * Volatile, so a false written by another thread ends the loop at its next check.
   */
  public volatile boolean running;
  public ReaderConfig config;
  public t_2 reader;
  public ResultCallback callback;
  public Handler handler;
  public long delayMs;

  /**
   * Override del metodo di esecuzione del Thread.
   */
  @Override
  public void run() {
    super.run();
    com.uhf.api.cls.i_2 data = new com.uhf.api.cls.i_2();
    byte[] buf = new byte[22];
    buf[0] = 0x00;
    buf[1] = 0x14;
    for (int i = 0; i < 20; i++)
      buf[i + 2] = (byte) 0;
    data.a = buf;
    // The parameter is written through ReaderConnection.instance.reader, not through the reader
    // field used in the loop.
    ReaderConnection.instance.reader.i(n_2.MTR_PARAM_CUSTOM, data);

    out:
    while (running) {
      int[] tagsWaiting = new int[]{0};
      t_2 inventoryReader = reader;
      ReaderConfig inventoryConfig = config;
      int[] antennas = inventoryConfig.antennas;
      int antennaCount = antennas.length;
      short timeout = inventoryConfig.timeout;
      o_2 errorCode;
      // Native calls synchronize on the reader object, so other threads locking the same t_2
      // cannot interleave their calls with these.
      synchronized (inventoryReader) {
        errorCode = o_2.b(inventoryReader.a.TagInventory_Raw(inventoryReader.b[0], antennas, antennaCount, timeout, tagsWaiting));
      }
      if (errorCode != o_2.MT_OK_ERR) {
        Runnable debugNotify = new R3.b_2(this, errorCode, 4);
        handler.post(debugNotify);
        // Clearing running before continue makes the while check fail, so the thread ends after
        // posting the notice.
        running = false;
        continue;
      }
      int tagsCount = tagsWaiting[0];
      // With no tags waiting, the loop starts another inventory at once, without sleeping.
      if (tagsCount <= 0) {
        continue;
      }

      final ArrayList<s_2> tagsList = new ArrayList<>();

      for (int i = 0; i < tagsCount; i++) {
        s_2 tagRead = new s_2();
        t_2 tagReader = reader;
        o_2 readResult;
        boolean decoded = false;
        synchronized (tagReader) {
          byte[] raw = new byte[230];
          readResult = o_2.b(tagReader.a.GetNextTag_BaseType(tagReader.b[0], raw));
          if (readResult == o_2.MT_OK_ERR) {
            // Decodifica il buffer grezzo del tag.
            tagRead.e0 = raw[1];
            // Bytes 3 to 6 are read big-endian; for example 01 02 03 04 gives 0x01020304.
            tagRead.X = (raw[3] & 0xff) << 24 | (raw[4] & 0xff) << 16 | (raw[5] & 0xff) << 8 | raw[6] & 0xff;
            byte[] bytes11 = tagRead.Z;
            bytes11[0] = raw[11];
            bytes11[1] = raw[12];
            int epcLength = (raw[13] & 0xff) << 8 | (raw[14] & 0xff);
            byte[] bytes15 = tagRead.b0;
            bytes15[0] = raw[15];
            bytes15[1] = raw[16];
            // The bounds leave room for the fixed fields: with 230 bytes the EPC length may be at
            // most 209. For example an EPC length of 12 puts the data length at bytes 31 and 32,
            // and the data itself, starting at 33, may be at most 197 bytes.
            if (epcLength <= raw.length - 21) {
              System.arraycopy(raw, 17, tagRead.d0 = new byte[epcLength], 0, epcLength);
              byte[] bytesAfterEpc = tagRead.c0;
              bytesAfterEpc[0] = raw[17 + epcLength];
              bytesAfterEpc[1] = raw[epcLength + 18];
              int dataLength = (raw[epcLength + 19] & 0xff) << 8 | (raw[epcLength + 20] & 0xff);
              int dataOffset = epcLength + 21;
              if (dataLength <= raw.length - dataOffset) {
                byte[] tagData = tagRead.Y = new byte[dataLength];
                if (dataLength > 0) {
                  System.arraycopy(raw, dataOffset, tagData, 0, dataLength);
                }
                decoded = true;
              }
            }
          }
        }
        // One failed or undecodable tag discards the whole batch, then the thread sleeps delayMs
        // and starts a new inventory.
        if (readResult != o_2.MT_OK_ERR || !decoded) {
          SystemClock.sleep(this.delayMs);
          continue out;
        }
        t_2.m(tagRead.d0);
        tagsList.add(tagRead);
      }

      // now we have all the tags, call our callback in the UI Thread
      ReaderTask notify = new ReaderTask(1, this, tagsList);
      handler.post(notify);
      SystemClock.sleep(this.delayMs);
    }
  }
}
