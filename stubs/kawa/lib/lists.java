/* Stand-in for Kawa (kawa.lib), written from this app's calls alone: not Kawa's own code. */
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static final Procedure car = path(0, true);
  public static final Procedure cdr = path(1, false);
  public static final Procedure cadr = path(1, true);
  public static final Procedure caddr = path(2, true);
  public static final Procedure cadddr = path(3, true);

  /** The procedure that takes cdr the given number of times, then car if asked. */
  private static Procedure path(int cdrs, boolean thenCar) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        Object rest = args[0];
        for (int i = 0; i < cdrs; i++)
          rest = ((Pair) rest).getCdr();
        return thenCar ? ((Pair) rest).getCar() : rest;
      }
    };
  }

  public static Pair cons(Object car, Object cdr) { return Pair.make(car, cdr); }

  /** A new list of the same items in reverse order; the argument is left as it was. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr())
      reversed = Pair.make(((Pair) rest).getCar(), reversed);
    return reversed;
  }
}
