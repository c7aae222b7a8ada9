/* Stand-in for Kawa (gnu.lists), written from this app's calls alone: not Kawa's own code. */
package gnu.lists;

/** A consumer that discards what it is given. */
public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {}
}
