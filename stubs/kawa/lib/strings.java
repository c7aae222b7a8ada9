/* Stand-in for Kawa (kawa.lib), written from this app's calls alone: not Kawa's own code. */
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.mapping.CallContext;

/** The string procedures this app calls; string-append is also a procedure value. */
public class strings extends ModuleBody {
  /** (string-append string ...), taking any number of arguments. */
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

  /** The display forms of the arguments, joined. */
  public static FString stringAppend(Object... parts) {
    StringBuilder joined = new StringBuilder();
    for (Object part : parts)
      joined.append(part);
    return new FString(joined);
  }

  @Override
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
    return proc.selector == 1 ? 0 : super.matchN(proc, args, ctx);
  }

  @Override
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    return proc.selector == 1 ? stringAppend(args) : super.applyN(proc, args);
  }
}
