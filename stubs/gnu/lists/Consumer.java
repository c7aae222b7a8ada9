/* Stand-in for Kawa (gnu.lists), written from this app's calls alone: not Kawa's own code. */
package gnu.lists;

/** Where a computation writes its results. */
public interface Consumer {
  void writeObject(Object value);
}
