/*
 * Defines an App Inventor screen titled "Chest Pain" that holds a horizontal row with two buttons
 * and an image placed on the form itself, and wires it into the Kawa/YAIL runtime. run describes
 * the screen: in the REPL it applies each property and component at once, and otherwise it pushes
 * component descriptors, event registrations and deferred thunks onto list fields. $define then
 * replays those queues in declaration order. It creates each component, stores it in the public
 * field of the same name and in formEnvironment, runs its property thunk and then its Initialize
 * call. Events come in through dispatchEvent, which finds the handler bound under the
 * component-and-event name; the Pages button opens the Index screen and the Remove Labels button
 * opens ChestU. ChestFrame routes each ModuleMethod built in the constructor back to these methods
 * by its selector number.
 */
package valvadex.ai_john_k_dickson.PicturingED;

import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * A Form that is also Runnable, so the module body that declares the screen can be run through
 * run(), which $define invokes before it builds anything.
 */
public class Chest extends Form implements Runnable
{
  /**
   * Builds one ModuleMethod per Scheme-callable piece of the screen, each tagged with the selector
   * number that ChestFrame switches on. A selector here and its case in ChestFrame must change
   * together; otherwise a call lands in the wrong method or falls through to ModuleBody's default
   * handling.
   */
  public Chest()
    {
        ModuleInfo.register(this);
        // The frame needs its back-reference before any method built below is invoked, because the
        // instance-method selectors (15, 21, 24 and every one- to four-argument selector) call
        // through frame.form.
        ChestFrame frame = new ChestFrame();
        frame.form = this;
        this.androidLogFormMethod = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
        this.addToFormEnvironmentMethod = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
        this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
        this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
        this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
        this.addToEventsMethod = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
        this.addToComponentsMethod = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
        this.addToGlobalVarsMethod = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
        this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
        this.processExceptionMethod = new ModuleMethod(frame, 11, processExceptionSymbol, 4097);
        this.dispatchEvent = new ModuleMethod(frame, 12, dispatchEventSymbol, 16388);
        this.lookupHandlerMethod = new ModuleMethod(frame, 13, lookupHandlerSymbol, 8194);
        // Selector 14 returns null, and $define registers it as the value thunk of
        // *the-null-value*. The property attaches a source position to this method.
        ModuleMethod nullMethod = new ModuleMethod(frame, 14, null, 0);
        nullMethod.setProperty("source-location", "/tmp/runtime3086575525279689095.scm:540");
        nullThunk = nullMethod;
        // Scheme-callable entry for $define (selector 15).
        this.defineMethod = new ModuleMethod(frame, 15, "$define", 0);
        // Selectors 16 to 26 wrap the property setters and the two click handlers. The plain and
        // Init variants of each pair run identical bodies: run passes the plain one to the runtime
        // in the REPL branch and queues the Init one for $define otherwise.
        chestPainTitleThunk = new ModuleMethod(frame, 16, null, 0);
        arrangementWidthThunk = new ModuleMethod(frame, 17, null, 0);
        arrangementWidthInitThunk = new ModuleMethod(frame, 18, null, 0);
        pagesThunk = new ModuleMethod(frame, 19, null, 0);
        pagesInitThunk = new ModuleMethod(frame, 20, null, 0);
        this.Chest_Pages$Click = new ModuleMethod(frame, 21, chestPagesClickSymbol, 0);
        removeLabelsThunk = new ModuleMethod(frame, 22, null, 0);
        removeLabelsInitThunk = new ModuleMethod(frame, 23, null, 0);
        this.Chest_ChestU$Click = new ModuleMethod(frame, 24, chestChestUClickSymbol, 0);
        pictureThunk = new ModuleMethod(frame, 25, null, 0);
        pictureInitThunk = new ModuleMethod(frame, 26, null, 0);
    }
  
  /**
   * Interns every name once through readResolve, so each symbol here is the shared instance that
   * environment lookups and identity tests match against. Any failure is rethrown unchecked
   * through rethrow, so class initialization fails with the exception that was actually thrown.
   */
  static
  {
    try
    {
      closeBracketSymbol = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
      resultIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
      failureSymbol = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
      returnTagEnderSymbol = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
      blockIdIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
      openBracketSymbol = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      processExceptionSymbol = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      imageTypeInit = new FString("com.google.appinventor.components.runtime.Image");
      pictureSymbol = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      image1Symbol = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      imageType = new FString("com.google.appinventor.components.runtime.Image");
      chestChestUClickSymbol = (SimpleSymbol) new SimpleSymbol("Chest_ChestU$Click").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Source-position pairs passed to callYailPrimitive by the two click handlers, alongside the
      // primitive and its argument list.
      chestUClickSource = 
        PairWithPosition.make(valvadex.ai_john_k_dickson.PicturingED.Chest.textSymbol, 
        LList.Empty, 
        "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Chest.yail", 
        126979);
      removeLabelsButtonTypeInit = new FString("com.google.appinventor.components.runtime.Button");
      chestChestUSymbol = (SimpleSymbol) new SimpleSymbol("Chest_ChestU").readResolve();
      removeLabelsButtonType = new FString("com.google.appinventor.components.runtime.Button");
      clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      chestPagesClickSymbol = (SimpleSymbol) new SimpleSymbol("Chest_Pages$Click").readResolve();
      pagesClickSource = 
        PairWithPosition.make(valvadex.ai_john_k_dickson.PicturingED.Chest.textSymbol, 
        LList.Empty, 
        "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Chest.yail", 
        81923);
      pagesButtonTypeInit = new FString("com.google.appinventor.components.runtime.Button");
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      chestPagesSymbol = (SimpleSymbol) new SimpleSymbol("Chest_Pages").readResolve();
      pagesButtonType = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangementTypeName = 
        new FString(
        "com.google.appinventor.components.runtime.HorizontalArrangement");
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Width value shared by the arrangement and both buttons; it is always set with the number
      // coercion type.
      minusTwo = IntNum.make(-2);
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      horizontalArrangementClassName = 
        new FString(
        "com.google.appinventor.components.runtime.HorizontalArrangement");
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getSymbol = (SimpleSymbol) new SimpleSymbol("get").readResolve();
      showSymbol = (SimpleSymbol) new SimpleSymbol("show").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      makeTextSymbol = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
      toastClass = Toast.class;
      replSymbol = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
      chestSymbol = (SimpleSymbol) new SimpleSymbol("Chest").readResolve();
      // Per-thread locations for the markers that processException places around a REPL error
      // report. processException reads each one and, when one has no value, throws
      // UnboundLocationException tagged with a source line.
      openBracketLocation = ThreadLocation.getInstance(valvadex.ai_john_k_dickson.PicturingED.Chest.openBracketSymbol, null);
      blockIdIndicatorLocation = ThreadLocation.getInstance(valvadex.ai_john_k_dickson.PicturingED.Chest.blockIdIndicatorSymbol, null);
      returnTagEnderLocation = ThreadLocation.getInstance(valvadex.ai_john_k_dickson.PicturingED.Chest.returnTagEnderSymbol, null);
      failureLocation = ThreadLocation.getInstance(valvadex.ai_john_k_dickson.PicturingED.Chest.failureSymbol, null);
      resultIndicatorLocation = ThreadLocation.getInstance(valvadex.ai_john_k_dickson.PicturingED.Chest.resultIndicatorSymbol, null);
      closeBracketLocation = ThreadLocation.getInstance(valvadex.ai_john_k_dickson.PicturingED.Chest.closeBracketSymbol, null);
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Body of selector 14. Its null result becomes the value bound to *the-null-value* in
   * globalVarEnvironment.
   */
  static Object returnNull()
  {
    return null;
  }
  
  /**
   * Body of selector 16, which sets the form's Title with text coercion. Outside the REPL, run
   * wraps it in a Promise, and $define forces that Promise after the global variables are created
   * and before any component exists.
   */
  static Object setChestPainTitle()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(chestSymbol, titleSymbol, "Chest Pain", textSymbol);
  }
  
  /**
   * Body of selector 17, which run hands to addComponentWithinRepl. It sets
   * HorizontalArrangement1's Width with number coercion.
   */
  static Object setArrangementWidth()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, minusTwo, numberSymbol);
  }
  
  /**
   * Body of selector 18, queued in the arrangement's descriptor and run during $define's second
   * pass, once every component has been constructed.
   */
  static Object setArrangementWidthInit()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, minusTwo, numberSymbol);
  }
  
  /**
   * Sets the Pages button's text and then its width; the value returned is the width setter's
   * result.
   */
  static Object setPagesButton()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(chestPagesSymbol, textPropertySymbol, "Pages", textSymbol);
    return runtime.setAndCoerceProperty$Ex(chestPagesSymbol, widthSymbol, minusTwo, numberSymbol);
  }
  
  /**
   * Queued twin of setPagesButton (selector 20), run by $define after all components exist.
   */
  static Object setPagesButtonInit()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(chestPagesSymbol, textPropertySymbol, "Pages", textSymbol);
    return runtime.setAndCoerceProperty$Ex(chestPagesSymbol, widthSymbol, minusTwo, numberSymbol);
  }
  
  /**
   * Sets the Chest_ChestU button's label to "Remove Labels" and then its width; selector 22 is
   * used in the REPL branch.
   */
  static Object setRemoveLabelsButton()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(chestChestUSymbol, textPropertySymbol, "Remove Labels", textSymbol);
    return runtime.setAndCoerceProperty$Ex(chestChestUSymbol, widthSymbol, minusTwo, numberSymbol);
  }
  
  /**
   * Queued twin of setRemoveLabelsButton (selector 23), run in $define's property pass.
   */
  static Object setRemoveLabelsButtonInit()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(chestChestUSymbol, textPropertySymbol, "Remove Labels", textSymbol);
    return runtime.setAndCoerceProperty$Ex(chestChestUSymbol, widthSymbol, minusTwo, numberSymbol);
  }
  
  /**
   * Points Image1's Picture property at the ChestPain.png asset, using text coercion.
   */
  static Object setImagePicture()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "ChestPain.png", textSymbol);
  }
  
  /**
   * Queued twin of setImagePicture (selector 26).
   */
  static Object setImagePictureInit()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "ChestPain.png", textSymbol);
  }
  
  /**
   * Swaps the thread's consumer for VoidConsumer, so any values the body writes are dropped (the
   * REPL branches call Values.writeValues). It then hands any caught failure, together with the
   * saved consumer, to ModuleBody.runCleanup.
   */
  @Override
  public void run()
  {
    // With this entry point the consumer read inside run(CallContext) is VoidConsumer, so REPL
    // results written there produce no output.
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable failure = null;
    try
    {
      run(callContext);
    }
    catch (Throwable throwable)
    {
      failure = throwable;
    }
    ModuleBody.runCleanup(callContext, failure, consumer);
  }

  /**
   * Resets all per-form state, then declares the screen in a fixed order: title, arrangement,
   * Pages button with its handler and event, Remove Labels button with its handler and event, and
   * image. At each step it reads the runtime's REPL flag. When the flag is set the change is
   * applied now through runtime calls; otherwise it is pushed onto a queue that $define drains.
   */
  public final void run(CallContext callContext)
    throws Throwable
  {
    Consumer consumer = callContext.consumer;
    // require.find returns the loaded runtime module instance, which is run so that its globals,
    // including the REPL flag, exist before they are read.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try
    {
      // The module must be a Runnable; otherwise a WrongType names the failed run() call and
      // argument 1.
      runtimeRunnable = (Runnable) runtimeModule;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.debugForm = Boolean.FALSE;
    // Both environments are named from the form symbol, giving "Chest" and "Chest-global-vars".
    // The static Chest field is cleared until $define assigns it, and every queue is emptied so
    // that a repeated run starts from nothing.
    this.formEnvironment = Environment.make(misc.symbol$To$String(chestSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(chestSymbol), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Chest = null;
    this.formNameSymbol = chestSymbol;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    // repl is bound to FALSE in this form's environment. processException looks it up to choose
    // between the REPL report and the alert dialog, so unless something rebinds it the alert
    // branch is taken.
    addToFormEnvironment(replSymbol, Boolean.FALSE);
    Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable2;
    try
    {
      runtimeRunnable2 = (Runnable) runtimeModule2;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
    }
    runtimeRunnable2.run();
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      // In the REPL the title is set at once and its result written to the consumer. Otherwise the
      // setter is wrapped in a Promise that $define forces later.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(chestSymbol, titleSymbol, "Chest Pain", textSymbol), consumer);
    }
    else
    {
      addToFormDoAfterCreation(new Promise(chestPainTitleThunk));
    }
    // The field is cleared here; $define assigns it by name once the component is constructed.
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      // REPL branch: the container, class name, component name and plain thunk go to the runtime
      // in a single call instead of being queued.
      Values.writeValues(runtime.addComponentWithinRepl(chestSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol, arrangementWidthThunk), consumer);
    }
    else
    {
      // Queues the descriptor (container, type name, component name, init thunk). The container is
      // the form itself, which $define binds under Chest before it creates any component.
      addToComponents(chestSymbol, horizontalArrangementTypeName, horizontalArrangement1Symbol, arrangementWidthInitThunk);
    }
    // Pages lives inside HorizontalArrangement1, so the arrangement's descriptor has to be queued
    // before this one. After $define reverses the queue, the arrangement is created and bound
    // first.
    this.Chest_Pages = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, pagesButtonType, chestPagesSymbol, pagesThunk), consumer);
    }
    else
    {
      addToComponents(horizontalArrangement1Symbol, pagesButtonTypeInit, chestPagesSymbol, pagesInitThunk);
    }
    // The handler is bound under the symbol Chest_Pages$Click. dispatchEvent finds it through
    // lookupHandler from the component and event names.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.addToCurrentFormEnvironment(chestPagesClickSymbol, this.Chest_Pages$Click);
    }
    else
    {
      addToFormEnvironment(chestPagesClickSymbol, this.Chest_Pages$Click);
    }
    // Outside the REPL, the (component . event) pair waits in eventsToRegister until $define
    // registers it with this form as the delegate.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Chest_Pages", "Click");
    }
    else
    {
      addToEvents(chestPagesSymbol, clickSymbol);
    }
    // Same three steps as for Pages: create the button in the arrangement, bind its click handler,
    // register its Click event.
    this.Chest_ChestU = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, removeLabelsButtonType, chestChestUSymbol, removeLabelsThunk), consumer);
    }
    else
    {
      addToComponents(horizontalArrangement1Symbol, removeLabelsButtonTypeInit, chestChestUSymbol, removeLabelsInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.addToCurrentFormEnvironment(chestChestUClickSymbol, this.Chest_ChestU$Click);
    }
    else
    {
      addToFormEnvironment(chestChestUClickSymbol, this.Chest_ChestU$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Chest_ChestU", "Click");
    }
    else
    {
      addToEvents(chestChestUSymbol, clickSymbol);
    }
    // The image's container is the form, not the arrangement.
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(chestSymbol, imageType, image1Symbol, pictureThunk), consumer);
    }
    else
    {
      addToComponents(chestSymbol, imageTypeInit, image1Symbol, pictureInitThunk);
    }
    runtime.initRuntime();
  }
  
  /**
   * Receives every log message this form builds (environment additions and handler failures); the
   * body does nothing with it.
   */
  public void androidLogForm(Object message)
  {}
  
  /**
   * Formats a log line from the name, environment and value, then binds name in formEnvironment. A
   * later call with the same symbol replaces the earlier value. Components, click handlers and the
   * form itself are all stored through here.
   */
  public void addToFormEnvironment(Symbol name, Object object)
  {
    Object logMessage = 
      Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.formEnvironment, object });
    androidLogForm(logMessage);
    this.formEnvironment.put(name, object);
  }
  
  /**
   * Returns defaultValue when formEnvironment is still null (before run) or the symbol is unbound,
   * and the bound value otherwise. When defaultValue is FALSE, a symbol bound to FALSE cannot be
   * told apart from an unbound one.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    boolean hasEnvironment = this.formEnvironment != null;
    return (!hasEnvironment || !this.formEnvironment.isBound(name)) ? 
      defaultValue : 
      this.formEnvironment.get(name);
  }
  
  /**
   * Defaults to FALSE, so processException and lookupHandler read FALSE as "not found".
   */
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Unlike lookupInFormEnvironment, this has no null guard, so it may be called only after run has
   * created formEnvironment. dispatchEvent relies on it.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.formEnvironment.isBound(name);
  }
  
  /**
   * Same logging and put as addToFormEnvironment, but on the global-variable environment, which
   * $define fills from globalVarsToCreate.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    Object logMessage = 
      Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object });
    androidLogForm(logMessage);
    this.globalVarEnvironment.put(name, object);
  }
  
  /**
   * Prepends a (component . event) pair, so the list is newest first; $define walks it without
   * reversing.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    Object eventInfo = lists.cons(componentName, eventName);
    this.eventsToRegister = lists.cons(eventInfo, this.eventsToRegister);
  }
  
  /**
   * Prepends a four-element descriptor. $define reverses the list so components are created in
   * declaration order, and containers depend on that order.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    this.componentsToCreate = 
      lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }
  
  /**
   * Prepends a (variable thunk) list. $define reverses the queue, calls each thunk and stores its
   * result under the variable.
   */
  public void addToGlobalVars(Object variable, Object valueThunk)
  {
    this.globalVarsToCreate = 
      lists.cons(LList.list2(variable, valueThunk), this.globalVarsToCreate);
  }

  /**
   * Prepends a thunk or Promise. $define reverses the list and forces each entry in the order it
   * was queued.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Reports an error in one of two ways. If repl is bound to anything but FALSE and toasts are
   * allowed, it shows a toast with the exception message and prints a bracketed report to the
   * current output port; in the REPL with toasts disallowed, nothing is reported. Otherwise it
   * opens a RuntimeErrorAlert titled with the YailRuntimeError's error type, or "Runtime Error"
   * for other throwables, with an "End Application" button. Anything thrown while reporting is
   * rethrown unchecked.
   */
  public void processException(Object thisException) {
      try {
          if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
              if (toastAllowed()) {
                  // Calls Toast.makeText(this, message, 5) reflectively, then show() on the toast
                  // it returns.
                  Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { toastClass,
                          makeTextSymbol, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(thisException, getMessageSymbol)),
                          5 }), showSymbol));
                  // Pieces of the REPL failure report, in output order
                  Object[] reportParts = new Object[9];
                  // Each marker is fetched from its thread location and the result of its get() is
                  // inserted into the report. An unbound location is tagged with a source line and
                  // rethrown, which abandons the report.
                  Object openBracket;
                  try {
                      openBracket = openBracketLocation.get();
                  } catch (UnboundLocationException e) {
                      e.setLine("/tmp/runtime3086575525279689095.scm", 381, 33);
                      throw e;
                  }
                  reportParts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, getSymbol));
                  // Fixed report fields: the word Problem and a block id of "0".
                  reportParts[1] = "Problem";
                  Object blockIdIndicator;
                  try {
                      blockIdIndicator = blockIdIndicatorLocation.get();
                  } catch (UnboundLocationException e) {
                      e.setLine("/tmp/runtime3086575525279689095.scm", 383, 33);
                      throw e;
                  }
                  reportParts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, getSymbol));
                  reportParts[3] = "0";
                  Object returnTagEnder;
                  try {
                      returnTagEnder = returnTagEnderLocation.get();
                  } catch (UnboundLocationException e) {
                      e.setLine("/tmp/runtime3086575525279689095.scm", 385, 33);
                      throw e;
                  }
                  reportParts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, getSymbol));
                  Object failure;
                  try {
                      failure = failureLocation.get();
                  } catch (UnboundLocationException e) {
                      e.setLine("/tmp/runtime3086575525279689095.scm", 386, 33);
                      throw e;
                  }
                  reportParts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, getSymbol));
                  Object resultIndicator;
                  try {
                      resultIndicator = resultIndicatorLocation.get();
                  } catch (UnboundLocationException e) {
                      e.setLine("/tmp/runtime3086575525279689095.scm", 387, 33);
                      throw e;
                  }
                  reportParts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, getSymbol));
                  // Slot 7 holds the exception message, between the result indicator and the
                  // closing bracket.
                  reportParts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(thisException, getMessageSymbol));
                  Object closeBracket;
                  try {
                      closeBracket = closeBracketLocation.get();
                  } catch (UnboundLocationException e) {
                      e.setLine("/tmp/runtime3086575525279689095.scm", 389, 33);
                      throw e;
                  }
                  reportParts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, getSymbol));
                  // Joins the nine parts in array order and flushes the port so the report appears
                  // immediately.
                  ports.display(strings.stringAppend(reportParts));
                  ports.forceOutput();
              }

          } else {
              // getMessage is called reflectively; a null message is passed to the alert as null.
              Object errorMessage = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(thisException, getMessageSymbol));
              RuntimeErrorAlert.alert(this, errorMessage == null ? null : errorMessage.toString(), ((thisException instanceof YailRuntimeError))
                      ? (((YailRuntimeError)thisException).getErrorType()) :
                      ("Runtime Error"), "End Application");
          }

      } catch (Throwable throwable) {
          throw rethrow(throwable);
      }
  }
  
  /**
   * Routes a component event to its handler only when the registered name is bound in
   * formEnvironment to this very component instance, compared by identity. If the name is bound to
   * another object, the result is false. If the name is unbound, the event's delegation to this
   * form is also removed. Handler failures are logged, passed to processException and turned into
   * false instead of propagating; a successful call returns true.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredObject))
    {
      // A name rebound to a newer component makes events from the older instance land here and be
      // ignored.
      if (lookupInFormEnvironment(registeredObject) == componentObject)
      {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          // args becomes a Scheme list from index 0, and the handler is applied with its elements
          // as arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        }
        catch (Throwable exception)
        {
          androidLogForm(exception.getMessage());
          processException(exception);
          return false;
        }
      }
      return false;
    }
    EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    return false;
  }
  
  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Builds the full event name with EventDispatcher.makeFullEventName, turns it into a symbol
    // and looks it up; a missing handler comes back as FALSE. Null names are passed on as null.
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null);
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }
  
  /**
   * Builds the live screen from what run queued. The order is fixed: run fills the queues, and the
   * form is bound under Chest so top-level components can find their container. Then events are
   * registered, global variables evaluated, deferred thunks such as the title forced, and
   * components created, given their properties and then their Initialize call. An Exception from
   * run is reported and the remaining steps still run; a YailRuntimeError in the later steps is
   * reported and ends them.
   */
  public void $define()
    throws Throwable
  {
    Language.setDefaults(Scheme.getInstance());
    try
    {
      // An Exception here is logged and reported, and construction goes on with whatever the
      // queues hold.
      run();
    }
    catch (Exception exception)
    {
      androidLogForm(exception.getMessage());
      processException(exception);
    }
    // The form must be bound under its own name before the component loop, because
    // HorizontalArrangement1 and Image1 look up Chest as their container.
    Chest = this;
    addToFormEnvironment(chestSymbol, this);
    Object events = this.eventsToRegister;
    // Each entry is a (component . event) pair; its car and cdr become the two strings registered
    // with this form as delegate.
    while (events != LList.Empty)
    {
      Pair eventPair;
      try
      {
        eventPair = (Pair) events;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "arg0", -2, events);
      }
      Object eventInfo = eventPair.getCar();
      Object componentName = lists.car.apply1(eventInfo);
      String componentNameString = componentName == null ? null : componentName.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      events = eventPair.getCdr();
    }
    try
    {
      // *the-null-value* is consed on last, so after the reverse below it is evaluated after any
      // globals queued earlier.
      addToGlobalVars(theNullValueSymbol, nullThunk);
      Object varValPairs = lists.reverse(this.globalVarsToCreate);
      while (varValPairs != LList.Empty)
      {
        Pair varValPair;
        try
        {
          varValPair = (Pair) varValPairs;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, varValPairs);
        }
        Object varVal = varValPair.getCar();
        Object variable = lists.car.apply1(varVal);
        // cadr picks the thunk, which is called with no arguments; its result is bound under the
        // variable symbol.
        Object valueThunk = lists.cadr.apply1(varVal);
        Symbol variableSymbol;
        try
        {
          variableSymbol = (Symbol) variable;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 0, variable);
        }
        addToGlobalVarEnvironment(variableSymbol, Scheme.applyToArgs.apply1(valueThunk));
        varValPairs = varValPair.getCdr();
      }
      // Reversed so deferred actions run in the order they were queued. misc.force evaluates each
      // entry; for this screen that is the Promise around the title setter.
      Object afterCreation = lists.reverse(this.formDoAfterCreation);
      while (afterCreation != LList.Empty)
      {
        Pair afterCreationPair;
        try
        {
          afterCreationPair = (Pair) afterCreation;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, afterCreation);
        }
        misc.force(afterCreationPair.getCar());
        afterCreation = afterCreationPair.getCdr();
      }
      // Three passes over the same reversed descriptor list. With run's queue order the list is
      // HorizontalArrangement1, Chest_Pages, Chest_ChestU, Image1, so the arrangement is created
      // and bound before either button looks it up as its container.
      LList componentDescriptors = lists.reverse(this.componentsToCreate);
      // Create every component and bind it to its field and to the form environment
      Object descriptors = componentDescriptors;
      while (descriptors != LList.Empty)
      {
        Pair descriptorPair;
        try
        {
          descriptorPair = (Pair) descriptors;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, descriptors);
        }
        Object componentInfo = descriptorPair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        lists.cadddr.apply1(componentInfo);
        Object componentType = lists.cadr.apply1(componentInfo);
        Object containerName = lists.car.apply1(componentInfo);
        Symbol containerSymbol;
        try
        {
          containerSymbol = (Symbol) containerName;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
        }
        // The container symbol must already be bound; an unbound one yields FALSE, which is then
        // passed to the constructor.
        Object componentContainer = lookupInFormEnvironment(containerSymbol);
        // Invoke.make constructs the class named by the type string, with the container as the
        // constructor argument. set-field! then stores the object in the public field whose name
        // equals the component symbol, so each field name must match its symbol exactly.
        Object componentObject = Invoke.make.apply2(componentType, componentContainer);
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
        Symbol componentSymbol;
        try
        {
          componentSymbol = (Symbol) componentName;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 0, componentName);
        }
        // Binding under the same symbol lets later descriptors use this component as their
        // container and lets dispatchEvent match event sources against it.
        addToFormEnvironment(componentSymbol, componentObject);
        descriptors = descriptorPair.getCdr();
      }
      // Run each component's property initializer
      descriptors = componentDescriptors;
      // Runs only after every component exists, so a property thunk may refer to any of them. A
      // FALSE thunk is skipped.
      while (descriptors != LList.Empty)
      {
        Pair descriptorPair;
        try
        {
          descriptorPair = (Pair) descriptors;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, descriptors);
        }
        Object componentInfo = descriptorPair.getCar();
        lists.caddr.apply1(componentInfo);
        Object initThunk = lists.cadddr.apply1(componentInfo);
        if (initThunk != Boolean.FALSE)
        {
          Scheme.applyToArgs.apply1(initThunk);
        }
        descriptors = descriptorPair.getCdr();
      }
      descriptors = componentDescriptors;
      // Last pass: each component is read back from its field and passed to callInitialize, after
      // all properties are set.
      while (descriptors != LList.Empty)
      {
        Pair descriptorPair;
        try
        {
          descriptorPair = (Pair) descriptors;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, descriptors);
        }
        Object componentInfo = descriptorPair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        lists.cadddr.apply1(componentInfo);
        callInitialize(SlotGet.field.apply2(this, componentName));
        descriptors = descriptorPair.getCdr();
      }
    }
    catch (YailRuntimeError exception)
    {
      processException(exception);
    }
  }

      /**
       * Concatenates the names of the given symbols into one interned symbol; for example,
       * Chest_Pages and $Click give Chest_Pages$Click. An element that is not a Symbol raises
       * WrongType naming symbol->string.
       */
      public static SimpleSymbol symbolAppend (Object[] syms)
      throws Throwable
    {
      LList symbols = LList.makeList(syms, 0);
      Procedure applyProcedure = Scheme.apply;
      ModuleMethod stringAppend = strings.string$Mnappend;
      LList names = LList.Empty;
      Object remaining = symbols;
      for (;;)
      {
        if (remaining == LList.Empty) {
          break;
        }
        Pair pair;
        try
        {

          pair = (Pair)remaining;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, remaining);
        }
        remaining = pair.getCdr();
        Object element = pair.getCar();
        Symbol symbol;
        try
        {
          symbol = (Symbol)element;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "symbol->string", 1, element);
        }
        // Names are consed onto the front, so the list is backwards until reverseInPlace below
        // restores argument order.
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      // string-append is applied to the whole list of names at once, and the result must be a
      // CharSequence to become a symbol.
      Object appended =
              applyProcedure.apply2(stringAppend, LList.reverseInPlace(names));
      CharSequence sequence;
      try
      {
        sequence = (CharSequence)appended;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "string->symbol", 1, appended);
      }
      return misc.string$To$Symbol(sequence);
    }


  public Symbol formNameSymbol;
  /**
   * Queues filled by run and drained by $define. Each is built newest first by consing, so $define
   * reverses every one except eventsToRegister.
   */
  public LList eventsToRegister;
  public LList componentsToCreate;
  public LList globalVarsToCreate;
  public LList formDoAfterCreation;
  /**
   * Thunks for selectors 14 and 16 to 26. They are static but assigned in the constructor, so each
   * new Chest replaces them.
   */
  static ModuleMethod nullThunk;
  static ModuleMethod pictureInitThunk;
  static ModuleMethod chestPainTitleThunk;
  static ModuleMethod arrangementWidthThunk;
  static ModuleMethod arrangementWidthInitThunk;
  static ModuleMethod pagesThunk;
  static ModuleMethod pagesInitThunk;
  static ModuleMethod removeLabelsThunk;
  static ModuleMethod removeLabelsInitThunk;
  static ModuleMethod pictureThunk;
  public final ModuleMethod defineMethod;
  /**
   * formEnvironment maps component, handler and form symbols to their objects;
   * globalVarEnvironment holds global variable values. Both are created by run.
   */
  public Environment formEnvironment;
  public Environment globalVarEnvironment;
  static final SimpleSymbol closeBracketSymbol;
  static final SimpleSymbol resultIndicatorSymbol;
  static final SimpleSymbol failureSymbol;
  static final SimpleSymbol returnTagEnderSymbol;
  static final SimpleSymbol blockIdIndicatorSymbol;
  static final SimpleSymbol openBracketSymbol;
  public final ModuleMethod androidLogFormMethod;
  public final ModuleMethod addToFormEnvironmentMethod;
  public final ModuleMethod lookupInFormEnvironmentMethod;
  public final ModuleMethod isBoundInFormEnvironmentMethod;
  public final ModuleMethod addToGlobalVarEnvironmentMethod;
  public final ModuleMethod addToComponentsMethod;
  public final ModuleMethod addToEventsMethod;
  public final ModuleMethod addToGlobalVarsMethod;
  public final ModuleMethod addToFormDoAfterCreationMethod;
  public final ModuleMethod processExceptionMethod;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookupHandlerMethod;
  /**
   * Static reference to the current form: cleared at the start of run and set to this by $define
   * after run returns.
   */
  public static Chest Chest;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol processExceptionSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  /**
   * Component fields are assigned reflectively by $define through set-field!, using the component
   * symbol as the field name.
   */
  public Button Chest_ChestU;
  static final FString imageTypeInit;
  public Image Image1;
  static final SimpleSymbol pictureSymbol;
  static final SimpleSymbol image1Symbol;
  public final ModuleMethod Chest_ChestU$Click;
  static final FString imageType;
  static final SimpleSymbol chestChestUClickSymbol;
  static final SimpleSymbol clickSymbol;
  static final PairWithPosition chestUClickSource;
  static final SimpleSymbol textSymbol;
  static final FString removeLabelsButtonTypeInit;
  static final SimpleSymbol chestChestUSymbol;
  static final FString removeLabelsButtonType;
  public final ModuleMethod Chest_Pages$Click;
  public Button Chest_Pages;
  static final SimpleSymbol chestPagesClickSymbol;
  static final PairWithPosition pagesClickSource;
  static final FString pagesButtonTypeInit;
  static final SimpleSymbol textPropertySymbol;
  static final SimpleSymbol chestPagesSymbol;
  static final FString pagesButtonType;
  public HorizontalArrangement HorizontalArrangement1;
  static final FString horizontalArrangementTypeName;
  static final SimpleSymbol numberSymbol;
  static final IntNum minusTwo;
  static final SimpleSymbol widthSymbol;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString horizontalArrangementClassName;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol theNullValueSymbol;
  static final SimpleSymbol getSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol showSymbol;
  static final SimpleSymbol makeTextSymbol;
  static final Class toastClass;
  static final SimpleSymbol replSymbol;
  public Boolean debugForm;
  static final SimpleSymbol chestSymbol;
  static final Location openBracketLocation;
  static final Location blockIdIndicatorLocation;
  static final Location returnTagEnderLocation;
  static final Location failureLocation;
  static final Location resultIndicatorLocation;
  static final Location closeBracketLocation;
  
  /**
   * Click handler for Pages (selector 21). It makes this form the runtime's current form, then
   * calls the open-another-screen primitive with the screen name Index, passing pagesClickSource
   * and a description with it.
   */
  public Object Chest_Pages$Click()
    throws Throwable
  {
    runtime.setThisForm();
    return 
      runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, 
      LList.list1("Index"), 
      pagesClickSource, 
      "open another screen");
  }
  
  /**
   * Click handler for the Remove Labels button (selector 24). It works like the Pages handler but
   * opens the ChestU screen.
   */
  public Object Chest_ChestU$Click()
    throws Throwable
  {
    runtime.setThisForm();
    return 
      runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, 
      LList.list1("ChestU"), 
      chestUClickSource, 
      "open another screen");
  }
  
  /**
   * Throws any Throwable without declaring it, by casting to the inferred type parameter. The
   * RuntimeException return type lets callers write throw rethrow(x), though the method never
   * returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
}
