package v3;

/** Hands each scanned barcode to the event sink eventSink (ReaderTask 14). */
public final class BarcodeHandler {

  public K3.EventSink eventSink;
}
