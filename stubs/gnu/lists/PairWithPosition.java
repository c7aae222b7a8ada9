/* Stand-in for Kawa (gnu.lists), written from this app's calls alone: not Kawa's own code. */
package gnu.lists;

/**
 * A pair read from a source file. Its position (line * 4096 + column) would tag errors for a
 * live-development host; nothing here reports it, so it is not kept.
 */
public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) { super(car, cdr); }

  public static PairWithPosition make(Object car, Object cdr, String file, int position) {
    return new PairWithPosition(car, cdr);
  }
}
