/* Stand-in for Kawa (gnu.kawa.reflect), written from this app's calls alone: not Kawa's own code. */
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** (field object name): the value of an object's public field. */
public class SlotGet extends Procedure {
  public static final SlotGet field = new SlotGet();

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return args[0].getClass().getField(args[1].toString()).get(args[0]);
  }
}
