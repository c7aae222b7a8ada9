/*
 * Builds and runs one App Inventor screen: a title, a horizontal row holding two buttons that each
 * open another screen, and an image below the row. run either applies each component, property and
 * event at once through runtime calls when runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not
 * Boolean.FALSE, or queues them in the form's lists of components, events, global variables and
 * deferred thunks. $define calls run, binds the form under Back, then drains those lists in a
 * fixed order: event registration, global variables, deferred thunks, component creation, property
 * thunks and callInitialize. Events reach their handlers through dispatchEvent, which finds the
 * handler in formEnvironment by component and event name, and errors go to processException. Calls
 * made from Scheme code arrive as ModuleMethods that BackFrame routes back to these methods by
 * selector.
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
 * The "Back" screen: a title, a row with two buttons that open other
 * screens, and an image.
 */
public class Back extends Form implements Runnable {
  /**
   * Kawa procedure objects wrapping this form's methods; each carries the selector that BackFrame
   * switches on to reach the matching method, here 1 for androidLogForm.
   */
  public final ModuleMethod androidLogFormMethod;

  public final ModuleMethod addToFormEnvironmentMethod;

  public final ModuleMethod lookupInFormEnvironmentMethod;

  public final ModuleMethod isBoundInFormEnvironmentMethod;

  public final ModuleMethod addToGlobalVarEnvironmentMethod;

  public final ModuleMethod addToEventsMethod;

  public final ModuleMethod addToComponentsMethod;

  public final ModuleMethod addToGlobalVarsMethod;

  public final ModuleMethod addToFormDoAfterCreationMethod;

  public final ModuleMethod processExceptionMethod;

  /**
   * Selector 12; BackFrame checks and casts its four arguments before calling the dispatchEvent
   * method below.
   */
  public final ModuleMethod dispatchEvent;

  public final ModuleMethod lookupHandlerMethod;

  /**
   * Selector 15, which BackFrame turns into a call of $define() and an empty result.
   */
  public final ModuleMethod $define;

  /**
   * Bound in formEnvironment under Back_Pages$Click by run, so the handler lookup in dispatchEvent
   * can find it when the button's Click arrives.
   */
  public final ModuleMethod Back_Pages$Click;

  public final ModuleMethod Back_BackU$Click;

  /**
   * Set to null at the start of run and to this form only after run has finished inside $define.
   */
  public static Back Back;

  /**
   * Unnamed thunks, selectors 14 and 16 to 26. In each *ReplInit and *Init pair both bodies set
   * the same properties; the first is used when a component is added at once, the second is queued
   * for $define.
   */
  static ModuleMethod nullValueThunk = null;

  static ModuleMethod setTitleThunk = null;

  static ModuleMethod horizArrangementReplInit = null;

  static ModuleMethod horizArrangementInit = null;

  static ModuleMethod backPagesReplInit = null;

  static ModuleMethod backPagesInit = null;

  static ModuleMethod backBackUReplInit = null;

  static ModuleMethod backBackUInit = null;

  static ModuleMethod imageReplInit = null;

  static ModuleMethod imageInit = null;

  /**
   * Shared symbols and strings used as environment keys, property names and component type names;
   * the static block below fills each one once.
   */
  static final SimpleSymbol symCloseBracket;
  static final SimpleSymbol symResultIndicator;
  static final SimpleSymbol symFailure;
  static final SimpleSymbol symReturnTagEnder;
  static final SimpleSymbol symBlockIdIndicator;
  static final SimpleSymbol symOpenBracket;
  static final SimpleSymbol symLookupHandler;
  static final SimpleSymbol symDispatchEvent;
  static final SimpleSymbol symProcessException;
  static final SimpleSymbol symAddToFormDoAfterCreation;
  static final SimpleSymbol symAddToGlobalVars;
  static final SimpleSymbol symAddToComponents;
  static final SimpleSymbol symAddToEvents;
  static final SimpleSymbol symAddToGlobalVarEnvironment;
  static final SimpleSymbol symIsBoundInFormEnvironment;
  static final SimpleSymbol symLookupInFormEnvironment;
  static final SimpleSymbol symAddToFormEnvironment;
  static final SimpleSymbol symAndroidLogForm;
  static final FString imageType;
  static final SimpleSymbol symPicture;
  static final SimpleSymbol symImage1;
  static final FString imageTypeRepl;
  static final SimpleSymbol symBackBackUClick;
  static final SimpleSymbol symLowerText;
  static final PairWithPosition backUClickLocation;
  static final FString buttonTypeBackU;
  static final SimpleSymbol symBackBackU;
  static final FString buttonTypeBackURepl;
  static final SimpleSymbol symClick;
  static final SimpleSymbol symBackPagesClick;
  static final PairWithPosition backPagesClickLocation;
  static final FString buttonType;
  static final SimpleSymbol symText;
  static final SimpleSymbol symBackPages;
  static final FString buttonTypeRepl;
  static final FString horizArrangementType;
  static final SimpleSymbol symNumber;
  static final IntNum minusTwo;
  static final SimpleSymbol symWidth;
  static final SimpleSymbol symHorizontalArrangement1;
  static final FString horizArrangementTypeRepl;
  static final SimpleSymbol symTitle;
  static final SimpleSymbol symNullValue;
  static final SimpleSymbol symGet;
  static final SimpleSymbol symShow;
  static final SimpleSymbol symGetMessage;
  static final SimpleSymbol symMakeText;
  static final Class toastClass;
  static final SimpleSymbol symRepl;
  static final SimpleSymbol symBack;

  /**
   * Per-thread locations of runtime variables; processException reads them to frame an error line
   * in its REPL branch.
   */
  static final Location openBracketVar;
  static final Location blockIdIndicatorVar;
  static final Location returnTagEnderVar;
  static final Location failureVar;
  static final Location resultIndicatorVar;
  static final Location closeBracketVar;

  public Button Back_BackU;

  public Button Back_Pages;

  public HorizontalArrangement HorizontalArrangement1;

  public Image Image1;

  /**
   * Four-element lists of container name, type name, component name and init thunk, newest first;
   * addToComponents builds it and $define consumes it in reverse.
   */
  public LList componentsToCreate;

  /**
   * Pairs of component name and event name, newest first; $define registers them in this stored
   * order without reversing.
   */
  public LList eventsToRegister;

  /**
   * Promises or thunks to force after global variables are bound, newest first.
   */
  public LList formDoAfterCreation;

  /**
   * Maps symbols to components, click handlers, the repl flag and the form itself; dispatchEvent
   * and lookupHandler read it, so run must create it before any lookup that needs a binding.
   */
  public Environment formEnvironment;

  public Symbol formNameSymbol;

  /**
   * Holds the values computed from globalVarsToCreate, keyed by variable symbol.
   */
  public Environment globalVarEnvironment;

  /**
   * Two-element lists of variable and value thunk, newest first; each thunk's result becomes the
   * variable's value in $define.
   */
  public LList globalVarsToCreate;

  public Boolean debugForm;

  static {
    try {
      // readResolve swaps each new SimpleSymbol for the shared interned instance, so identity
      // comparisons and environment keys agree with symbols built elsewhere.
      symCloseBracket = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
      symResultIndicator = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
      symFailure = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
      symReturnTagEnder = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
      symBlockIdIndicator = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
      symOpenBracket = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
      symLookupHandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      symDispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      symProcessException = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
      symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      imageType = new FString("com.google.appinventor.components.runtime.Image");
      symPicture = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      symImage1 = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      imageTypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      symBackBackUClick = (SimpleSymbol) new SimpleSymbol("Back_BackU$Click").readResolve();
      symLowerText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Source position pair passed as the location argument of callYailPrimitive by
      // Back_BackU$Click; the one below serves Back_Pages$Click.
      backUClickLocation = PairWithPosition.make(symLowerText, LList.Empty,
        "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_sample_user/PicturingED/Back.yail",
        126979);
      buttonTypeBackU = new FString("com.google.appinventor.components.runtime.Button");
      symBackBackU = (SimpleSymbol) new SimpleSymbol("Back_BackU").readResolve();
      buttonTypeBackURepl = new FString("com.google.appinventor.components.runtime.Button");
      symClick = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      symBackPagesClick = (SimpleSymbol) new SimpleSymbol("Back_Pages$Click").readResolve();
      backPagesClickLocation = PairWithPosition.make(symLowerText, LList.Empty,
        "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_sample_user/PicturingED/Back.yail",
        81923);
      buttonType = new FString("com.google.appinventor.components.runtime.Button");
      symText = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      symBackPages = (SimpleSymbol) new SimpleSymbol("Back_Pages").readResolve();
      buttonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      horizArrangementType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      symNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      minusTwo = IntNum.make(-2);
      symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      symHorizontalArrangement1 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      horizArrangementTypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      symNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      symGet = (SimpleSymbol) new SimpleSymbol("get").readResolve();
      symShow = (SimpleSymbol) new SimpleSymbol("show").readResolve();
      symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      symMakeText = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
      toastClass = Toast.class;
      symRepl = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
      symBack = (SimpleSymbol) new SimpleSymbol("Back").readResolve();
      // Per-thread locations of the runtime's bracket and indicator variables; reading one that is
      // unbound throws UnboundLocationException inside processException.
      openBracketVar = ThreadLocation.getInstance(symOpenBracket, null);
      blockIdIndicatorVar = ThreadLocation.getInstance(symBlockIdIndicator, null);
      returnTagEnderVar = ThreadLocation.getInstance(symReturnTagEnder, null);
      failureVar = ThreadLocation.getInstance(symFailure, null);
      resultIndicatorVar = ThreadLocation.getInstance(symResultIndicator, null);
      closeBracketVar = ThreadLocation.getInstance(symCloseBracket, null);
    } catch (Throwable undeclared) {
      // Any failure while building these constants is rethrown unchanged, so class initialization
      // fails.
      throw rethrow(undeclared);
    }
  }

  /**
   * Registers the form with ModuleInfo and creates one BackFrame, then wraps each callable method
   * in a ModuleMethod. The selector numbers given here must match the cases in BackFrame;
   * otherwise a call reaches the wrong method or falls through to the ModuleBody defaults.
   */
  public Back() {
    ModuleInfo.register(this);
    BackFrame frame = new BackFrame();
    // The frame needs the form before any instance-method selector, such as 12 or 21, can be
    // applied.
    frame.form = this;
    this.androidLogFormMethod = new ModuleMethod(frame, 1, symAndroidLogForm, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod(frame, 2, symAddToFormEnvironment, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 3, symLookupInFormEnvironment, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 5, symIsBoundInFormEnvironment, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 6, symAddToGlobalVarEnvironment, 8194);
    this.addToEventsMethod = new ModuleMethod(frame, 7, symAddToEvents, 8194);
    this.addToComponentsMethod = new ModuleMethod(frame, 8, symAddToComponents, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod(frame, 9, symAddToGlobalVars, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 10, symAddToFormDoAfterCreation, 4097);
    this.processExceptionMethod = new ModuleMethod(frame, 11, symProcessException, 4097);
    this.dispatchEvent = new ModuleMethod(frame, 12, symDispatchEvent, 16388);
    this.lookupHandlerMethod = new ModuleMethod(frame, 13, symLookupHandler, 8194);
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 14, null, 0);
    // Tags the null-value thunk with a source-location property.
    nullValueMethod.setProperty("source-location", "/tmp/runtime3086575525279689095.scm:540");
    nullValueThunk = nullValueMethod;
    this.$define = new ModuleMethod(frame, 15, "$define", 0);
    setTitleThunk = new ModuleMethod(frame, 16, null, 0);
    horizArrangementReplInit = new ModuleMethod(frame, 17, null, 0);
    horizArrangementInit = new ModuleMethod(frame, 18, null, 0);
    backPagesReplInit = new ModuleMethod(frame, 19, null, 0);
    backPagesInit = new ModuleMethod(frame, 20, null, 0);
    this.Back_Pages$Click = new ModuleMethod(frame, 21, symBackPagesClick, 0);
    backBackUReplInit = new ModuleMethod(frame, 22, null, 0);
    backBackUInit = new ModuleMethod(frame, 23, null, 0);
    this.Back_BackU$Click = new ModuleMethod(frame, 24, symBackBackUClick, 0);
    imageReplInit = new ModuleMethod(frame, 25, null, 0);
    imageInit = new ModuleMethod(frame, 26, null, 0);
  }

  /**
   * One-argument lookup whose default is Boolean.FALSE rather than null, so callers can test
   * unbound names against Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Body of selector 14; $define binds *the-null-value* among the global variables to this null
   * result.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Runnable entry: swaps in VoidConsumer so values written by run(CallContext) are discarded,
   * then passes the saved consumer and any failure to ModuleBody.runCleanup instead of throwing
   * here.
   */
  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer consumer = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run($ctx);
      failure = null;
    } catch (Throwable throwable) {
      failure = throwable;
    }
    ModuleBody.runCleanup($ctx, failure, consumer);
  }

  /**
   * Builds this screen's description. Each component step either acts at once through runtime
   * calls, writing results to $result, or queues work for $define. The steps keep a fixed order so
   * that a container is queued before the components placed in it.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // Runs the runtime module's body so that runtime fields such as
    // runtime.$Stthis$Mnis$Mnthe$Mnrepl$St are set before they are read below; a non-Runnable
    // module raises WrongType.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.debugForm = Boolean.FALSE;
    // Environments named from the form symbol: Back for components and handlers, and
    // Back-global-vars, built with string-append, for globals.
    this.formEnvironment = Environment.make(misc.symbol$To$String(symBack));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(symBack), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here; $define sets it to this form only after run returns.
    Back = null;
    this.formNameSymbol = symBack;
    // Empty queues; each add-to method below prepends, so every list ends up newest first.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    // Binds repl to Boolean.FALSE; processException looks it up to choose between the REPL toast
    // and the error dialog.
    this.addToFormEnvironment(symRepl, Boolean.FALSE);
    Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable2;
    try {
      runtimeRunnable2 = (Runnable) runtimeModule2;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
    }
    runtimeRunnable2.run();
    // The title Back Pain is set at once in the REPL branch; otherwise it is wrapped in a Promise
    // that $define forces after global variables are bound.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.setAndCoerceProperty$Ex(symBack, symTitle, "Back Pain", symLowerText), $result);
    }
    else {
      this.addToFormDoAfterCreation(new Promise(setTitleThunk));
    }
    // Each component field is reset to null here; on the queued path $define later stores the
    // created component in the field of the same name.
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symBack, horizArrangementTypeRepl,
        symHorizontalArrangement1, horizArrangementReplInit), $result);
    }
    else {
      // Queued with the form as container and ahead of the two buttons that name
      // HorizontalArrangement1 as theirs, so after reversal $define creates it before them.
      this.addToComponents(symBack, horizArrangementType, symHorizontalArrangement1, horizArrangementInit);
    }
    this.Back_Pages = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, buttonTypeRepl,
        symBackPages, backPagesReplInit), $result);
    }
    else {
      this.addToComponents(symHorizontalArrangement1, buttonType, symBackPages, backPagesInit);
    }
    // Binds the click handler under Back_Pages$Click, the symbol that dispatchEvent's handler
    // lookup has to find for this button's Click.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symBackPagesClick, this.Back_Pages$Click);
    }
    else {
      this.addToFormEnvironment(symBackPagesClick, this.Back_Pages$Click);
    }
    // Registers the Back_Pages Click pair for delegation at once, or queues it so $define
    // registers it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                                                 "Back_Pages", "Click");
    }
    else {
      this.addToEvents(symBackPages, symClick);
    }
    this.Back_BackU = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, buttonTypeBackURepl,
        symBackBackU, backBackUReplInit), $result);
    }
    else {
      // Second button, also placed in HorizontalArrangement1, so it is queued after its container.
      this.addToComponents(symHorizontalArrangement1, buttonTypeBackU, symBackBackU, backBackUInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symBackBackUClick, this.Back_BackU$Click);
    }
    else {
      this.addToFormEnvironment(symBackBackUClick, this.Back_BackU$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                                                 "Back_BackU", "Click");
    }
    else {
      this.addToEvents(symBackBackU, symClick);
    }
    // Image1 has the form itself as container and is queued last, so it is created after the row
    // and both buttons.
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symBack, imageTypeRepl, symImage1, imageReplInit),
        $result);
    }
    else {
      this.addToComponents(symBack, imageType, symImage1, imageInit);
    }
    // runtime.initRuntime runs after every component and event has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Deferred title setter, selector 16, run when $define forces the Promise queued in run.
   */
  static Object setTitle() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symBack, symTitle, "Back Pain", symLowerText);
  }

  /**
   * Both width thunks pass minusTwo with type number: the Repl one, selector 17, is used when the
   * arrangement is added at once, and the other, selector 18, is run by $define.
   */
  static Object setHorizArrangementWidthRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, minusTwo, symNumber);
  }

  static Object setHorizArrangementWidth() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, minusTwo, symNumber);
  }

  /**
   * Sets the button's text before its width; each of these two-step thunks returns the result of
   * its last setter.
   */
  static Object setBackPagesReplProps() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBackPages, symText, "Pages", symLowerText);
    return runtime.setAndCoerceProperty$Ex(symBackPages, symWidth, minusTwo, symNumber);
  }

  static Object setBackPagesProps() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBackPages, symText, "Pages", symLowerText);
    return runtime.setAndCoerceProperty$Ex(symBackPages, symWidth, minusTwo, symNumber);
  }

  /**
   * Click handler for Back_Pages, selector 21: setThisForm runs first, then the
   * open-another-screen primitive is called with the one-element list (Index).
   */
  public Object Back_Pages$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Index"), backPagesClickLocation, "open another screen");
  }

  /**
   * Same two properties for the second button, with the text Remove Labels.
   */
  static Object setBackBackUPropsRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBackBackU, symText, "Remove Labels", symLowerText);
    return runtime.setAndCoerceProperty$Ex(symBackBackU, symWidth, minusTwo, symNumber);
  }

  static Object setBackBackUProps() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBackBackU, symText, "Remove Labels", symLowerText);
    return runtime.setAndCoerceProperty$Ex(symBackBackU, symWidth, minusTwo, symNumber);
  }

  /**
   * Click handler for Back_BackU, selector 24: after setThisForm, the open-another-screen
   * primitive gets the one-element list (BackU).
   */
  public Object Back_BackU$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("BackU"), backUClickLocation, "open another screen");
  }

  /**
   * Sets Picture to BackPain.png for Image1; selector 25 on the REPL path, and the copy below,
   * selector 26, from $define.
   */
  static Object setImagePropsRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symImage1, symPicture, "BackPain.png", symLowerText);
  }

  static Object setImageProps() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symImage1, symPicture, "BackPain.png", symLowerText);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Logs the binding and then puts name into formEnvironment; binding a name again replaces its
   * value. formEnvironment must already exist, so this is valid only after run has created it.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
                                              name, this.formEnvironment, value));
    this.formEnvironment.put(name, value);
  }

  /**
   * Returns the default when formEnvironment is still null or the name is unbound. For example,
   * lookupInFormEnvironment(Back_Pages, FALSE) yields the Button after $define's first component
   * pass, and FALSE before it.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    boolean isBound = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return isBound ? this.formEnvironment.get(name) : defaultValue;
  }

  /**
   * Unlike the lookup, this reads formEnvironment with no null check, so it requires run to have
   * created the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  /**
   * Logs the binding and then puts name into globalVarEnvironment, which run must have created.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
                                              name, this.globalVarEnvironment, value));
    this.globalVarEnvironment.put(name, value);
  }

  /**
   * Prepends the pair (component . event), so the list ends newest first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  /**
   * Prepends one four-element descriptor; $define reads it back with car, cadr, caddr and cadddr
   * in this argument order.
   */
  public void addToComponents(Object containerName,
                              Object componentType,
                              Object componentName,
                              Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(containerName,
      componentType, componentName, initThunk), this.componentsToCreate);
  }

  /**
   * Prepends (var thunk); $define reverses the list, so variables are bound in the order they were
   * added.
   */
  public void addToGlobalVars(Object var, Object valueThunk) {
    this.globalVarsToCreate =
      lists.cons(LList.list2(var, valueThunk),
                 this.globalVarsToCreate);
  }

  /**
   * Prepends a thunk or Promise; $define reverses the list and forces each one, so they run in the
   * order added.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Reports an error. When formEnvironment binds repl to something other than Boolean.FALSE and
   * toastAllowed() is true, it shows a toast and prints a framed line; otherwise it shows a
   * RuntimeErrorAlert. Because run binds repl to Boolean.FALSE, and a missing binding or
   * environment also yields Boolean.FALSE, the alert branch is taken unless repl is rebound.
   */
  public void processException(Object ex) {
    try {
      if (this.lookupInFormEnvironment(symRepl) != Boolean.FALSE)
        {
          if (this.toastAllowed())
            {
              // Calls ex.getMessage() through Kawa's named-part lookup, then passes this form and
              // that message to Toast.makeText before calling show on the result.
              Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
              Object toast = Invoke.invokeStatic.applyN(new Object[] { toastClass, symMakeText, this, message, 5 });
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(toast, symShow));
              // Nine parts joined in order: open bracket, Problem, block id indicator, 0, return
              // tag ender, failure, result indicator, the message, close bracket; each marker
              // comes from calling get on a runtime location.
              Object[] argsArray7 = new Object[9];
              Object openBracket;
              try
                {
                  openBracket = openBracketVar.get();
                }
              catch (UnboundLocationException e)
                {
                  // Tags the unbound-location error with a source position before rethrowing it;
                  // the five reads below do the same with their own positions.
                  e.setLine("/tmp/runtime3086575525279689095.scm", 381, 33);
                  throw e;
                }
              argsArray7[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, symGet));
              argsArray7[1] = "Problem";
              Object blockIdIndicator;
              try
                {
                  blockIdIndicator = blockIdIndicatorVar.get();
                }
              catch (UnboundLocationException e)
                {
                  e.setLine("/tmp/runtime3086575525279689095.scm", 383, 33);
                  throw e;
                }
              argsArray7[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, symGet));
              argsArray7[3] = "0";
              Object returnTagEnder;
              try
                {
                  returnTagEnder = returnTagEnderVar.get();
                }
              catch (UnboundLocationException e)
                {
                  e.setLine("/tmp/runtime3086575525279689095.scm", 385, 33);
                  throw e;
                }
              argsArray7[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, symGet));
              Object failure;
              try
                {
                  failure = failureVar.get();
                }
              catch (UnboundLocationException e)
                {
                  e.setLine("/tmp/runtime3086575525279689095.scm", 386, 33);
                  throw e;
                }
              argsArray7[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, symGet));
              Object resultIndicator;
              try
                {
                  resultIndicator = resultIndicatorVar.get();
                }
              catch (UnboundLocationException e)
                {
                  e.setLine("/tmp/runtime3086575525279689095.scm", 387, 33);
                  throw e;
                }
              argsArray7[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, symGet));
              argsArray7[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
              Object closeBracket;
              try
                {
                  closeBracket = closeBracketVar.get();
                }
              catch (UnboundLocationException e)
                {
                  e.setLine("/tmp/runtime3086575525279689095.scm", 389, 33);
                  throw e;
                }
              argsArray7[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, symGet));
              // Writes the joined line to the current output port and flushes it at once.
              ports.display(strings.stringAppend(argsArray7));
              ports.forceOutput();
            }
        }
      else
        {
          Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
          // The title is the error type when ex is a YailRuntimeError, else Runtime Error; a null
          // message stays null.
          RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                                  ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                                  "End Application");
        }
    } catch (Throwable throwable) {
      // Any failure while reporting is rethrown unchanged.
      throw rethrow(throwable);
    }
  }

  /**
   * Handles an event only when registeredComponentName is bound in formEnvironment to this very
   * component object, compared by identity. Then the handler is applied to args as a list and true
   * is returned; if the handler throws, the error is logged, passed to processException and false
   * is returned. A name bound to another object just returns false. For example, a Back_Pages
   * click finds the Back_Pages$Click ModuleMethod, and BackFrame's selector 21 opens Index.
   */
  @Override
  public boolean dispatchEvent(Component componentObject,
                               String registeredComponentName,
                               String eventName,
                               Object[] args) {
    boolean handled;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (this.isBoundInFormEnvironment(registeredObject))
      {
        if (this.lookupInFormEnvironment(registeredObject) == componentObject)
          {
            Object handler = this.lookupHandler(registeredComponentName, eventName);
            try {
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
                handled = true;
            } catch (Throwable t) {
                this.androidLogForm(t.getMessage());
                this.processException(t);
                handled = false;
            }
          }
        else
          {
            handled = false;
          }
      }
    else
      {
        // An unbound name removes this form's delegation for the component and event pair before
        // returning false.
        EventDispatcher.unregisterEventForDelegation(this,
                                                     registeredComponentName,
                                                     eventName);
        handled = false;
      }
    return handled;
  }

  /**
   * Builds the full event name with EventDispatcher.makeFullEventName, converts it to a symbol and
   * uses the one-argument lookup, so a missing handler comes back as Boolean.FALSE; null names
   * pass through as null.
   */
  public Object lookupHandler(Object componentName,
                              Object eventName) {
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(),
                                                             eventName != null ? eventName.toString() : null);
    return this.lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /**
   * Starts the screen: sets Scheme as the default language, runs run(), binds the form, then
   * drains the queues. Events are registered first, global variables are bound before deferred
   * thunks such as the title, every component is created and bound before any property thunk runs,
   * and callInitialize comes last. An Exception from run is reported but the rest still runs; a
   * YailRuntimeError while draining is reported and ends the draining.
   */
  public void $define() throws Throwable {
    Language.setDefaults(Scheme.getInstance());
    try {
      this.run();
    } catch (Exception exception) {
      this.androidLogForm(exception.getMessage());
      this.processException(exception);
    }
    // Binds the form under Back so that components whose container is Back find it in the
    // component pass below.
    Back = this;
    this.addToFormEnvironment(symBack, this);
    // Walks eventsToRegister as stored, newest first, so Back_BackU Click is registered before
    // Back_Pages Click.
    for (Object events = this.eventsToRegister; events != LList.Empty; ) {
      Pair eventPair;
      try {
        eventPair = (Pair) events;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, events);
      }
      Object eventInfo = eventPair.getCar();
      Object componentName = lists.car.apply1(eventInfo);
      String componentNameString = componentName == null ? null : componentName.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentNameString,
                                                 eventName == null ? null : eventName.toString());
      events = eventPair.getCdr();
    }
    try
      {
        // Queued after any globals added by run, so after reversal it is bound last, to the null
        // returned by selector 14.
        this.addToGlobalVars(symNullValue, nullValueThunk);
        for (Object varValuePairs = lists.reverse(this.globalVarsToCreate);
             varValuePairs != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) varValuePairs;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, varValuePairs);
          }
          Object varValue = pair.getCar();
          Object var = lists.car.apply1(varValue);
          Object valueThunk = lists.cadr.apply1(varValue);
          Symbol varName;
          try {
            varName = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Calls each value thunk now and binds its result under the variable's symbol; a
          // non-symbol variable raises WrongType.
          this.addToGlobalVarEnvironment(varName, Scheme.applyToArgs.apply1(valueThunk));
          varValuePairs = pair.getCdr();
        }
        for (Object thunks = lists.reverse(this.formDoAfterCreation); thunks != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) thunks;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, thunks);
          }
          // misc.force evaluates each queued Promise; the title Promise from run sets Title to
          // Back Pain here.
          misc.force(pair.getCar());
          thunks = pair.getCdr();
        }
        // Reversed once and reused by the three passes, so components are handled in the order run
        // added them: HorizontalArrangement1, Back_Pages, Back_BackU, Image1.
        LList componentDescriptors = lists.reverse(this.componentsToCreate);
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) descriptors;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // The container must already be bound: Back was bound above, and HorizontalArrangement1
          // is bound by an earlier iteration of this same pass.
          Object container = this.lookupInFormEnvironment(containerSymbol);
          // Constructs componentType with the container as the constructor argument, stores it in
          // this form's field named componentName, such as Back_Pages, and then binds it in
          // formEnvironment.
          Object component = Invoke.make.apply2(componentType, container);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          this.addToFormEnvironment(componentSymbol, component);
          descriptors = pair.getCdr();
        }
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) descriptors;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          Object componentInfo = pair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A descriptor whose init slot is Boolean.FALSE has no property thunk to run.
          if (initThunk != Boolean.FALSE)
            {
              Scheme.applyToArgs.apply1(initThunk);
            }
          descriptors = pair.getCdr();
        }
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) descriptors;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Reads each component back from its field and hands it to callInitialize, after every
          // property thunk has run.
          this.callInitialize(SlotGet.field.apply2(this, componentName));
          descriptors = pair.getCdr();
        }
      }
    catch (YailRuntimeError exception)
      {
        this.processException(exception);
      }
  }

  /**
   * Joins the names of its symbol arguments into one symbol: for (Back, Title) the strings Back
   * and Title are string-appended to BackTitle and converted back to a symbol. The names are
   * collected in reverse by prepending, and reverseInPlace restores argument order. A non-symbol
   * argument raises WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] symbolArgs) throws Throwable {
    LList symbols = LList.makeList(symbolArgs, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable leave without a throws clause; callers write
    // throw rethrow(x), and nothing is ever returned.
    throw (T) thrown;
  }
}
