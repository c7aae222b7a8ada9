/*
 * Routes calls on the Index module's procedures by selector number, using the Kawa ModuleBody
 * protocol. Each matchN method checks that a call with N arguments suits the selected procedure,
 * stores the arguments, the procedure and the arity in the CallContext, and returns 0 to accept
 * it. The matching applyN method then casts the arguments and runs the procedure. Selectors 1–13
 * forward to form-environment and event methods on the shared $main instance. Selectors 14–63 take
 * no arguments and call either a static Index setter or a Pages_*$Click handler on $main. Any
 * selector or arity not handled here falls through to the ModuleBody superclass.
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
 * Holds no state except $main, so one frame instance can serve every selector of the module.
 */
public class Index$frame extends ModuleBody {
  /**
   * Target of every instance-bound selector (1–13, 15 and each Pages_*$Click case); it must be
   * assigned before any of those is applied, since nothing in this class sets it.
   */
  Index $main;

  /**
   * Accepts each of selectors 14–63 with no type check, because none of them takes arguments; pc =
   * 0 records the zero-argument arity for the apply step. For example, selector 21 sets proc and
   * pc and returns 0, and apply0 later runs Pages_Cover$Click.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 14:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 15:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 16:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 17:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 18:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 19:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 20:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 21:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 22:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 23:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 24:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 25:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 26:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 27:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 28:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 29:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 30:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 31:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 32:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 33:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 34:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 35:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 36:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 37:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 38:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 39:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 40:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 41:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 42:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 43:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 44:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 45:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 46:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 47:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 48:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 49:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 50:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 51:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 52:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 53:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 54:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 55:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 56:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 57:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 58:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 59:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 60:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 61:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 62:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

      case 63:  callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;

    }
    // Any selector outside 14–63 is left to ModuleBody, for example selector 3 called with no
    // arguments.
    return super.match0(moduleMethod, callContext);
  }

  /**
   * Runs the zero-argument procedures. Static setters need no instance, while event handlers and
   * $define go through $main.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      // Needs no instance, so it works even before $main is assigned.
      case 14:  return Index.nullValue();

      // $define yields no value, so the call reports Values.empty as its result.
      case 15:  this.$main.$define();
      return Values.empty;

      // Selectors 16–18 call static setters for the screen and Arrangement1, before the three-step
      // pattern begins.
      case 16:  return Index.setScreenProps();

      case 17:  return Index.setArrangement1Width();

      case 18:  return Index.setArrangement1WidthInit();

      case 19:  return Index.setPagesCoverProps();

      case 20:  return Index.setPagesCoverPropsInit();

      // From selector 19 on, selectors come in threes: two static setters, then one Pages_*$Click
      // handler. Keep this spacing in step with the selector numbers if handlers are added or
      // moved.
      case 21:  return this.$main.Pages_Cover$Click();

      case 22:  return Index.setPagesAbdoProps();

      case 23:  return Index.setPagesAbdoPropsInit();

      case 24:  return this.$main.Pages_Abdo$Click();

      case 25:  return Index.setPagesAbdoChildProps();

      case 26:  return Index.setPagesAbdoChildPropsInit();

      case 27:  return this.$main.Pages_AbdoChild$Click();

      case 28:  return Index.setPagesBackProps();

      case 29:  return Index.setPagesBackPropsInit();

      case 30:  return this.$main.Pages_Back$Click();

      case 31:  return Index.setPagesChestProps();

      case 32:  return Index.setPagesChestPropsInit();

      case 33:  return this.$main.Pages_Chest$Click();

      case 34:  return Index.setPagesComaProps();

      case 35:  return Index.setPagesComaPropsInit();

      case 36:  return this.$main.Pages_Coma$Click();

      case 37:  return Index.setPagesBurnsProps();

      case 38:  return Index.setPagesBurnsPropsInit();

      case 39:  return this.$main.Pages_Burns$Click();

      case 40:  return Index.setPagesFeverProps();

      case 41:  return Index.setPagesFeverPropsInit();

      case 42:  return this.$main.Pages_Fever$Click();

      case 43:  return Index.setPagesHaemProps();

      case 44:  return Index.setPagesHaemPropsInit();

      case 45:  return this.$main.Pages_Haem$Click();

      case 46:  return Index.setPagesHeadProps();

      case 47:  return Index.setPagesHeadPropsInit();

      case 48:  return this.$main.Pages_Head$Click();

      case 49:  return Index.setPagesPerVagProps();

      case 50:  return Index.setPagesPerVagPropsInit();

      case 51:  return this.$main.Pages_PerVag$Click();

      case 52:  return Index.setPagesSOBProps();

      case 53:  return Index.setPagesSOBPropsInit();

      case 54:  return this.$main.Pages_SOB$Click();

      case 55:  return Index.setPagesKawasakiProps();

      case 56:  return Index.setPagesKawasakiPropsInit();

      case 57:  return this.$main.Pages_Kawasaki$Click();

      case 58:  return Index.setPagesHSPProps();

      case 59:  return Index.setPagesHSPPropsInit();

      case 60:  return this.$main.Pages_HSP$Click();

      case 61:  return Index.setPagesMarfanProps();

      case 62:  return Index.setPagesMarfanPropsInit();

      case 63:  return this.$main.Pages_Marfan$Click();

    }
    // Selectors 1–13 and unknown numbers are not zero-argument procedures here, so ModuleBody
    // decides how to handle them.
    return super.apply0(moduleMethod);
  }

  /**
   * Runs the one-argument procedures. Selectors 3 and 5 need a Symbol and turn a failed cast into
   * WrongType, naming the procedure and argument position 1. Selectors 1, 10 and 11 pass the
   * argument straight through.
   */
  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    switch (moduleMethod.selector) {
      case 1:  this.$main.androidLogForm(object);
      return Values.empty;

      case 3:  {
        Symbol symbol;
        // The cast is repeated even though match1 already checked instanceof, because apply1 can
        // be reached without match1 and must still report a bad argument as WrongType.
        try {
          symbol = (Symbol)object;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, object);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }

      case 5:  {
        Symbol symbol;
        try {
          symbol = (Symbol)object;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, object);
        }
        // Boxes the primitive result as the shared Boolean constants so the caller receives an
        // Object.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }

      case 10:  this.$main.addToFormDoAfterCreation(object);
      return Values.empty;

      // match1 only accepts a Throwable for this selector.
      case 11:  this.$main.processException(object);
      return Values.empty;

    }
    return super.apply1(moduleMethod, object);
  }

  /**
   * Stores the single argument in value1 with pc = 1. Selectors 3 and 5 require a Symbol and
   * selector 11 requires a Throwable, while selectors 1 and 10 accept any object.
   */
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:  callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;

      // Returns before writing anything, so a rejected call leaves the CallContext as it was.
      case 3:  if (! (object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;

      case 5:  if (! (object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;

      case 10:  callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;

      case 11:  if (! (object instanceof Throwable)) return -786431;
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;

    }
    // Unlisted selectors, such as 15 called with one argument, go to the superclass.
    return super.match1(moduleMethod, object, callContext);
  }

  /**
   * Runs the two-argument procedures. Selectors 2, 3 and 6 cast the first argument to Symbol and
   * report position 1 on failure. The second argument is always passed on uncast.
   */
  public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) throws Throwable {
    switch (moduleMethod.selector) {
      case 2:  {
        Symbol symbol;
        try {
          symbol = (Symbol)object;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, object);
        }
        this.$main.addToFormEnvironment(symbol, object2);
        return Values.empty;
      }

      case 3:  {
        Symbol symbol;
        try {
          symbol = (Symbol)object;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, object);
        }
        // Selector 3 also appears in apply1, so lookup-in-form-environment can be called with one
        // or two arguments; this form forwards object2 as well.
        return this.$main.lookupInFormEnvironment(symbol, object2);
      }

      case 6:  {
        Symbol symbol;
        try {
          symbol = (Symbol)object;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, object);
        }
        this.$main.addToGlobalVarEnvironment(symbol, object2);
        return Values.empty;
      }

      // Selectors 7, 9 and 13 forward both arguments with no cast, matching match2, which checks
      // neither of them.
      case 7:  this.$main.addToEvents(object, object2);
      return Values.empty;

      case 9:  this.$main.addToGlobalVars(object, object2);
      return Values.empty;

      // Unlike the other two-argument cases, this one returns the call's result instead of
      // Values.empty.
      case 13:  return this.$main.lookupHandler(object, object2);

    }
    return super.apply2(moduleMethod, object, object2);
  }

  /**
   * Stores both arguments with pc = 2. A type check is made only on the first argument and only
   * for selectors 2, 3 and 6, which need a Symbol.
   */
  public int match2(ModuleMethod moduleMethod, Object object, Object object2, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 2:  if (! (object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;

      case 3:  if (! (object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;

      case 6:  if (! (object instanceof Symbol)) return -786431;
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;

      case 7:  callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;

      case 9:  callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;

      case 13:  callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;

    }
    return super.match2(moduleMethod, object, object2, callContext);
  }

  /**
   * Runs the four-argument procedures. Selector 8 forwards all four arguments uncast. Selector 12
   * casts each argument in turn, and the first cast that fails raises WrongType with that
   * argument's 1-based position.
   */
  public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4) throws Throwable {
    switch (moduleMethod.selector) {
      case 8:  this.$main.addToComponents(object, object2, object3, object4);
      return Values.empty;

      case 12:  {
        Component component;
        try {
          // The casts run in argument order, so when several arguments are wrong only the first is
          // reported.
          component = (Component)object;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, object);
        }
        String componentName;
        try {
          componentName = (String)object2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, object2);
        }
        String eventName;
        try {
          eventName = (String)object3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, object3);
        }
        Object[] args;
        try {
          args = (Object[])object4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, object4);
        }
        // The Boolean result from dispatchEvent is boxed as Boolean.TRUE or Boolean.FALSE.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }

    }
    return super.apply4(moduleMethod, object, object2, object3, object4);
  }

  /**
   * Stores all four arguments with pc = 4. Selector 8 checks nothing, and selector 12 checks the
   * types Component, String, String and Object[] in that order.
   */
  public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 8:  callContext.value1 = object;
      callContext.value2 = object2;
      callContext.value3 = object3;
      callContext.value4 = object4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;

      // Each check stores its argument only after it passes, so a rejection at the third argument
      // leaves value1 and value2 already written. The rejection codes go up by one per position,
      // from -786431 for the first argument to -786428 for the fourth, which keeps them in step
      // with the positions apply4 reports.
      case 12:  if (! (object instanceof Component)) return -786431;
      callContext.value1 = object;
      if (! (object2 instanceof String)) return -786430;
      callContext.value2 = object2;
      if (! (object3 instanceof String)) return -786429;
      callContext.value3 = object3;
      if (! (object4 instanceof Object[])) return -786428;
      callContext.value4 = object4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;

    }
    // Any selector other than 8 or 12 called with four arguments is left to ModuleBody.
    return super.match4(moduleMethod, object, object2, object3, object4, callContext);
  }
}
