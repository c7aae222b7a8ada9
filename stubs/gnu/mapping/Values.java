/* Stand-in for Kawa (gnu.mapping), written from this app's calls alone: not Kawa's own code. */
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; only the empty set of values is used here. */
public class Values {
  public static final Values empty = new Values();

  private Values() {}

  /** Writes a result to the consumer; no values writes nothing. */
  public static void writeValues(Object value, Consumer out) {
    if (value != empty)
      out.writeObject(value);
  }
}
