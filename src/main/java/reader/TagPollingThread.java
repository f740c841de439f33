package reader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.uhf.api.cls.n_2;
import com.uhf.api.cls.o_2;
import com.uhf.api.cls.s_2;
import com.uhf.api.cls.t_2;

import java.util.ArrayList;
import java.util.Vector;

import settings.ReaderConfig;

import callbacks.ErrorCallback;
import callbacks.ResultCallback;

/**
 * Thread dedicato alle operazioni di lettura dei Tag.
 *
 * <p>
 * Questo Thread gestisce la lettura dei tag presenti nel raggio del reader,
 * seguendo la modalità di lettura impostata nella configurazione.
 */
public final class TagPollingThread extends Thread {

  // Flag per il ciclo di lettura.
  public volatile boolean running;
  // Gestore usato per postare i messaggi sul Thread UI.
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  // Read interval (milliseconds).
  public final long pollDelayMs;
  // Configurazione di lettura.
  public final ReaderConfig config;
  public final t_2 reader;
  public final ResultCallback callback;
  public final ErrorCallback listener;

  /**
   * Istanzia il Thread per la lettura dei Tag in base alla configurazione iniziale delle
   * impostazioni.
   *
   * @param config ReaderConfig .
   */
  public TagPollingThread(ReaderConfig config, t_2 reader, ResultCallback callback, ErrorCallback listener) {
    // The 50 ms pause follows each posted batch and each failed tag fetch.
    this.pollDelayMs = 50L;
    this.config = config;
    this.reader = reader;
    this.callback = callback;
    this.listener = listener;
  }

  /**
   * Consente di fermare il Thread di lettura di Tag.
   */
  public void stopReading() {
    // running is cleared first so the loop exits at its next check; ReaderListener.instance is
    // then removed from both listener lists.
    this.running = false;
    reader.d();
    ReaderListener connector = ReaderListener.instance;
    t_2 instance = ReaderListener.reader;
    instance.c.remove(connector);
    instance.d.remove(connector);
  }

  /**
   * Override del metodo di esecuzione del Thread.
   */
  @Override
  public void run() {
    super.run();
    o_2 errorCode = o_2.MT_OK_ERR;
    // Single-tag mode uses Gen2 session 0 and the multi-tag modes use session 1; E7_NEW_FAST writes
    // its custom parameter instead.
    switch (this.config.mode) {
      case SINGLE_TAG:
        errorCode = ReaderConnection.instance.reader.i(n_2.MTR_PARAM_POTL_GEN2_SESSION, new int[]{0});
        break;
      case MULTI_TAG_FAST:
        errorCode = ReaderConnection.instance.reader.i(n_2.MTR_PARAM_POTL_GEN2_SESSION, new int[]{1});
        break;
      case MULTI_TAG_HANDHELD:
        errorCode = ReaderConnection.instance.reader.i(n_2.MTR_PARAM_POTL_GEN2_SESSION, new int[]{1});
        break;
      case E7_NEW_FAST:
        byte[] buf = new byte[22];
        buf[0] = 0x01;
        // 0x14 is 20, the number of bytes that follow, which are 0 to 19.
        buf[1] = 0x14;
        for (int i = 0; i < 20; i++)
          buf[i + 2] = (byte) (i);
        com.uhf.api.cls.i_2 data = new com.uhf.api.cls.i_2();
        data.a = buf;
        errorCode = ReaderConnection.instance.reader.i(n_2.MTR_PARAM_CUSTOM, data);
        break;
      default:
        break;
    }

    if (errorCode != o_2.MT_OK_ERR) {
      Runnable errorNotify = new R3.b_2(this, errorCode, 3);
      mainHandler.post(errorNotify);
    } else {
      ReaderListener connector = ReaderListener.instance;
      connector.resultCallback = callback;
      t_2 instance = ReaderListener.reader;
      // registra il listener delle letture senza duplicati
      instance.c.remove(connector);
      Vector readListeners = instance.c;
      if (!readListeners.contains(connector)) {
        readListeners.add(connector);
      }
      connector.errorCallback = listener;
      instance.d.remove(connector);
      Vector errorListeners = instance.d;
      if (listener != null && !errorListeners.contains(connector)) {
        errorListeners.add(connector);
      }
      // The antenna count passed is always the length of the configured array.
      errorCode = reader.c((this.config).antennas.length, (this.config).readOption, (this.config).antennas);
      if (errorCode != o_2.MT_OK_ERR) {
        Runnable errorNotify = new R3.b_2(this, errorCode, 3);
        mainHandler.post(errorNotify);
      } else {
        out:
        while (this.running) {
          // ottiene il numero di tag situati in area
          int[] tagsRead = new int[1];
          errorCode = reader.b(tagsRead);
          if (errorCode != o_2.MT_OK_ERR) {
            Runnable errorNotify = new R3.b_2(this, errorCode, 3);
            mainHandler.post(errorNotify);
            // stopReading() clears running, so this continue leaves the loop.
            this.stopReading();
            continue;
          }
          // nessun tag in area: riprova
          int tc = tagsRead[0];

          // With no tags, the loop retries at once without the poll delay.
          if (tc <= 0) {
            continue;
          }

          ArrayList<s_2> tagArray = new ArrayList<>();
          for (int i = 0; i < tc; i++) {
            s_2 tagTemp = new s_2();
            errorCode = reader.a(tagTemp);
            // se ottengo un tag, lo salvo nell'array dedicato
            if (errorCode != o_2.MT_OK_ERR) {
              // One failed fetch drops the whole partial batch and restarts after the delay.
              SystemClock.sleep(this.pollDelayMs);
              continue out;
            }
            t_2.m(tagTemp.d0);
            tagArray.add(tagTemp);
          }
          // ora che abbiamo tutti i tag, eseguo il callback nel Thread UI.
          Runnable tagsPolledNotify = new ReaderTask(0, this, tagArray);
          mainHandler.post(tagsPolledNotify);
          SystemClock.sleep(this.pollDelayMs);
        }
      }
    }
  }
}
