/* Stand-in for Kawa (gnu.expr), written from this app's calls alone: not Kawa's own code. */
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The code behind a module's procedures. A subclass owns some selectors: its matchK accepts a
 * call of K arguments with 0, and its applyK runs it. A selector it does not own reaches these
 * defaults, which answer a nonzero code or refuse the call.
 */
public class ModuleBody {
  /** The answer for a selector that no match of this count owns. */
  public static final int NO_MATCH = -1;

  public int match0(ModuleMethod proc, CallContext ctx) { return NO_MATCH; }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) { return NO_MATCH; }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) { return NO_MATCH; }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  /** Hands a call of any count to the match of that count. */
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
    switch (args.length) {
      case 0: return match0(proc, ctx);
      case 1: return match1(proc, args[0], ctx);
      case 2: return match2(proc, args[0], args[1], ctx);
      case 4: return match4(proc, args[0], args[1], args[2], args[3], ctx);
      default: return NO_MATCH;
    }
  }

  public Object apply0(ModuleMethod proc) throws Throwable { throw refused(proc, 0); }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable { throw refused(proc, 1); }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable { throw refused(proc, 2); }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw refused(proc, 4);
  }

  /** Hands a call of any count to the apply of that count. */
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    switch (args.length) {
      case 0: return apply0(proc);
      case 1: return apply1(proc, args[0]);
      case 2: return apply2(proc, args[0], args[1]);
      case 4: return apply4(proc, args[0], args[1], args[2], args[3]);
      default: throw refused(proc, args.length);
    }
  }

  static IllegalArgumentException refused(ModuleMethod proc, int count) {
    return new IllegalArgumentException("no procedure " + proc + " (selector " + proc.selector + ") takes " + count + " arguments");
  }

  /** Ends a module body: puts the caller's consumer back, then rethrows the body's failure if any. */
  public static void runCleanup(CallContext ctx, Throwable failure, Consumer savedConsumer) {
    ctx.consumer = savedConsumer;
    if (failure != null)
      throw ModuleBody.<RuntimeException>unchecked(failure);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T unchecked(Throwable failure) throws T { throw (T) failure; }
}
