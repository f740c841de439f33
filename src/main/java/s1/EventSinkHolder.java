package s1;

/** Holds the scanner's current event sink (a K3.EventSink) in eventSink; ReaderTask 12 and 13 send through it. */
public final class EventSinkHolder {

  public Object eventSink;

  public EventSinkHolder(Object sink) {
    this.eventSink = sink;
  }
}
