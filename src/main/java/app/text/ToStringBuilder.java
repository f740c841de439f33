package app.text;

import app.text.parts.ValueEntry;

/** Builds "Name{value, value}" from a chain of entries that callers append at tail. */
public final class ToStringBuilder {

  final String className;
  final ValueEntry head = new ValueEntry(0);
  public ValueEntry tail = head;

  public ToStringBuilder(String className) {
    this.className = className;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(className).append('{');
    String separator = "";
    for (ValueEntry entry = head.next; entry != null; entry = entry.next) {
      builder.append(separator).append(entry.value);
      separator = ", ";
    }
    return builder.append('}').toString();
  }
}
