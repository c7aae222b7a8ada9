/*
 * Module body for the Back form: each ModuleMethod created in Back's constructor carries a
 * selector, and calls arrive here split by argument count. Each matchN checks the arguments for a
 * selector, stores them and the method in the CallContext and returns 0, or returns a negative
 * code when an argument has the wrong type. Each applyN casts the arguments and calls the matching
 * Back method, and selectors not handled for that count go to ModuleBody. The form field must be
 * set before any instance-method selector is applied.
 */
package valvadex.ai_john_k_dickson.PicturingED;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Routes calls of the form's module methods to Back by selector.
 */
public class BackFrame extends ModuleBody
{
  /**
   * Set by Back's constructor right after the frame is made; every instance selector calls through
   * it.
   */
  Back form;

  /**
   * Zero-argument selectors 14 to 26: 15 runs $define and returns Values.empty, 21 and 24 are the
   * two click handlers on the form, and the rest are static thunks. For example, selector 21 calls
   * form.Back_Pages$Click, which opens Index.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
      {
      case 14:
        return Back.nullValue();
      case 15:
        this.form.$define();
        return Values.empty;
      case 16:
        return Back.setTitle();
      case 17:
        return Back.setHorizArrangementWidthRepl();
      case 18:
        return Back.setHorizArrangementWidth();
      case 19:
        return Back.setBackPagesReplProps();
      case 20:
        return Back.setBackPagesProps();
      case 21:
        return this.form.Back_Pages$Click();
      case 22:
        return Back.setBackBackUPropsRepl();
      case 23:
        return Back.setBackBackUProps();
      case 24:
        return this.form.Back_BackU$Click();
      case 25:
        return Back.setImagePropsRepl();
      case 26:
        return Back.setImageProps();
      default:
        return super.apply0(method);
      }
  }

  /**
   * Accepts each zero-argument selector from 14 to 26 without checks; ctx.pc records zero
   * arguments.
   */
  @Override
  public int match0(ModuleMethod method, CallContext ctx)
  {
    switch (method.selector)
      {
      case 14:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 15:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 16:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 17:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 18:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 19:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 20:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 21:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 22:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 23:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 24:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 25:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 26:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      default:
        return super.match0(method, ctx);
      }
  }

  /**
   * Two-argument selectors: 2, 3 and 6 cast the first argument to Symbol and raise WrongType with
   * the procedure name on failure; 3 with two arguments is the lookup with an explicit default.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1,
                       Object arg2) throws Throwable
  {
    switch (method.selector)
      {
      case 2:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          this.form.addToFormEnvironment(symbol, arg2);
          return Values.empty;
        }
      case 3:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return this.form.lookupInFormEnvironment(symbol, arg2);
        }
      case 6:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          this.form.addToGlobalVarEnvironment(symbol, arg2);
          return Values.empty;
        }
      case 7:
        this.form.addToEvents(arg1, arg2);
        return Values.empty;
      case 9:
        this.form.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 13:
        return this.form.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
      }
  }

  /**
   * Selectors 2, 3 and 6 reject a non-Symbol first argument before apply2 is reached, while 7, 9
   * and 13 accept any values; ctx.pc records two arguments.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2,
                    CallContext ctx)
  {
    switch (method.selector)
      {
      case 2:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 3:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 6:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 7:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 13:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      default:
        return super.match2(method, arg1, arg2, ctx);
      }
  }

  /**
   * Selector 8 queues a component descriptor; selector 12 casts each argument in turn and turns
   * dispatchEvent's boolean into Boolean.TRUE or Boolean.FALSE.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1,
                       Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
      {
      case 8:
        this.form.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 12:
        {
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String) arg3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
      }
  }

  /**
   * For selector 12 the arguments are checked in order, and the first wrong one decides the code
   * returned, a different code for each position.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2,
                    Object arg3, Object arg4, CallContext ctx)
  {
    switch (method.selector)
      {
      case 8:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = method;
        ctx.pc = 4;
        return 0;
      case 12:
        if (!(arg1 instanceof Component))
          return -786431;
        ctx.value1 = arg1;
        if (!(arg2 instanceof String))
          return -786430;
        ctx.value2 = arg2;
        if (!(arg3 instanceof String))
          return -786429;
        ctx.value3 = arg3;
        if (!(arg4 instanceof Object[]))
          return -786428;
        ctx.value4 = arg4;
        ctx.proc = method;
        ctx.pc = 4;
        return 0;
      default:
        return super.match4(method, arg1, arg2, arg3, arg4,
                            ctx);
      }
  }

  /**
   * Selector 3 with one argument uses the lookup whose default is Boolean.FALSE; 5 wraps the
   * boolean result, while 1, 10 and 11 return Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable
  {
    switch (method.selector)
      {
      case 1:
        this.form.androidLogForm(arg1);
        return Values.empty;
      case 3:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return this.form.lookupInFormEnvironment(symbol);
        }
      case 5:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
          }
          return (this.form.isBoundInFormEnvironment(symbol) ?
                  Boolean.TRUE : Boolean.FALSE);
        }
      case 10:
        this.form.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 11:
        this.form.processException(arg1);
        return Values.empty;
      default:
        return super.apply1(method, arg1);
      }
  }

  /**
   * Selector 11 accepts only a Throwable, 3 and 5 only a Symbol, and 1 and 10 take any value.
   */
  @Override
  public int match1(ModuleMethod method, Object arg1,
                    CallContext ctx)
  {
    switch (method.selector)
      {
      case 1:
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 3:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 5:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 10:
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 11:
        if (!(arg1 instanceof Throwable))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      default:
        return super.match1(method, arg1, ctx);
      }
  }
}
