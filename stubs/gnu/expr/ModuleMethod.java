/* Stand-in for Kawa (gnu.expr), written from this app's calls alone: not Kawa's own code. */
package gnu.expr;

import java.util.HashMap;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

/**
 * One procedure of a module, known to the module's body by its selector. numArgs packs the
 * arity as minimum + maximum * 4096, a negative maximum meaning any number.
 */
public class ModuleMethod extends Procedure {
  public final int selector;
  private final ModuleBody module;
  private final Object name;
  private final int numArgs;
  private final HashMap<Object, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(Object key, Object value) { properties.put(key, value); }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    int min = numArgs & 0xfff;
    int max = numArgs >> 12;
    if (args.length < min || (max >= 0 && args.length > max))
      throw new IllegalArgumentException(this + " takes " + min + (max == min ? "" : " to " + (max < 0 ? "any" : max)) + " arguments, not " + args.length);
    int code = module.matchN(this, args, CallContext.getInstance());
    if (code != 0)
      throw new IllegalArgumentException("call to " + this + " refused (code " + code + ")");
    return module.applyN(this, args);
  }

  @Override
  public String toString() {
    Object where = properties.get("source-location");
    return "#<procedure " + (name != null ? name : "lambda") + (where != null ? " " + where : "") + ">";
  }
}
