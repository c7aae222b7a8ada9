/*
 * Defines the app's first screen as a Form: a horizontal arrangement holding three buttons, plus
 * an image and an activity starter, with a click handler for each button. run(CallContext) applies
 * each property and component at once when the runtime reports it is the REPL. Otherwise it queues
 * them in four lists and two environments held on the instance. $define then runs that setup and
 * replays the queues in a fixed order: bind the form, register events, bind global variables,
 * force after-creation promises, create components, run their init thunks and initialize them.
 * Screen1$frame routes each ModuleMethod's selector back to these methods, and dispatchEvent later
 * finds handlers by name in the form environment.
 */
package valvadex.ai_john_k_dickson.PicturingED;

import android.widget.Toast;

import com.google.appinventor.components.runtime.ActivityStarter;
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
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The Screen1 form
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Static reference to the live form; run clears it and $define sets it to this once setup has
   * run.
   */
  public static Screen1 Screen1;
  /**
   * Queued component descriptors, each a four-item list of container name, class name, component
   * name and init thunk, built newest-first by cons.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Queued (component . event) pairs, newest first; $define registers each one with
   * EventDispatcher.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Promises that $define forces after global variables are bound and before any component is
   * created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps component and handler names to their objects; component creation and dispatchEvent both
   * read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Queued (name thunk) lists; $define calls each thunk and binds the result as a global variable.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  public Button Screen1_WebOtherApps;
  public Image Image1;
  public Button Cover_Info;
  public Button Cover_Index;
  public HorizontalArrangement HorizontalArrangement1;
  public ActivityStarter ActivityStarter1;

  /**
   * These static thunk fields are reassigned by every constructor call, so each refers to the
   * frame of the most recently built form.
   */
  static ModuleMethod nullThunk;
  static ModuleMethod webOtherAppsThunk;
  static ModuleMethod image1ReplThunk;
  static ModuleMethod image1Thunk;
  static ModuleMethod activityStarter1ReplThunk;
  static ModuleMethod activityStarter1Thunk;
  static ModuleMethod screenPropsThunk;
  static ModuleMethod arrangement1ReplThunk;
  static ModuleMethod arrangement1Thunk;
  static ModuleMethod coverInfoReplThunk;
  static ModuleMethod coverInfoThunk;
  static ModuleMethod coverIndexReplThunk;
  static ModuleMethod coverIndexThunk;
  static ModuleMethod webOtherAppsReplThunk;
  static final SimpleSymbol closeBracketSym;
  static final SimpleSymbol resultIndicatorSym;
  static final SimpleSymbol failureSym;
  static final SimpleSymbol returnTagEnderSym;
  static final SimpleSymbol blockIdIndicatorSym;
  static final SimpleSymbol openBracketSym;
  static final SimpleSymbol lookupHandlerSym;
  static final SimpleSymbol dispatchEventSym;
  static final SimpleSymbol processExceptionSym;
  static final SimpleSymbol addToFormDoAfterCreationSym;
  static final SimpleSymbol addToGlobalVarsSym;
  static final SimpleSymbol addToComponentsSym;
  static final SimpleSymbol addToEventsSym;
  static final SimpleSymbol addToGlobalVarEnvironmentSym;
  static final SimpleSymbol isBoundInFormEnvironmentSym;
  static final SimpleSymbol lookupInFormEnvironmentSym;
  static final SimpleSymbol addToFormEnvironmentSym;
  static final SimpleSymbol androidLogFormSym;
  static final FString activityStarterClassNameInit;
  static final SimpleSymbol actionSym;
  static final FString activityStarterClassName;
  static final FString imageClassNameInit;
  static final SimpleSymbol pictureSym;
  static final SimpleSymbol image1Sym;
  static final FString imageClassName;
  static final SimpleSymbol webOtherAppsClickSym;
  static final SimpleSymbol startActivitySym;
  static final SimpleSymbol dataUriSym;
  static final SimpleSymbol activityStarter1Sym;
  static final FString webOtherAppsClassNameInit;
  static final SimpleSymbol webOtherAppsSym;
  static final FString webOtherAppsClassName;
  static final SimpleSymbol coverIndexClickSym;
  static final SimpleSymbol textSym;
  /**
   * Source positions passed to callYailPrimitive along with the two open-screen calls.
   */
  static final PairWithPosition openIndexLocation;
  static final FString coverIndexClassNameInit;
  static final SimpleSymbol coverIndexSym;
  static final FString coverIndexClassName;
  static final SimpleSymbol clickSym;
  static final SimpleSymbol coverInfoClickSym;
  static final PairWithPosition openInfoLocation;
  static final FString coverInfoClassNameInit;
  static final SimpleSymbol textPropSym;
  static final SimpleSymbol coverInfoSym;
  static final FString coverInfoClassName;
  static final FString horizontalArrangementClassNameInit;
  /**
   * Number given to the Width property of the arrangement and of all three buttons.
   */
  static final IntNum minusTwo;
  static final SimpleSymbol widthSym;
  static final SimpleSymbol horizontalArrangement1Sym;
  static final FString horizontalArrangementClassName;
  static final SimpleSymbol versionNameSym;
  static final SimpleSymbol numberSym;
  static final IntNum versionCodeValue;
  static final SimpleSymbol versionCodeSym;
  static final SimpleSymbol titleSym;
  static final SimpleSymbol iconSym;
  static final SimpleSymbol theNullValueSym;
  static final SimpleSymbol getSym;
  static final SimpleSymbol showSym;
  static final SimpleSymbol getMessageSym;
  static final SimpleSymbol makeTextSym;
  static final Class toastClass;
  static final SimpleSymbol replSym;
  public Boolean $Stdebug$Mnform$St;
  static final SimpleSymbol screenSym;
  /**
   * Thread locations for the markers that processException joins around an error message when it
   * reports in the REPL.
   */
  static final Location openBracketLocation;
  static final Location blockIdIndicatorLocation;
  static final Location returnTagEnderLocation;
  static final Location failureLocation;
  static final Location resultIndicatorLocation;
  static final Location closeBracketLocation;
  /**
   * Named procedures exposed to the runtime; each wraps a selector that Screen1$frame maps back to
   * the method of the same role.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod defineForm;
  public final ModuleMethod Cover_Info$Click;
  public final ModuleMethod Cover_Index$Click;
  public final ModuleMethod Screen1_WebOtherApps$Click;


  /**
   * Builds each ModuleMethod with a selector that must match the case numbers in Screen1$frame, so
   * renumbering only one side breaks dispatch. The frame gets this form as owner, so every call
   * through these methods reaches this instance.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.owner = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSym, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSym, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSym, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSym, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSym, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSym, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSym, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSym, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSym, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 11, processExceptionSym, 4097);
    this.dispatchEvent = new ModuleMethod(frame, 12, dispatchEventSym, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 13, lookupHandlerSym, 8194);
    nullThunk = new ModuleMethod(frame, 14, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime3086575525279689095.scm:540");
    this.defineForm = new ModuleMethod(frame, 15, "$define", 0);
    screenPropsThunk = new ModuleMethod(frame, 16, null, 0);
    arrangement1ReplThunk = new ModuleMethod(frame, 17, null, 0);
    arrangement1Thunk = new ModuleMethod(frame, 18, null, 0);
    coverInfoReplThunk = new ModuleMethod(frame, 19, null, 0);
    coverInfoThunk = new ModuleMethod(frame, 20, null, 0);
    this.Cover_Info$Click = new ModuleMethod(frame, 21, coverInfoClickSym, 0);
    coverIndexReplThunk = new ModuleMethod(frame, 22, null, 0);
    coverIndexThunk = new ModuleMethod(frame, 23, null, 0);
    this.Cover_Index$Click = new ModuleMethod(frame, 24, coverIndexClickSym, 0);
    webOtherAppsReplThunk = new ModuleMethod(frame, 25, null, 0);
    webOtherAppsThunk = new ModuleMethod(frame, 26, null, 0);
    this.Screen1_WebOtherApps$Click = new ModuleMethod(frame, 27, webOtherAppsClickSym, 0);
    image1ReplThunk = new ModuleMethod(frame, 28, null, 0);
    image1Thunk = new ModuleMethod(frame, 29, null, 0);
    activityStarter1ReplThunk = new ModuleMethod(frame, 30, null, 0);
    activityStarter1Thunk = new ModuleMethod(frame, 31, null, 0);
  }

  /**
   * Returns Boolean.FALSE for an unbound name; processException relies on this to treat a missing
   * repl binding as not being in the REPL.
   */
  public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

  @Override
  public void run() {
    // Output is diverted to VoidConsumer so values written during setup are discarded; afterwards
    // the original consumer and any caught failure go to ModuleBody.runCleanup.
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(callContext);
      failure = null;
    }
    catch (Throwable caught)
    {
      failure = caught;
    }
    ModuleBody.runCleanup(callContext, failure, consumer);
  }

  /** Sets up the form's properties, components and events, directly in the REPL or deferred otherwise. */
  public final void run(CallContext callContext) throws Throwable
  {
    // The consumer current on entry; in REPL mode each immediately applied step writes its result
    // here.
    Consumer result = callContext.consumer;
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Fresh environments named after the screen symbol: one for components and handlers, and one
    // with the -global-vars suffix for global variables.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screenSym));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenSym), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared so the static reference stays null until $define finishes setup.
    Screen1 = null;
    this.form$Mnname$Mnsymbol = screenSym;
    // Every queue starts empty, so a repeated run does not replay entries from an earlier one.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    // Binds repl to FALSE in the form environment; processException reads this binding to choose
    // between a toast and an alert.
    addToFormEnvironment(replSym, Boolean.FALSE);
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    // In the REPL the screen properties are set right away and the last result is written out.
    // Otherwise they are wrapped in a Promise, which $define forces after global variables are
    // bound.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.setAndCoerceProperty$Ex(screenSym, iconSym, "PicturingED.png", textSym);
      runtime.setAndCoerceProperty$Ex(screenSym, titleSym, "Cover", textSym);
      runtime.setAndCoerceProperty$Ex(screenSym, versionCodeSym, versionCodeValue, numberSym);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screenSym, versionNameSym, "1.2", textSym), result);
    }
    else
      addToFormDoAfterCreation(new Promise(screenPropsThunk));
    // Each component field is nulled first. The component is then either added live with its REPL
    // thunk, or queued with its container, class name and init thunk for $define. The arrangement
    // is queued before the buttons because it is their container.
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, horizontalArrangementClassName, horizontalArrangement1Sym, arrangement1ReplThunk), result);
    else
      addToComponents(screenSym, horizontalArrangementClassNameInit, horizontalArrangement1Sym, arrangement1Thunk);
    this.Cover_Info = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, coverInfoClassName, coverInfoSym, coverInfoReplThunk), result);
    else
      addToComponents(horizontalArrangement1Sym, coverInfoClassNameInit, coverInfoSym, coverInfoThunk);
    // Binding the handler by name is what lets dispatchEvent find it through lookupHandler; in the
    // REPL the binding goes to the runtime's current form environment instead.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(coverInfoClickSym, this.Cover_Info$Click);
    else
      addToFormEnvironment(coverInfoClickSym, this.Cover_Info$Click);
    // In the REPL the event is registered live; otherwise the (Cover_Info . Click) pair is queued,
    // and $define registers it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Cover_Info", "Click");
    else
      addToEvents(coverInfoSym, clickSym);
    this.Cover_Index = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, coverIndexClassName, coverIndexSym, coverIndexReplThunk), result);
    else
      addToComponents(horizontalArrangement1Sym, coverIndexClassNameInit, coverIndexSym, coverIndexThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(coverIndexClickSym, this.Cover_Index$Click);
    else
      addToFormEnvironment(coverIndexClickSym, this.Cover_Index$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Cover_Index", "Click");
    else
      addToEvents(coverIndexSym, clickSym);
    // Same three steps as for the two buttons above: the component, then the handler binding, then
    // the event registration.
    this.Screen1_WebOtherApps = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, webOtherAppsClassName, webOtherAppsSym, webOtherAppsReplThunk), result);
    else
      addToComponents(horizontalArrangement1Sym, webOtherAppsClassNameInit, webOtherAppsSym, webOtherAppsThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(webOtherAppsClickSym, this.Screen1_WebOtherApps$Click);
    else
      addToFormEnvironment(webOtherAppsClickSym, this.Screen1_WebOtherApps$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1_WebOtherApps", "Click");
    else
      addToEvents(webOtherAppsSym, clickSym);
    // Image1 and ActivityStarter1 sit directly on the screen rather than in the arrangement, and
    // neither has an event handler.
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, imageClassName, image1Sym, image1ReplThunk), result);
    else
      addToComponents(screenSym, imageClassNameInit, image1Sym, image1Thunk);
    this.ActivityStarter1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, activityStarterClassName, activityStarter1Sym, activityStarter1ReplThunk), result);
    else
      addToComponents(screenSym, activityStarterClassNameInit, activityStarter1Sym, activityStarter1Thunk);
    // Called last, after every component and handler has been either added or queued.
    runtime.initRuntime();
  }

  /**
   * Sets the screen's icon, title, version code and version name, returning the last setter's
   * result. Selector 16 calls it; outside the REPL it runs when $define forces the after-creation
   * promise.
   */
  static Object setScreenProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(screenSym, iconSym, "PicturingED.png", textSym);
    runtime.setAndCoerceProperty$Ex(screenSym, titleSym, "Cover", textSym);
    runtime.setAndCoerceProperty$Ex(screenSym, versionCodeSym, versionCodeValue, numberSym);
    return runtime.setAndCoerceProperty$Ex(screenSym, versionNameSym, "1.2", textSym);
  }

  /**
   * REPL thunk for the arrangement (selector 17); its body matches the init variant below, which
   * $define runs through selector 18.
   */
  static Object setArrangement1Width() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, widthSym, minusTwo, numberSym);
  }

  static Object setArrangement1WidthInit() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, widthSym, minusTwo, numberSym);
  }

  /**
   * Sets the button label and then the width; the thunk returns the result of the width setter.
   */
  static Object setCoverInfoProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(coverInfoSym, textPropSym, "Info", textSym);
    return runtime.setAndCoerceProperty$Ex(coverInfoSym, widthSym, minusTwo, numberSym);
  }

  static Object setCoverInfoPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(coverInfoSym, textPropSym, "Info", textSym);
    return runtime.setAndCoerceProperty$Ex(coverInfoSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Runs on a Cover_Info click with no arguments. It makes this the runtime's current form, then
   * opens the screen named Info through the runtime primitive, passing the stored source position.
   */
  public Object Cover_Info$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Info"), openInfoLocation, "open another screen");
  }

  static Object setCoverIndexProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(coverIndexSym, textPropSym, "Enter", textSym);
    return runtime.setAndCoerceProperty$Ex(coverIndexSym, widthSym, minusTwo, numberSym);
  }

  static Object setCoverIndexPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(coverIndexSym, textPropSym, "Enter", textSym);
    return runtime.setAndCoerceProperty$Ex(coverIndexSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Works the same way as Cover_Info$Click but opens the screen named Index.
   */
  public Object Cover_Index$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Index"), openIndexLocation, "open another screen");
  }

  static Object setWebOtherAppsProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(webOtherAppsSym, textPropSym, "More Apps", textSym);
    return runtime.setAndCoerceProperty$Ex(webOtherAppsSym, widthSym, minusTwo, numberSym);
  }

  static Object setWebOtherAppsPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(webOtherAppsSym, textPropSym, "More Apps", textSym);
    return runtime.setAndCoerceProperty$Ex(webOtherAppsSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Points ActivityStarter1's DataUri at a fixed web page and starts it with no arguments.
   * Together with the android.intent.action.VIEW action set by its init thunk, this asks Android
   * to view that page.
   */
  public Object Screen1_WebOtherApps$Click() throws Throwable
  {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(activityStarter1Sym, dataUriSym, "http://apps.example/other_apps.html", textSym);
    return runtime.callComponentMethod(activityStarter1Sym, startActivitySym, LList.Empty, LList.Empty);
  }

  /**
   * Sets the picture file that Image1 shows; the REPL variant and the init variant below are
   * identical.
   */
  static Object setImage1Props() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(image1Sym, pictureSym, "1.2-PicturingED-Front-Page-3.1.png", textSym);
  }

  static Object setImage1PropsInit() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(image1Sym, pictureSym, "1.2-PicturingED-Front-Page-3.1.png", textSym);
  }

  /**
   * Gives ActivityStarter1 the view action that its click handler depends on.
   */
  static Object setActivityStarterProps() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(activityStarter1Sym, actionSym, "android.intent.action.VIEW", textSym);
  }

  static Object setActivityStarterPropsInit() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(activityStarter1Sym, actionSym, "android.intent.action.VIEW", textSym);
  }

  /** Joins the names of the given symbols into one symbol. */
  public static SimpleSymbol symbolAppend(Object[] symbolArgs)
    throws Throwable
  {
    // Names are pushed onto the front of a list and then reversed, so string-append sees them in
    // argument order. For example, the symbols Cover_Info and $Click give the symbol
    // Cover_Info$Click; a non-symbol element fails the Symbol cast.
    LList symbolList = LList.makeList(symbolArgs, 0);
    LList names = LList.Empty;
    for (Object rest = symbolList; rest != LList.Empty; rest = ((Pair)rest).getCdr())
    {
      names = Pair.make(misc.symbol$To$String((Symbol)((Pair)rest).getCar()), names);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence)joined);
  }

  /**
   * Value thunk for the *the-null-value* global that $define binds, reached through selector 14.
   */
  static Object nullValue() { return null; }

  static
  {
    try
    {
      // readResolve returns the canonical symbol for each name, so these act as the same keys as
      // equal symbols used elsewhere in the runtime.
      closeBracketSym = (SimpleSymbol)new SimpleSymbol("*close-bracket*").readResolve();
      resultIndicatorSym = (SimpleSymbol)new SimpleSymbol("*result-indicator*").readResolve();
      failureSym = (SimpleSymbol)new SimpleSymbol("*failure*").readResolve();
      returnTagEnderSym = (SimpleSymbol)new SimpleSymbol("*return-tag-ender*").readResolve();
      blockIdIndicatorSym = (SimpleSymbol)new SimpleSymbol("*block-id-indicator*").readResolve();
      openBracketSym = (SimpleSymbol)new SimpleSymbol("*open-bracket*").readResolve();
      lookupHandlerSym = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSym = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      processExceptionSym = (SimpleSymbol)new SimpleSymbol("process-exception").readResolve();
      addToFormDoAfterCreationSym = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSym = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSym = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsSym = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSym = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSym = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSym = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSym = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSym = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      // The init and REPL class-name strings hold equal text but are kept as separate objects for
      // the two paths in run.
      activityStarterClassNameInit = new FString("com.google.appinventor.components.runtime.ActivityStarter");
      actionSym = (SimpleSymbol)new SimpleSymbol("Action").readResolve();
      activityStarterClassName = new FString("com.google.appinventor.components.runtime.ActivityStarter");
      imageClassNameInit = new FString("com.google.appinventor.components.runtime.Image");
      pictureSym = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      image1Sym = (SimpleSymbol)new SimpleSymbol("Image1").readResolve();
      imageClassName = new FString("com.google.appinventor.components.runtime.Image");
      webOtherAppsClickSym = (SimpleSymbol)new SimpleSymbol("Screen1_WebOtherApps$Click").readResolve();
      startActivitySym = (SimpleSymbol)new SimpleSymbol("StartActivity").readResolve();
      dataUriSym = (SimpleSymbol)new SimpleSymbol("DataUri").readResolve();
      activityStarter1Sym = (SimpleSymbol)new SimpleSymbol("ActivityStarter1").readResolve();
      webOtherAppsClassNameInit = new FString("com.google.appinventor.components.runtime.Button");
      webOtherAppsSym = (SimpleSymbol)new SimpleSymbol("Screen1_WebOtherApps").readResolve();
      webOtherAppsClassName = new FString("com.google.appinventor.components.runtime.Button");
      coverIndexClickSym = (SimpleSymbol)new SimpleSymbol("Cover_Index$Click").readResolve();
      textSym = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      openIndexLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Screen1.yail", 139267);
      coverIndexClassNameInit = new FString("com.google.appinventor.components.runtime.Button");
      coverIndexSym = (SimpleSymbol)new SimpleSymbol("Cover_Index").readResolve();
      coverIndexClassName = new FString("com.google.appinventor.components.runtime.Button");
      clickSym = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      coverInfoClickSym = (SimpleSymbol)new SimpleSymbol("Cover_Info$Click").readResolve();
      openInfoLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Screen1.yail", 94211);
      coverInfoClassNameInit = new FString("com.google.appinventor.components.runtime.Button");
      textPropSym = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      coverInfoSym = (SimpleSymbol)new SimpleSymbol("Cover_Info").readResolve();
      coverInfoClassName = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangementClassNameInit = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      minusTwo = IntNum.make(-2);
      widthSym = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      horizontalArrangement1Sym = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement1").readResolve();
      horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      versionNameSym = (SimpleSymbol)new SimpleSymbol("VersionName").readResolve();
      numberSym = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      versionCodeValue = IntNum.make(3);
      versionCodeSym = (SimpleSymbol)new SimpleSymbol("VersionCode").readResolve();
      titleSym = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      iconSym = (SimpleSymbol)new SimpleSymbol("Icon").readResolve();
      theNullValueSym = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getSym = (SimpleSymbol)new SimpleSymbol("get").readResolve();
      showSym = (SimpleSymbol)new SimpleSymbol("show").readResolve();
      getMessageSym = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      makeTextSym = (SimpleSymbol)new SimpleSymbol("makeText").readResolve();
      toastClass = Toast.class;
      replSym = (SimpleSymbol)new SimpleSymbol("repl").readResolve();
      screenSym = (SimpleSymbol)new SimpleSymbol("Screen1").readResolve();
      openBracketLocation = ThreadLocation.getInstance(openBracketSym, null);
      blockIdIndicatorLocation = ThreadLocation.getInstance(blockIdIndicatorSym, null);
      returnTagEnderLocation = ThreadLocation.getInstance(returnTagEnderSym, null);
      failureLocation = ThreadLocation.getInstance(failureSym, null);
      resultIndicatorLocation = ThreadLocation.getInstance(resultIndicatorSym, null);
      closeBracketLocation = ThreadLocation.getInstance(closeBracketSym, null);
    }
    catch (Throwable undeclared)
    {
      // Any failure in static setup is rethrown unchanged, so the class fails to initialize.
      throw rethrowUnchecked(undeclared);
    }
  }

  public void androidLogForm(Object message)
  {
  }

  /**
   * Puts the name into the form environment, replacing any earlier binding for it; a log message
   * is formatted first.
   */
  public void addToFormEnvironment(Symbol name, Object value)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value }));
    this.form$Mnenvironment.put(name, value);
  }

  /**
   * A null environment, as before run creates one, yields the default. Otherwise the default is
   * used only for an unbound name, so a name bound to FALSE returns FALSE from its binding.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    boolean found = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
    return found ? this.form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Unlike the lookup, this reads the environment without a null check, so run must already have
   * created it.
   */
  public boolean isBoundInFormEnvironment(Symbol name) { return this.form$Mnenvironment.isBound(name); }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value }));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * New pairs go to the front, so the list holds events newest first; $define walks it in that
   * order without reversing it.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * The container named here must be bound in the form environment by the time $define creates
   * this component.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valueThunk)
  {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Newest first; $define reverses the list so the promises are forced in the order they were
   * added.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void processException(Object ex)
  {
    try
    {
      // Any value but FALSE counts as the REPL; run binds repl to FALSE, and an unbound name also
      // reads as FALSE.
      if (lookupInFormEnvironment(replSym) != Boolean.FALSE)
      {
        if (toastAllowed())
        {
          // Calls Toast.makeText with this form, the exception's message and a duration, then
          // calls show on the result.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { toastClass, makeTextSym, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym)), Integer.valueOf(5) }), showSym));
          // Joins nine pieces into one string: the open-bracket marker, Problem, the block-id
          // marker, 0, the return-tag ender, the failure marker, the result marker, the message
          // and the close-bracket marker. The string is then written to the current output port
          // and flushed.
          Object[] reportParts = new Object[9];
          reportParts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracketLocation.get(), getSym));
          reportParts[1] = "Problem";
          reportParts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicatorLocation.get(), getSym));
          reportParts[3] = "0";
          reportParts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnderLocation.get(), getSym));
          reportParts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failureLocation.get(), getSym));
          reportParts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicatorLocation.get(), getSym));
          reportParts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
          reportParts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracketLocation.get(), getSym));
          ports.display(strings.stringAppend(reportParts));
          ports.forceOutput();
        }
      }
      else
      {
        // Outside the REPL, the alert title is the YailRuntimeError's error type, or Runtime Error
        // for any other throwable. The button reads End Application, and a null message is passed
        // on as null.
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
        RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
            ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error",
            "End Application");
      }
    }
    catch (Throwable throwable)
    {
      // Rethrows without wrapping, so callers see the original throwable.
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    // Starts false, so every path that does not run a handler to completion reports the event as
    // unhandled.
    boolean handled = false;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    // If the name is unbound, this form drops its delegation for that event and returns false.
    if (isBoundInFormEnvironment(registeredObject))
    {
      // The binding must be this very object (reference equality); a name bound to another object
      // returns false and leaves the registration in place.
      if (lookupInFormEnvironment(registeredObject) == componentObject)
      {
        // The handler is whatever lookupHandler finds in the form environment. The event's
        // arguments are applied as a Scheme list, so a zero-argument click handler receives an
        // empty list.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (Throwable throwable)
        {
          androidLogForm(throwable.getMessage());
          processException(throwable);
          handled = false;
        }
      }
    }
    else
    {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Builds the full event name with EventDispatcher, turns it into a symbol and returns its
    // binding, or FALSE when nothing is bound; a null name part is passed on as null.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(),
        eventName == null ? null : eventName.toString())));
  }

  public void $define()
    throws Throwable
  {
    Language.setDefaults(Scheme.getInstance());
    try
    {
      // An Exception thrown during setup is reported through processException and the steps below
      // still run with whatever was queued; other Throwables propagate.
      run();
    }
    catch (Exception exception)
    {
      androidLogForm(exception.getMessage());
      processException(exception);
    }
    // The form binds itself under Screen1, so components whose container is Screen1 can find it
    // when they are created below.
    Screen1 = this;
    addToFormEnvironment(screenSym, this);
    // Events are registered in list order, which is newest first because this list is never
    // reversed.
    LList events = this.events$Mnto$Mnregister;
    for (Object rest = events; rest != LList.Empty; rest = ((Pair)rest).getCdr())
    {
      Object eventInfo = ((Pair)rest).getCar();
      Object componentName = lists.car.apply1(eventInfo);
      String componentString = componentName == null ? null : componentName.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentString, eventName == null ? null : eventName.toString());
    }
    try
    {
      // Added last to the cons-built queue, so after the reverse below the null-value global is
      // bound after every earlier-queued variable; its thunk returns null.
      addToGlobalVars(theNullValueSym, nullThunk);
      LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
      for (Object rest = varValPairs; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object varVal = ((Pair)rest).getCar();
        Object var = lists.car.apply1(varVal);
        Object valThunk = lists.cadr.apply1(varVal);
        // Each value thunk is called now, and its result, not the thunk, is bound.
        addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
      }
      // Forcing the promises runs deferred property setters, such as the screen's icon, title and
      // version, in the order they were queued.
      for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        misc.force(((Pair)rest).getCar());
      }
      // Reversal restores declaration order, so HorizontalArrangement1 is created and bound before
      // the three buttons look it up as their container.
      LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
      // create each component inside its container and bind it by name
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object componentInfo = ((Pair)rest).getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        lists.cadddr.apply1(componentInfo);
        Object componentType = lists.cadr.apply1(componentInfo);
        Object containerName = lists.car.apply1(componentInfo);
        Object componentContainer = lookupInFormEnvironment((Symbol)containerName);
        // Invoke.make builds an instance of the named class with the container as its constructor
        // argument. SlotSet then stores it in the field with the same name, so each component name
        // must match a field of this class.
        Object componentObject = Invoke.make.apply2(componentType, componentContainer);
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
        addToFormEnvironment((Symbol)componentName, componentObject);
      }
      // Second pass: init thunks run only after every component exists, and an entry of FALSE is
      // skipped.
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object componentInfo = ((Pair)rest).getCar();
        lists.caddr.apply1(componentInfo);
        Object initThunk = lists.cadddr.apply1(componentInfo);
        if (initThunk != Boolean.FALSE)
          Scheme.applyToArgs.apply1(initThunk);
      }
      // Third pass: each component, read back from its field, is handed to callInitialize, again
      // in declaration order.
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object componentInfo = ((Pair)rest).getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        lists.cadddr.apply1(componentInfo);
        callInitialize(SlotGet.field.apply2(this, componentName));
      }
    }
    catch (YailRuntimeError exception)
    {
      processException(exception);
    }
  }

  /**
   * Throws the given throwable unchanged while Java's checked-exception rules treat it as
   * unchecked. The declared RuntimeException return lets callers write throw
   * rethrowUnchecked(...), and no value is ever actually returned.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
