/* Stand-in for Kawa (gnu.lists), written from this app's calls alone: not Kawa's own code. */
package gnu.lists;

import java.util.ArrayList;

/** A Scheme list: either Empty or a chain of Pairs ending in Empty. */
public class LList {
  public static final LList Empty = new LList();

  LList() {}

  public static Pair list1(Object x1) { return new Pair(x1, Empty); }

  public static Pair list2(Object x1, Object x2) { return new Pair(x1, list1(x2)); }

  public static Pair list4(Object x1, Object x2, Object x3, Object x4) {
    return new Pair(x1, new Pair(x2, list2(x3, x4)));
  }

  /** The items of an array from start on, as a new list. */
  public static LList makeList(Object[] items, int start) {
    LList list = Empty;
    for (int i = items.length; --i >= start; )
      list = new Pair(items[i], list);
    return list;
  }

  /** Reverses a list by relinking its pairs, and returns the new head. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  /** The items of a proper list, in order. */
  public Object[] toArray() {
    ArrayList<Object> items = new ArrayList<>();
    for (Object rest = this; rest != Empty; rest = ((Pair) rest).cdr)
      items.add(((Pair) rest).car);
    return items.toArray();
  }
}
