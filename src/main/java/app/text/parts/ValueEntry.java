package app.text.parts;

/** One entry of a ToStringBuilder's chain; kind 0 is the chain's head, 1 an unnamed value. */
public final class ValueEntry {

  public final int kind;
  public ValueEntry next;
  public Object value;

  public ValueEntry(int kind) {
    this.kind = kind;
  }
}
