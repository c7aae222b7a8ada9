/*
 * Routes calls on the form's ModuleMethod objects to Screen1 by their selector number. Screen1's
 * constructor fixes each selector and sets owner. The matchN methods check argument types and
 * record the arguments, the procedure and the argument count in the CallContext. The applyN
 * methods then cast those arguments and call the matching Screen1 method. Methods with no result
 * yield Values.empty, boolean results are boxed as Boolean.TRUE or Boolean.FALSE, and selectors
 * not handled at a given arity fall through to ModuleBody.
 */
package valvadex.ai_john_k_dickson.PicturingED;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/** Dispatches the form's module procedures to Screen1 by selector. */

public class Screen1$frame extends ModuleBody
{
  /**
   * The form that every case calls into; Screen1's constructor sets it right after creating the
   * frame, so no call through a ModuleMethod may happen before then.
   */
  Screen1 owner;

  @Override
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2) throws Throwable
  {
    // Selectors 2, 3 and 6 cast the first argument to Symbol, which match2 has already checked.
    // Selector 3 is the two-argument lookup with an explicit default. Selectors 7, 9 and 13 pass
    // both arguments through uncast.
    switch(paramModuleMethod.selector)
    {
    case 2:
      this.owner.addToFormEnvironment((Symbol)paramObject1, paramObject2);
      return Values.empty;
    case 3:
      return this.owner.lookupInFormEnvironment((Symbol)paramObject1, paramObject2);
    case 6:
      this.owner.addToGlobalVarEnvironment((Symbol)paramObject1, paramObject2);
      return Values.empty;
    case 7:
      this.owner.addToEvents(paramObject1, paramObject2);
      return Values.empty;
    case 9:
      this.owner.addToGlobalVars(paramObject1, paramObject2);
      return Values.empty;
    case 13:
      return this.owner.lookupHandler(paramObject1, paramObject2);
    default:
      return super.apply2(paramModuleMethod, paramObject1, paramObject2);
    }
  }

  @Override
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) throws Throwable
  {
    switch(paramModuleMethod.selector)
    {
    case 8:
      this.owner.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
      return Values.empty;
    case 12:
      // dispatchEvent returns a primitive boolean, which is boxed here to one of the two shared
      // Boolean constants.
      return this.owner.dispatchEvent((Component)paramObject1, (String)paramObject2, (String)paramObject3, (Object[])paramObject4) ? Boolean.TRUE : Boolean.FALSE;
    default:
      return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
    }
  }

  @Override
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext)
  {
    // Selectors 1 and 10 accept any argument, 3 and 5 require a Symbol and 11 a Throwable, so the
    // Symbol casts in apply1 for 3 and 5 match what is checked here.
    switch(paramModuleMethod.selector)
    {
    case 1:
    case 10:
      break;
    case 3:
      if (!(paramObject instanceof Symbol))
          return -786431;
      break;
    case 5:
      if (!(paramObject instanceof Symbol))
          return -786431;
      break;
    case 11:
      if (!(paramObject instanceof Throwable))
          return -786431;
      break;
    default:
      return super.match1(paramModuleMethod, paramObject, paramCallContext);
    }
    // On acceptance the argument and procedure are stored in the CallContext, pc records one
    // argument, and 0 signals a match.
    paramCallContext.value1 = paramObject;
    paramCallContext.proc = paramModuleMethod;
    paramCallContext.pc = 1;
    return 0;
  }

  @Override
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext)
  {
    switch(paramModuleMethod.selector)
    {
    // Selectors 7, 9 and 13 take any two values and are accepted at once; 2, 3 and 6 first need a
    // Symbol as their first argument.
    case 7:
    case 9:
    case 13:

      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 3:
    case 2:
    case 6:
      if (!(paramObject1 instanceof Symbol))
          return -786431;
      break;
    default:
      return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);

    }

    paramCallContext.value1 = paramObject1;
    paramCallContext.value2 = paramObject2;
    paramCallContext.proc = paramModuleMethod;
    paramCallContext.pc = 2;
    return 0;
  }

  @Override
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext)
  {
    switch(paramModuleMethod.selector)
    {
    case 8:
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.value4 = paramObject4;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 4;
      return 0;
    case 12:
      // dispatchEvent's four arguments are checked in order, each stored as soon as it passes. The
      // first failing argument returns its own negative code, which is one higher for each later
      // position.
      if (!(paramObject1 instanceof Component))
        {
          return -786431;
        }
      else
        {
          paramCallContext.value1 = paramObject1;
          if (!(paramObject2 instanceof String))
              return -786430;
          paramCallContext.value2 = paramObject2;
          if (!(paramObject3 instanceof String))
              return -786429;
          paramCallContext.value3 = paramObject3;
          if (!(paramObject4 instanceof Object[]))
              return -786428;
          paramCallContext.value4 = paramObject4;
        }
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 4;
      return 0;
    default:
      return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
    }

  }

  @Override
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) throws Throwable
  {
    // Selector 3 here is the one-argument lookup, which yields Boolean.FALSE for an unbound name;
    // selector 5 boxes the bound test.
    switch(paramModuleMethod.selector)
    {
    case 1:
      this.owner.androidLogForm(paramObject);
      return Values.empty;
    case 11:
      this.owner.processException(paramObject);
      return Values.empty;
    case 3:
      return this.owner.lookupInFormEnvironment((Symbol)paramObject);
    case 5:
      return this.owner.isBoundInFormEnvironment((Symbol)paramObject) ? Boolean.TRUE : Boolean.FALSE;
    case 10:
      this.owner.addToFormDoAfterCreation(paramObject);
      return Values.empty;
    default:
      return super.apply1(paramModuleMethod, paramObject);
    }
  }

  @Override
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable
  {
    // Selector 14 yields null and 15 runs the form's $define. Selectors 16 to 31 are the property
    // thunks and click handlers: static setters are called on the class, click handlers on owner.
    switch(paramModuleMethod.selector)
    {
    case 14:
      return Screen1.nullValue();
    case 15:
      this.owner.$define();
      return Values.empty;
    case 16:
      return Screen1.setScreenProps();
    case 17:
      return Screen1.setArrangement1Width();
    case 18:
      return Screen1.setArrangement1WidthInit();
    case 19:
      return Screen1.setCoverInfoProps();
    case 20:
      return Screen1.setCoverInfoPropsInit();
    case 21:
      return this.owner.Cover_Info$Click();
    case 22:
      return Screen1.setCoverIndexProps();
    case 23:
      return Screen1.setCoverIndexPropsInit();
    case 24:
      return this.owner.Cover_Index$Click();
    case 25:
      return Screen1.setWebOtherAppsProps();
    case 26:
      return Screen1.setWebOtherAppsPropsInit();
    case 27:
      return this.owner.Screen1_WebOtherApps$Click();
    case 28:
      return Screen1.setImage1Props();
    case 29:
      return Screen1.setImage1PropsInit();
    case 30:
      return Screen1.setActivityStarterProps();
    case 31:
      return Screen1.setActivityStarterPropsInit();
    default:
      return super.apply0(paramModuleMethod);
    }
  }

  @Override
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    // Accepts every zero-argument selector that apply0 handles, storing only the procedure with pc
    // set to 0.
    switch(paramModuleMethod.selector)
    {
    case 14:
    case 15:
    case 16:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    default:
      return super.match0(paramModuleMethod, paramCallContext);
    }
  }
}
