package s1;

/** Holds the scanner's current event sink (a K3.EventSink) in Y; ReaderTask 12 and 13 send through it. */
public final class d_2 {

  public Object Y;

  public d_2(Object sink) {
    this.Y = sink;
  }
}
