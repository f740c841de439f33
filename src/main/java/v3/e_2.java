package v3;

/** Hands each scanned barcode to the event sink X (ReaderTask 14). */
public final class e_2 {

  public K3.EventSink X;
}
