/*
 * Builds an App Inventor screen of fifteen buttons, one inside a horizontal row and the rest
 * directly on the screen, each opening a named screen when clicked. run(CallContext) declares
 * properties, components, handlers and events. In the REPL it applies them at once; otherwise it
 * pushes them onto four newest-first queues. $define() runs that body, registers the queued
 * events, builds globals and forces the deferred screen properties. It then creates, configures
 * and initializes components in three passes over one declaration-ordered list. dispatchEvent maps
 * a firing component and event to a handler in the shared form environment, and failures go to
 * processException.
 */
package valvadex.ai_john_k_dickson.PicturingED;

import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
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
 * The Index form: a row holding the Cover button, then one button per page, each opening the
 * screen of that name.
 */
public class Index extends Form implements Runnable {
  /**
   * Null from the start of run() until $define() finishes running the form body, then this
   * instance.
   */
  public static Index Index;
  /**
   * Component descriptors (container, class name, component name, init thunk), newest first;
   * $define() reverses them to get declaration order.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pairs of component name and event name, newest first. $define() registers them in that order
   * without reversing.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Promises queued outside the REPL; $define() forces them in queue order, before any component
   * is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to components, click handlers, the repl flag and the form itself. It is created
   * in run(), and dispatchEvent, lookupHandler and $define() all read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Named after the screen plus a suffix. $define() fills it from the queued globals, which here
   * are only *the-null-value*.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Two-element lists (symbol, value thunk), newest first.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Outside the REPL this stays null until the first component pass of $define() sets it by name.
   * Pages_Cover is its only child.
   */
  public HorizontalArrangement HorizontalArrangement1;
  /**
   * The only button placed in the row. Its click opens Screen1 rather than a screen named after
   * its caption.
   */
  public Button Pages_Cover;
  /**
   * This and each following button field is created directly on the screen. Its caption is the
   * page name, and its click opens the screen of that same name.
   */
  public Button Pages_Abdo;
  public Button Pages_AbdoChild;
  public Button Pages_Back;
  public Button Pages_Chest;
  public Button Pages_Coma;
  public Button Pages_Burns;
  public Button Pages_Fever;
  public Button Pages_Haem;
  public Button Pages_Head;
  public Button Pages_PerVag;
  public Button Pages_SOB;
  public Button Pages_Kawasaki;
  public Button Pages_HSP;
  public Button Pages_Marfan;

  /**
   * Selector 14. $define() queues it as the value thunk for *the-null-value*, so that global ends
   * up bound to whatever nullValue returns.
   */
  static ModuleMethod nullThunk;
  /**
   * Selector 16. Outside the REPL it is wrapped in a Promise, so $define() forces it once, before
   * any component is created.
   */
  static ModuleMethod screenPropsThunk;
  /**
   * Each ReplThunk goes to addComponentWithinRepl; each plain thunk is queued through
   * addToComponents. The two thunks of a pair call setters with identical bodies.
   */
  static ModuleMethod arrangement1ReplThunk;
  static ModuleMethod arrangement1Thunk;
  static ModuleMethod pagesCoverReplThunk;
  static ModuleMethod pagesCoverThunk;
  static ModuleMethod pagesAbdoReplThunk;
  static ModuleMethod pagesAbdoThunk;
  static ModuleMethod pagesAbdoChildReplThunk;
  static ModuleMethod pagesAbdoChildThunk;
  static ModuleMethod pagesBackReplThunk;
  static ModuleMethod pagesBackThunk;
  static ModuleMethod pagesChestReplThunk;
  static ModuleMethod pagesChestThunk;
  static ModuleMethod pagesComaReplThunk;
  static ModuleMethod pagesComaThunk;
  static ModuleMethod pagesBurnsReplThunk;
  static ModuleMethod pagesBurnsThunk;
  static ModuleMethod pagesFeverReplThunk;
  static ModuleMethod pagesFeverThunk;
  static ModuleMethod pagesHaemReplThunk;
  static ModuleMethod pagesHaemThunk;
  static ModuleMethod pagesHeadReplThunk;
  static ModuleMethod pagesHeadThunk;
  static ModuleMethod pagesPerVagReplThunk;
  static ModuleMethod pagesPerVagThunk;
  static ModuleMethod pagesSOBReplThunk;
  static ModuleMethod pagesSOBThunk;
  static ModuleMethod pagesKawasakiReplThunk;
  static ModuleMethod pagesKawasakiThunk;
  static ModuleMethod pagesHSPReplThunk;
  static ModuleMethod pagesHSPThunk;
  static ModuleMethod pagesMarfanReplThunk;
  static ModuleMethod pagesMarfanThunk;
  /**
   * Symbols for the six markers of the REPL error report. The static block binds a thread location
   * to each one.
   */
  static final SimpleSymbol closeBracketSym;
  static final SimpleSymbol resultIndicatorSym;
  static final SimpleSymbol failureSym;
  static final SimpleSymbol returnTagEnderSym;
  static final SimpleSymbol blockIdIndicatorSym;
  static final SimpleSymbol openBracketSym;
  /**
   * Names given to the instance procedures built in the constructor, so each ModuleMethod carries
   * a readable name.
   */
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
  /**
   * Fully qualified class names kept as strings. $define() hands them to Invoke.make, which
   * instantiates the class with the container as argument.
   */
  static final FString horizontalArrangementClassName;
  static final FString buttonClassName;
  /**
   * Type tag for coercing string values such as captions and the title. It also serves as the head
   * of every source position pair.
   */
  static final SimpleSymbol textSym;
  /**
   * The only event registered here, used for all fifteen buttons.
   */
  static final SimpleSymbol clickSym;
  /**
   * Property symbol for the button caption, distinct from the lower-case type tag text.
   */
  static final SimpleSymbol textPropSym;
  /**
   * The component symbol names the field SlotSet fills, the form environment key and the event
   * registration string. The $Click twin is the handler's key.
   */
  static final SimpleSymbol pagesCoverSym;
  static final SimpleSymbol pagesCoverClickSym;
  /**
   * Source position pair handed to callYailPrimitive so that a failing open-screen call can be
   * tagged. There is one such pair per click handler.
   */
  static final PairWithPosition openScreen1Location;
  static final SimpleSymbol pagesAbdoSym;
  static final SimpleSymbol pagesAbdoClickSym;
  static final PairWithPosition openAbdoLocation;
  static final SimpleSymbol pagesAbdoChildSym;
  static final SimpleSymbol pagesAbdoChildClickSym;
  static final PairWithPosition openAbdoChildLocation;
  static final SimpleSymbol pagesBackSym;
  static final SimpleSymbol pagesBackClickSym;
  static final PairWithPosition openBackLocation;
  static final SimpleSymbol pagesChestSym;
  static final SimpleSymbol pagesChestClickSym;
  static final PairWithPosition openChestLocation;
  static final SimpleSymbol pagesComaSym;
  static final SimpleSymbol pagesComaClickSym;
  static final PairWithPosition openComaLocation;
  static final SimpleSymbol pagesBurnsSym;
  static final SimpleSymbol pagesBurnsClickSym;
  static final PairWithPosition openBurnsLocation;
  static final SimpleSymbol pagesFeverSym;
  static final SimpleSymbol pagesFeverClickSym;
  static final PairWithPosition openFeverLocation;
  static final SimpleSymbol pagesHaemSym;
  static final SimpleSymbol pagesHaemClickSym;
  static final PairWithPosition openHaemLocation;
  static final SimpleSymbol pagesHeadSym;
  static final SimpleSymbol pagesHeadClickSym;
  static final PairWithPosition openHeadLocation;
  static final SimpleSymbol pagesPerVagSym;
  static final SimpleSymbol pagesPerVagClickSym;
  static final PairWithPosition openPerVagLocation;
  static final SimpleSymbol pagesSOBSym;
  static final SimpleSymbol pagesSOBClickSym;
  static final PairWithPosition openSOBLocation;
  static final SimpleSymbol pagesKawasakiSym;
  static final SimpleSymbol pagesKawasakiClickSym;
  static final PairWithPosition openKawasakiLocation;
  static final SimpleSymbol pagesHSPSym;
  static final SimpleSymbol pagesHSPClickSym;
  static final PairWithPosition openHSPLocation;
  static final SimpleSymbol pagesMarfanSym;
  static final SimpleSymbol pagesMarfanClickSym;
  static final PairWithPosition openMarfanLocation;
  /**
   * The single width value set on the row and on every button.
   */
  static final IntNum minusTwo;
  static final SimpleSymbol widthSym;
  static final SimpleSymbol horizontalArrangement1Sym;
  static final SimpleSymbol numberSym;
  static final SimpleSymbol scrollableSym;
  static final SimpleSymbol booleanSym;
  /**
   * Screen property set to the string Index, together with Scrollable.
   */
  static final SimpleSymbol titleSym;
  /**
   * Global name that $define() binds in the global variable environment through nullThunk.
   */
  static final SimpleSymbol theNullValueSym;
  /**
   * Method names resolved by name at call time in processException(): get on the marker values,
   * and show, getMessage and makeText.
   */
  static final SimpleSymbol getSym;
  static final SimpleSymbol showSym;
  static final SimpleSymbol getMessageSym;
  static final SimpleSymbol makeTextSym;
  /**
   * Class on which makeText is invoked as a static method by name when a toast is built.
   */
  static final Class toastClass;
  /**
   * Key of the flag that processException() reads to choose between the toast report and the alert
   * dialog.
   */
  static final SimpleSymbol replSym;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Names the screen itself. It is the form environment's name, the target of Scrollable and
   * Title, and the container of the top-level components.
   */
  static final SimpleSymbol screenSym;
  /**
   * Thread locations of the report markers. Their current values are fetched only when a report is
   * built, not when the class loads.
   */
  static final Location openBracketLocation;
  static final Location blockIdIndicatorLocation;
  static final Location returnTagEnderLocation;
  static final Location failureLocation;
  static final Location resultIndicatorLocation;
  static final Location closeBracketLocation;
  /**
   * Instance procedures built in the constructor. Each carries the selector number that
   * Index$frame uses to call back into this instance.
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
  /**
   * Procedure for $define() itself, so the form setup can be invoked like any other procedure.
   */
  public final ModuleMethod defineForm;
  /**
   * Click handlers bound in the form environment under their Component$Click symbols.
   * dispatchEvent applies them to the event arguments.
   */
  public final ModuleMethod Pages_Cover$Click;
  public final ModuleMethod Pages_Abdo$Click;
  public final ModuleMethod Pages_AbdoChild$Click;
  public final ModuleMethod Pages_Back$Click;
  public final ModuleMethod Pages_Chest$Click;
  public final ModuleMethod Pages_Coma$Click;
  public final ModuleMethod Pages_Burns$Click;
  public final ModuleMethod Pages_Fever$Click;
  public final ModuleMethod Pages_Haem$Click;
  public final ModuleMethod Pages_Head$Click;
  public final ModuleMethod Pages_PerVag$Click;
  public final ModuleMethod Pages_SOB$Click;
  public final ModuleMethod Pages_Kawasaki$Click;
  public final ModuleMethod Pages_HSP$Click;
  public final ModuleMethod Pages_Marfan$Click;


  /**
   * Each selector number must match a case in Index$frame for the arity that procedure accepts.
   * The frame's $main is this instance, so instance procedures run against this form.
   */
  public Index() {
    // Registers this module before any procedure is built. The procedures below all point back
    // into it through the frame.
    ModuleInfo.register(this);
    // One frame object serves every selector below. It is shared by the instance and the static
    // procedures alike.
    Index$frame frame = new Index$frame();
    frame.$main = this;
    // Selector 1 runs androidLogForm. Selectors 1 to 13 map the helper methods, in the order their
    // fields are declared.
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSym, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSym, 8194);
    // Selector 3 is handled by both match1 and match2, so this procedure can be called with or
    // without a default value.
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSym, 8193);
    // Selector 5 follows 3 directly. The lookup procedure's two arities are both served by
    // selector 3.
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSym, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSym, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSym, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSym, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSym, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSym, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 11, processExceptionSym, 4097);
    this.dispatchEvent = new ModuleMethod(frame, 12, dispatchEventSym, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 13, lookupHandlerSym, 8194);
    // The static thunks are assigned on every construction, so the latest instance's frame is the
    // one they call into.
    nullThunk = new ModuleMethod(frame, 14, null, 0);
    // Only this procedure gets a source-location property here; none of the other procedures built
    // below has one.
    nullThunk.setProperty("source-location", "/tmp/runtime3086575525279689095.scm:540");
    // Selector 15 dispatches to $define(), which runs the whole form setup.
    this.defineForm = new ModuleMethod(frame, 15, "$define", 0);
    // Unnamed thunks from here on are only applied or forced, never looked up by symbol.
    screenPropsThunk = new ModuleMethod(frame, 16, null, 0);
    arrangement1ReplThunk = new ModuleMethod(frame, 17, null, 0);
    arrangement1Thunk = new ModuleMethod(frame, 18, null, 0);
    // From selector 19, each button takes three consecutive selectors: REPL setter, queued setter,
    // click handler. For example, Pages_Abdo uses 22, 23 and 24.
    pagesCoverReplThunk = new ModuleMethod(frame, 19, null, 0);
    pagesCoverThunk = new ModuleMethod(frame, 20, null, 0);
    // Handlers are named with their $Click symbols, the same keys run() binds them under in the
    // form environment.
    this.Pages_Cover$Click = new ModuleMethod(frame, 21, pagesCoverClickSym, 0);
    pagesAbdoReplThunk = new ModuleMethod(frame, 22, null, 0);
    pagesAbdoThunk = new ModuleMethod(frame, 23, null, 0);
    this.Pages_Abdo$Click = new ModuleMethod(frame, 24, pagesAbdoClickSym, 0);
    pagesAbdoChildReplThunk = new ModuleMethod(frame, 25, null, 0);
    pagesAbdoChildThunk = new ModuleMethod(frame, 26, null, 0);
    this.Pages_AbdoChild$Click = new ModuleMethod(frame, 27, pagesAbdoChildClickSym, 0);
    pagesBackReplThunk = new ModuleMethod(frame, 28, null, 0);
    pagesBackThunk = new ModuleMethod(frame, 29, null, 0);
    this.Pages_Back$Click = new ModuleMethod(frame, 30, pagesBackClickSym, 0);
    pagesChestReplThunk = new ModuleMethod(frame, 31, null, 0);
    pagesChestThunk = new ModuleMethod(frame, 32, null, 0);
    this.Pages_Chest$Click = new ModuleMethod(frame, 33, pagesChestClickSym, 0);
    pagesComaReplThunk = new ModuleMethod(frame, 34, null, 0);
    pagesComaThunk = new ModuleMethod(frame, 35, null, 0);
    this.Pages_Coma$Click = new ModuleMethod(frame, 36, pagesComaClickSym, 0);
    pagesBurnsReplThunk = new ModuleMethod(frame, 37, null, 0);
    pagesBurnsThunk = new ModuleMethod(frame, 38, null, 0);
    this.Pages_Burns$Click = new ModuleMethod(frame, 39, pagesBurnsClickSym, 0);
    pagesFeverReplThunk = new ModuleMethod(frame, 40, null, 0);
    pagesFeverThunk = new ModuleMethod(frame, 41, null, 0);
    this.Pages_Fever$Click = new ModuleMethod(frame, 42, pagesFeverClickSym, 0);
    pagesHaemReplThunk = new ModuleMethod(frame, 43, null, 0);
    pagesHaemThunk = new ModuleMethod(frame, 44, null, 0);
    this.Pages_Haem$Click = new ModuleMethod(frame, 45, pagesHaemClickSym, 0);
    pagesHeadReplThunk = new ModuleMethod(frame, 46, null, 0);
    pagesHeadThunk = new ModuleMethod(frame, 47, null, 0);
    this.Pages_Head$Click = new ModuleMethod(frame, 48, pagesHeadClickSym, 0);
    pagesPerVagReplThunk = new ModuleMethod(frame, 49, null, 0);
    pagesPerVagThunk = new ModuleMethod(frame, 50, null, 0);
    this.Pages_PerVag$Click = new ModuleMethod(frame, 51, pagesPerVagClickSym, 0);
    pagesSOBReplThunk = new ModuleMethod(frame, 52, null, 0);
    pagesSOBThunk = new ModuleMethod(frame, 53, null, 0);
    this.Pages_SOB$Click = new ModuleMethod(frame, 54, pagesSOBClickSym, 0);
    pagesKawasakiReplThunk = new ModuleMethod(frame, 55, null, 0);
    pagesKawasakiThunk = new ModuleMethod(frame, 56, null, 0);
    this.Pages_Kawasaki$Click = new ModuleMethod(frame, 57, pagesKawasakiClickSym, 0);
    pagesHSPReplThunk = new ModuleMethod(frame, 58, null, 0);
    pagesHSPThunk = new ModuleMethod(frame, 59, null, 0);
    this.Pages_HSP$Click = new ModuleMethod(frame, 60, pagesHSPClickSym, 0);
    pagesMarfanReplThunk = new ModuleMethod(frame, 61, null, 0);
    pagesMarfanThunk = new ModuleMethod(frame, 62, null, 0);
    // Selector 63 is the highest used, closing the fifteenth triple, which starts at 61.
    this.Pages_Marfan$Click = new ModuleMethod(frame, 63, pagesMarfanClickSym, 0);
  }

  /**
   * Returns FALSE when the symbol is unbound; processException() relies on this for the repl flag.
   */
  public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

  /**
   * The consumer is swapped for VoidConsumer so values written by the body are discarded.
   * runCleanup receives the saved consumer together with any throwable caught from the body.
   */
  @Override
  public void run() {
    // The thread's current context; its consumer is swapped for the duration of the body.
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable failure;
    // The body runs against the same context whose consumer was just replaced.
    try {
      run(callContext);
      failure = null;
    }
    catch (Throwable caught)
    {
      // Any throwable is kept, including errors, instead of leaving run() before cleanup.
      failure = caught;
    }
    // Called on both the success and failure paths with the consumer saved before the swap.
    ModuleBody.runCleanup(callContext, failure, consumer);
  }

  /** Sets up the form's properties, components and events, directly in the REPL or deferred otherwise. */
  public final void run(CallContext callContext) throws Throwable
  {
    // Output consumer for the REPL branches, which write the results of setters and
    // addComponentWithinRepl to it.
    Consumer result = callContext.consumer;
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    // The debug flag is reset each time the body runs.
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the screen symbol, here Index.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screenSym));
    // For example, the screen name Index gives Index-global-vars for the global variable
    // environment.
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenSym), "-global-vars");
    // The null check keeps a null append result from failing on toString().
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared so the static reference is not seen as ready while the body runs; $define() sets it
    // afterwards.
    Index = null;
    // The form name symbol is always this screen's own symbol.
    this.form$Mnname$Mnsymbol = screenSym;
    // All four queues are reset, so running the body again rebuilds them rather than appending to
    // old entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    // repl is bound to FALSE here, which sends processException() to the alert branch.
    addToFormEnvironment(replSym, Boolean.FALSE);
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    // In the REPL, properties and components take effect immediately. Otherwise they are queued
    // for $define(), which applies the screen properties before creating any component.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      // Scrollable is coerced as a boolean; Title, set next, is coerced as text.
      runtime.setAndCoerceProperty$Ex(screenSym, scrollableSym, Boolean.TRUE, booleanSym);
      // Only the last setter's result goes to the output consumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screenSym, titleSym, "Index", textSym), result);
    }
    else
      addToFormDoAfterCreation(new Promise(screenPropsThunk));
    // Each field is filled later by name through SlotSet in $define(), so field names must equal
    // component names.
    this.HorizontalArrangement1 = null;
    // HorizontalArrangement1 must be queued before Pages_Cover, the button it contains, because
    // $define() creates components in queue order and looks up each container by name.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, horizontalArrangementClassName, horizontalArrangement1Sym, arrangement1ReplThunk), result);
    else
      addToComponents(screenSym, horizontalArrangementClassName, horizontalArrangement1Sym, arrangement1Thunk);
    // Each component field is cleared first. Outside the REPL it stays null until $define()
    // creates the component.
    this.Pages_Cover = null;
    // Each button block below takes three steps in a fixed order: add or queue the component, bind
    // its handler, then register or queue its Click event.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, buttonClassName, pagesCoverSym, pagesCoverReplThunk), result);
    else
      addToComponents(horizontalArrangement1Sym, buttonClassName, pagesCoverSym, pagesCoverThunk);
    // The handler is bound under its Component$Event symbol, which is where lookupHandler() looks
    // for it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesCoverClickSym, this.Pages_Cover$Click);
    else
      addToFormEnvironment(pagesCoverClickSym, this.Pages_Cover$Click);
    // In the REPL the event is registered now with the runtime's current form; otherwise it is
    // queued and registered in $define().
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Cover", "Click");
    else
      addToEvents(pagesCoverSym, clickSym);
    // The page buttons from here on are children of the screen itself, not of the arrangement.
    this.Pages_Abdo = null;
    // Queued after Pages_Cover, so $define() creates Pages_Abdo after the row and its child.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesAbdoSym, pagesAbdoReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesAbdoSym, pagesAbdoThunk);
    // The REPL path binds through the runtime's current form environment, and the queued path
    // through this form's environment.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesAbdoClickSym, this.Pages_Abdo$Click);
    else
      addToFormEnvironment(pagesAbdoClickSym, this.Pages_Abdo$Click);
    // In the REPL the registration target is the runtime's current form. The queued path in
    // $define() registers with this instance instead.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Abdo", "Click");
    else
      addToEvents(pagesAbdoSym, clickSym);
    // Outside the REPL, events$Mnto$Mnregister holds two pairs at this point, Pages_Abdo's first,
    // then Pages_Cover's.
    this.Pages_AbdoChild = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesAbdoChildSym, pagesAbdoChildReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesAbdoChildSym, pagesAbdoChildThunk);
    // The handler symbol ends in $Click, matching the only event name queued below.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesAbdoChildClickSym, this.Pages_AbdoChild$Click);
    else
      addToFormEnvironment(pagesAbdoChildClickSym, this.Pages_AbdoChild$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_AbdoChild", "Click");
    else
      addToEvents(pagesAbdoChildSym, clickSym);
    // At this point, outside the REPL, components$Mnto$Mncreate holds four descriptors, newest
    // first: Pages_AbdoChild, Pages_Abdo, Pages_Cover, HorizontalArrangement1.
    this.Pages_Back = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesBackSym, pagesBackReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesBackSym, pagesBackThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesBackClickSym, this.Pages_Back$Click);
    else
      addToFormEnvironment(pagesBackClickSym, this.Pages_Back$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Back", "Click");
    else
      addToEvents(pagesBackSym, clickSym);
    // Every button from Pages_Abdo onward, this one included, uses the screen as its container.
    this.Pages_Chest = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesChestSym, pagesChestReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesChestSym, pagesChestThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesChestClickSym, this.Pages_Chest$Click);
    else
      addToFormEnvironment(pagesChestClickSym, this.Pages_Chest$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Chest", "Click");
    else
      addToEvents(pagesChestSym, clickSym);
    // The registration string Pages_Coma must match the symbol name exactly. dispatchEvent turns
    // it back into a symbol to find the component.
    this.Pages_Coma = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesComaSym, pagesComaReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesComaSym, pagesComaThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesComaClickSym, this.Pages_Coma$Click);
    else
      addToFormEnvironment(pagesComaClickSym, this.Pages_Coma$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Coma", "Click");
    else
      addToEvents(pagesComaSym, clickSym);
    // Same three steps. The Burns handler was built in the constructor with selector 39.
    this.Pages_Burns = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesBurnsSym, pagesBurnsReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesBurnsSym, pagesBurnsThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesBurnsClickSym, this.Pages_Burns$Click);
    else
      addToFormEnvironment(pagesBurnsClickSym, this.Pages_Burns$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Burns", "Click");
    else
      addToEvents(pagesBurnsSym, clickSym);
    // Each block differs from its neighbours only in its symbols, thunks and handler field.
    this.Pages_Fever = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesFeverSym, pagesFeverReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesFeverSym, pagesFeverThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesFeverClickSym, this.Pages_Fever$Click);
    else
      addToFormEnvironment(pagesFeverClickSym, this.Pages_Fever$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Fever", "Click");
    else
      addToEvents(pagesFeverSym, clickSym);
    // The descriptor queued here is (Index, Button class name, Pages_Haem, pagesHaemThunk).
    this.Pages_Haem = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesHaemSym, pagesHaemReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesHaemSym, pagesHaemThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesHaemClickSym, this.Pages_Haem$Click);
    else
      addToFormEnvironment(pagesHaemClickSym, this.Pages_Haem$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Haem", "Click");
    else
      addToEvents(pagesHaemSym, clickSym);
    // Queue order fixes creation order, so adding a button means adding a block here in the wanted
    // position.
    this.Pages_Head = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesHeadSym, pagesHeadReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesHeadSym, pagesHeadThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesHeadClickSym, this.Pages_Head$Click);
    else
      addToFormEnvironment(pagesHeadClickSym, this.Pages_Head$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Head", "Click");
    else
      addToEvents(pagesHeadSym, clickSym);
    // The handler binding overwrites any earlier value under Pages_PerVag$Click if the body runs
    // again.
    this.Pages_PerVag = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesPerVagSym, pagesPerVagReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesPerVagSym, pagesPerVagThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesPerVagClickSym, this.Pages_PerVag$Click);
    else
      addToFormEnvironment(pagesPerVagClickSym, this.Pages_PerVag$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_PerVag", "Click");
    else
      addToEvents(pagesPerVagSym, clickSym);
    // The event pair queued here is (Pages_SOB . Click).
    this.Pages_SOB = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesSOBSym, pagesSOBReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesSOBSym, pagesSOBThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesSOBClickSym, this.Pages_SOB$Click);
    else
      addToFormEnvironment(pagesSOBClickSym, this.Pages_SOB$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_SOB", "Click");
    else
      addToEvents(pagesSOBSym, clickSym);
    // The REPL thunk for this button is pagesKawasakiReplThunk (selector 55); the queued one is
    // pagesKawasakiThunk (selector 56).
    this.Pages_Kawasaki = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesKawasakiSym, pagesKawasakiReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesKawasakiSym, pagesKawasakiThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesKawasakiClickSym, this.Pages_Kawasaki$Click);
    else
      addToFormEnvironment(pagesKawasakiClickSym, this.Pages_Kawasaki$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Kawasaki", "Click");
    else
      addToEvents(pagesKawasakiSym, clickSym);
    // As with the other buttons, the caption and target screen name are the same string, HSP.
    this.Pages_HSP = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesHSPSym, pagesHSPReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesHSPSym, pagesHSPThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesHSPClickSym, this.Pages_HSP$Click);
    else
      addToFormEnvironment(pagesHSPClickSym, this.Pages_HSP$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_HSP", "Click");
    else
      addToEvents(pagesHSPSym, clickSym);
    // The last block.
    this.Pages_Marfan = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSym, buttonClassName, pagesMarfanSym, pagesMarfanReplThunk), result);
    else
      addToComponents(screenSym, buttonClassName, pagesMarfanSym, pagesMarfanThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(pagesMarfanClickSym, this.Pages_Marfan$Click);
    else
      addToFormEnvironment(pagesMarfanClickSym, this.Pages_Marfan$Click);
    // After this, outside the REPL, the queues hold 15 event pairs, 16 component descriptors, one
    // promise and no globals.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Pages_Marfan", "Click");
    else
      addToEvents(pagesMarfanSym, clickSym);
    // Runs only after every property, component and event has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Bound as *the-null-value* through nullThunk in $define().
   */
  static Object nullValue() { return null; }

  /**
   * Forced from the screenPropsThunk promise outside the REPL. It must set the same properties as
   * the REPL branch of run().
   */
  static Object setScreenProps() throws Throwable
  {
    // Same two properties and the same coercion types as the REPL branch of run().
    runtime.setAndCoerceProperty$Ex(screenSym, scrollableSym, Boolean.TRUE, booleanSym);
    // The Title setter's result becomes the promise's value once it is forced.
    return runtime.setAndCoerceProperty$Ex(screenSym, titleSym, "Index", textSym);
  }

  /**
   * Used in the REPL (selector 17). The queued variant below (selector 18) has the same body, and
   * the two must stay identical; the same holds for each button's pair of setters.
   */
  static Object setArrangement1Width() throws Throwable
  {
    // Given to addComponentWithinRepl, which runs it against the component just added.
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, widthSym, minusTwo, numberSym);
  }

  /**
   * Queued in the row's descriptor, so $define() runs it in the property pass after every
   * component exists.
   */
  static Object setArrangement1WidthInit() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, widthSym, minusTwo, numberSym);
  }

  /**
   * REPL setter for Pages_Cover, selector 19. The caption is set before the width.
   */
  static Object setPagesCoverProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesCoverSym, textPropSym, "Cover", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesCoverSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Queued setter, selector 20, run from the fourth element of the Pages_Cover descriptor.
   */
  static Object setPagesCoverPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesCoverSym, textPropSym, "Cover", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesCoverSym, widthSym, minusTwo, numberSym);
  }

  /**
   * setThisForm() runs first so the primitive acts for this screen. The location pair only tags
   * errors with a source position.
   */
  public Object Pages_Cover$Click() throws Throwable
  {
    // Makes this screen current for the runtime before the primitive is called.
    runtime.setThisForm();
    // The argument list has exactly one element, the target screen name, here Screen1.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openScreen1Location, "open another screen");
  }

  /**
   * REPL setter, selector 22. Its body matches the queued setter that follows.
   */
  static Object setPagesAbdoProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesAbdoSym, textPropSym, "Abdo", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesAbdoSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Queued setter, selector 23, run by $define()'s property pass.
   */
  static Object setPagesAbdoPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesAbdoSym, textPropSym, "Abdo", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesAbdoSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Same steps as Pages_Cover$Click, but the target is the screen named Abdo.
   */
  public Object Pages_Abdo$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Abdo"), openAbdoLocation, "open another screen");
  }

  /**
   * The caption AbdoChild is also the name of the screen this button opens.
   */
  static Object setPagesAbdoChildProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesAbdoChildSym, textPropSym, "AbdoChild", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesAbdoChildSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Selector 26. It must set the same caption and width as the REPL setter above.
   */
  static Object setPagesAbdoChildPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesAbdoChildSym, textPropSym, "AbdoChild", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesAbdoChildSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens AbdoChild. The error location pair is openAbdoChildLocation.
   */
  public Object Pages_AbdoChild$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("AbdoChild"), openAbdoChildLocation, "open another screen");
  }

  /**
   * Caption Back. Width is the shared minusTwo value, coerced as a number.
   */
  static Object setPagesBackProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesBackSym, textPropSym, "Back", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesBackSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesBackPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesBackSym, textPropSym, "Back", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesBackSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Back here is only a screen name passed to the primitive. Nothing in this class treats it as
   * navigation history.
   */
  public Object Pages_Back$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Back"), openBackLocation, "open another screen");
  }

  /**
   * Selector 31 in the REPL; the queued twin below is selector 32.
   */
  static Object setPagesChestProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesChestSym, textPropSym, "Chest", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesChestSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesChestPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesChestSym, textPropSym, "Chest", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesChestSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Handler for selector 33. It opens the screen named Chest.
   */
  public Object Pages_Chest$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Chest"), openChestLocation, "open another screen");
  }

  /**
   * Caption Coma, followed by the shared width.
   */
  static Object setPagesComaProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesComaSym, textPropSym, "Coma", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesComaSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesComaPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesComaSym, textPropSym, "Coma", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesComaSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens Coma, tagged with openComaLocation for errors.
   */
  public Object Pages_Coma$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Coma"), openComaLocation, "open another screen");
  }

  /**
   * Selector 37; the queued twin is 38.
   */
  static Object setPagesBurnsProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesBurnsSym, textPropSym, "Burns", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesBurnsSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesBurnsPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesBurnsSym, textPropSym, "Burns", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesBurnsSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens Burns. Like every handler here, it ignores any event arguments, since it takes none.
   */
  public Object Pages_Burns$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Burns"), openBurnsLocation, "open another screen");
  }

  /**
   * Caption Fever.
   */
  static Object setPagesFeverProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesFeverSym, textPropSym, "Fever", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesFeverSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesFeverPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesFeverSym, textPropSym, "Fever", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesFeverSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens Fever, selector 42.
   */
  public Object Pages_Fever$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Fever"), openFeverLocation, "open another screen");
  }

  /**
   * Caption Haem; the same pair of properties as every other button.
   */
  static Object setPagesHaemProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesHaemSym, textPropSym, "Haem", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesHaemSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesHaemPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesHaemSym, textPropSym, "Haem", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesHaemSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens Haem, selector 45.
   */
  public Object Pages_Haem$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Haem"), openHaemLocation, "open another screen");
  }

  /**
   * Caption Head.
   */
  static Object setPagesHeadProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesHeadSym, textPropSym, "Head", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesHeadSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesHeadPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesHeadSym, textPropSym, "Head", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesHeadSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens Head, selector 48.
   */
  public Object Pages_Head$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Head"), openHeadLocation, "open another screen");
  }

  /**
   * Caption PerVag.
   */
  static Object setPagesPerVagProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesPerVagSym, textPropSym, "PerVag", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesPerVagSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesPerVagPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesPerVagSym, textPropSym, "PerVag", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesPerVagSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens PerVag, selector 51.
   */
  public Object Pages_PerVag$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("PerVag"), openPerVagLocation, "open another screen");
  }

  /**
   * Caption SOB.
   */
  static Object setPagesSOBProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesSOBSym, textPropSym, "SOB", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesSOBSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesSOBPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesSOBSym, textPropSym, "SOB", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesSOBSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens SOB, selector 54.
   */
  public Object Pages_SOB$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("SOB"), openSOBLocation, "open another screen");
  }

  /**
   * Caption Kawasaki.
   */
  static Object setPagesKawasakiProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesKawasakiSym, textPropSym, "Kawasaki", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesKawasakiSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesKawasakiPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesKawasakiSym, textPropSym, "Kawasaki", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesKawasakiSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens Kawasaki, selector 57.
   */
  public Object Pages_Kawasaki$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Kawasaki"), openKawasakiLocation, "open another screen");
  }

  /**
   * Caption HSP.
   */
  static Object setPagesHSPProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesHSPSym, textPropSym, "HSP", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesHSPSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesHSPPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesHSPSym, textPropSym, "HSP", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesHSPSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens HSP, selector 60.
   */
  public Object Pages_HSP$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("HSP"), openHSPLocation, "open another screen");
  }

  /**
   * Caption Marfan, for the last button.
   */
  static Object setPagesMarfanProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesMarfanSym, textPropSym, "Marfan", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesMarfanSym, widthSym, minusTwo, numberSym);
  }

  static Object setPagesMarfanPropsInit() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(pagesMarfanSym, textPropSym, "Marfan", textSym);
    return runtime.setAndCoerceProperty$Ex(pagesMarfanSym, widthSym, minusTwo, numberSym);
  }

  /**
   * Opens Marfan, selector 63, the last handler.
   */
  public Object Pages_Marfan$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Marfan"), openMarfanLocation, "open another screen");
  }

  /** Joins the names of the given symbols into one symbol. */
  public static SimpleSymbol symbolAppend(Object[] symbolArgs)
    throws Throwable
  {
    // Copies the whole argument array into a list, starting at index 0.
    LList symbolList = LList.makeList(symbolArgs, 0);
    // The accumulator starts empty and is built by prepending.
    LList names = LList.Empty;
    for (Object rest = symbolList; rest != LList.Empty; rest = ((Pair)rest).getCdr())
    {
      // Each argument must be a Symbol, or the cast fails. For example, Pages_Cover and $Click
      // collect as ("$Click" "Pages_Cover").
      names = Pair.make(misc.symbol$To$String((Symbol)((Pair)rest).getCar()), names);
    }
    // Names were collected in reverse, so the list is reversed before joining to keep argument
    // order.
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    // The joined string is turned back into a symbol. For example, the two symbols above give
    // Pages_Cover$Click.
    return misc.string$To$Symbol((CharSequence)joined);
  }

  static
  {
    // Builds every static symbol, class name and location once per class load. Any throwable here
    // ends class initialization.
    try
    {
      // readResolve yields the shared instance for each name, so these symbols match the same
      // names used elsewhere.
      closeBracketSym = (SimpleSymbol)new SimpleSymbol("*close-bracket*").readResolve();
      // Each marker symbol here is later wrapped in a ThreadLocation at the end of this block.
      resultIndicatorSym = (SimpleSymbol)new SimpleSymbol("*result-indicator*").readResolve();
      failureSym = (SimpleSymbol)new SimpleSymbol("*failure*").readResolve();
      returnTagEnderSym = (SimpleSymbol)new SimpleSymbol("*return-tag-ender*").readResolve();
      blockIdIndicatorSym = (SimpleSymbol)new SimpleSymbol("*block-id-indicator*").readResolve();
      openBracketSym = (SimpleSymbol)new SimpleSymbol("*open-bracket*").readResolve();
      // Procedure names used in the constructor; each matches the Scheme name of the helper it
      // labels.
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
      // Kept as FString values, not Class objects, since Invoke.make resolves them by name in
      // $define().
      horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
      textSym = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      // Capitalized Click must match the event name delivered to dispatchEvent.
      clickSym = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      textPropSym = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      // Each component symbol must equal its field's name, because SlotSet and SlotGet look fields
      // up by it.
      pagesCoverSym = (SimpleSymbol)new SimpleSymbol("Pages_Cover").readResolve();
      pagesCoverClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Cover$Click").readResolve();
      // Position pair for the Cover handler's open-screen call. Its head is textSym and its tail
      // is empty.
      openScreen1Location = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 81923);
      pagesAbdoSym = (SimpleSymbol)new SimpleSymbol("Pages_Abdo").readResolve();
      pagesAbdoClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Abdo$Click").readResolve();
      openAbdoLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 126979);
      pagesAbdoChildSym = (SimpleSymbol)new SimpleSymbol("Pages_AbdoChild").readResolve();
      pagesAbdoChildClickSym = (SimpleSymbol)new SimpleSymbol("Pages_AbdoChild$Click").readResolve();
      openAbdoChildLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 172035);
      pagesBackSym = (SimpleSymbol)new SimpleSymbol("Pages_Back").readResolve();
      pagesBackClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Back$Click").readResolve();
      openBackLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 217091);
      pagesChestSym = (SimpleSymbol)new SimpleSymbol("Pages_Chest").readResolve();
      pagesChestClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Chest$Click").readResolve();
      openChestLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 262147);
      pagesComaSym = (SimpleSymbol)new SimpleSymbol("Pages_Coma").readResolve();
      pagesComaClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Coma$Click").readResolve();
      openComaLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 307203);
      pagesBurnsSym = (SimpleSymbol)new SimpleSymbol("Pages_Burns").readResolve();
      pagesBurnsClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Burns$Click").readResolve();
      openBurnsLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 352259);
      pagesFeverSym = (SimpleSymbol)new SimpleSymbol("Pages_Fever").readResolve();
      pagesFeverClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Fever$Click").readResolve();
      openFeverLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 397315);
      pagesHaemSym = (SimpleSymbol)new SimpleSymbol("Pages_Haem").readResolve();
      pagesHaemClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Haem$Click").readResolve();
      openHaemLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 442371);
      pagesHeadSym = (SimpleSymbol)new SimpleSymbol("Pages_Head").readResolve();
      pagesHeadClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Head$Click").readResolve();
      openHeadLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 487427);
      pagesPerVagSym = (SimpleSymbol)new SimpleSymbol("Pages_PerVag").readResolve();
      pagesPerVagClickSym = (SimpleSymbol)new SimpleSymbol("Pages_PerVag$Click").readResolve();
      openPerVagLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 532483);
      pagesSOBSym = (SimpleSymbol)new SimpleSymbol("Pages_SOB").readResolve();
      pagesSOBClickSym = (SimpleSymbol)new SimpleSymbol("Pages_SOB$Click").readResolve();
      openSOBLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 577539);
      pagesKawasakiSym = (SimpleSymbol)new SimpleSymbol("Pages_Kawasaki").readResolve();
      pagesKawasakiClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Kawasaki$Click").readResolve();
      openKawasakiLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 622595);
      pagesHSPSym = (SimpleSymbol)new SimpleSymbol("Pages_HSP").readResolve();
      pagesHSPClickSym = (SimpleSymbol)new SimpleSymbol("Pages_HSP$Click").readResolve();
      openHSPLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 667651);
      pagesMarfanSym = (SimpleSymbol)new SimpleSymbol("Pages_Marfan").readResolve();
      pagesMarfanClickSym = (SimpleSymbol)new SimpleSymbol("Pages_Marfan$Click").readResolve();
      openMarfanLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1344363350962_0.7342514242042578-0/youngandroidproject/../src/valvadex/ai_example_user/PicturingED/Index.yail", 712707);
      // One shared width value for the arrangement and all the buttons.
      minusTwo = IntNum.make(-2);
      // Property symbol shared by the row and every button.
      widthSym = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      horizontalArrangement1Sym = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement1").readResolve();
      // Coercion tag for the width value.
      numberSym = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      scrollableSym = (SimpleSymbol)new SimpleSymbol("Scrollable").readResolve();
      booleanSym = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      titleSym = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      // Name of the one global that $define() queues on its own.
      theNullValueSym = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getSym = (SimpleSymbol)new SimpleSymbol("get").readResolve();
      showSym = (SimpleSymbol)new SimpleSymbol("show").readResolve();
      getMessageSym = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      makeTextSym = (SimpleSymbol)new SimpleSymbol("makeText").readResolve();
      // A Class object rather than a name, so makeText is invoked statically on Toast directly.
      toastClass = Toast.class;
      replSym = (SimpleSymbol)new SimpleSymbol("repl").readResolve();
      // The screen symbol's name, Index, is also used for the title text and the form environment
      // name.
      screenSym = (SimpleSymbol)new SimpleSymbol("Index").readResolve();
      // Thread-bound locations; processException() reads their current values when it builds the
      // REPL report.
      openBracketLocation = ThreadLocation.getInstance(openBracketSym, null);
      blockIdIndicatorLocation = ThreadLocation.getInstance(blockIdIndicatorSym, null);
      returnTagEnderLocation = ThreadLocation.getInstance(returnTagEnderSym, null);
      failureLocation = ThreadLocation.getInstance(failureSym, null);
      resultIndicatorLocation = ThreadLocation.getInstance(resultIndicatorSym, null);
      closeBracketLocation = ThreadLocation.getInstance(closeBracketSym, null);
    }
    catch (Throwable undeclared)
    {
      // Passes any throwable out of the static initializer unchanged, without wrapping it.
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Has an empty body, yet callers still build their formatted message before calling it.
   */
  public void androidLogForm(Object message)
  {
  }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value }));
    // Replaces any earlier binding of the same name; it throws if run() has not yet created the
    // environment.
    this.form$Mnenvironment.put(name, value);
  }

  /**
   * Returns the given default when the form environment is null or the symbol is unbound.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // The null check lets this be called before run(), when it simply yields the default.
    boolean found = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
    // A symbol bound to null returns null, not the default, since isBound is true.
    return found ? this.form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Requires run() to have created the form environment first; there is no null check.
   */
  public boolean isBoundInFormEnvironment(Symbol name) { return this.form$Mnenvironment.isBound(name); }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    // Logs the global environment rather than the form environment.
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value }));
    // Same put semantics as the form environment, so a repeated global keeps the last value.
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * No check for duplicates, so a repeated pair is registered twice.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    // Prepends, so after Pages_Cover and then Pages_Abdo the list is ((Pages_Abdo . Click)
    // (Pages_Cover . Click)).
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Argument order must match the car, cadr, caddr and cadddr reads in $define().
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    // Prepended as a four-element list. For example, Pages_Cover's entry is
    // (HorizontalArrangement1, Button class name, Pages_Cover, pagesCoverThunk).
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valueThunk)
  {
    // Stored as (var thunk), which $define() reads back with car and cadr.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    // The only caller here passes a Promise. $define() reverses the list and forces each entry.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Reports an error either as a toast plus a bracketed report on the output port, or as an alert
   * dialog. The argument is queried for getMessage by name.
   */
  public void processException(Object ex)
  {
    try
    {
      // An unbound repl reads as FALSE and leads to the alert branch.
      if (lookupInFormEnvironment(replSym) != Boolean.FALSE)
      {
        // When toastAllowed() refuses in the REPL branch, the error produces no output at all.
        if (toastAllowed())
        {
          // Shown only when toastAllowed() permits; the nine-part report below is written only in
          // that case as well.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { toastClass, makeTextSym, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym)), Integer.valueOf(5) }), showSym));
          // The report is made of: open bracket, "Problem", block id indicator, "0", return tag
          // ender, failure, result indicator, message, close bracket.
          Object[] reportParts = new Object[9];
          // Each marker is the current value of its thread location, read through that value's get
          // method.
          reportParts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracketLocation.get(), getSym));
          reportParts[1] = "Problem";
          reportParts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicatorLocation.get(), getSym));
          // The block id part is always the string 0 in these reports.
          reportParts[3] = "0";
          reportParts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnderLocation.get(), getSym));
          reportParts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failureLocation.get(), getSym));
          reportParts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicatorLocation.get(), getSym));
          // The message is fetched again here, a second call to getMessage after the toast's.
          reportParts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
          reportParts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracketLocation.get(), getSym));
          // The nine parts are joined into one string before being written to the current output
          // port.
          ports.display(strings.stringAppend(reportParts));
          // Flushes the report so it goes out at once rather than staying buffered.
          ports.forceOutput();
        }
      }
      else
      {
        // A YailRuntimeError supplies its own error type as the title; anything else is titled
        // "Runtime Error".
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
        // A null message is passed on as null, not as the text null.
        RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
            ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error",
            "End Application");
      }
    }
    catch (Throwable throwable)
    {
      // Any failure while reporting is rethrown unchecked, so processException itself may throw.
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Returns true only when a bound handler ran without throwing.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    // Stays false unless a handler completes.
    boolean handled = false;
    // The registered name is turned into a symbol so it can be looked up in the form environment.
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredObject))
    {
      // The bound object must be the very component that fired, so an event from another object
      // with the same name is ignored.
      if (lookupInFormEnvironment(registeredObject) == componentObject)
      {
        // The handler key joins the two names. For example, Pages_Abdo and Click find
        // Pages_Abdo$Click.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          // The event arguments become a list the handler is applied to; the click handlers here
          // were built with no parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (Throwable throwable)
        {
          // A throwing handler is reported, not propagated, and the event counts as unhandled.
          androidLogForm(throwable.getMessage());
          // Reported through processException, so in the alert branch a failing click shows a
          // dialog.
          processException(throwable);
          handled = false;
        }
      }
    }
    else
    {
      // A name no longer bound in the form environment is unregistered, so later events from it
      // are not delivered here.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    // Also false when the name is bound to a different object; in that case the registration is
    // kept.
    return handled;
  }

  /**
   * A null component or event name is passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Uses the one-argument lookup, so an unbound handler name yields FALSE rather than null.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(),
        eventName == null ? null : eventName.toString())));
  }

  /**
   * Runs the body, binds this form, registers queued events, then builds globals and components in
   * a fixed order.
   */
  public void $define()
    throws Throwable
  {
    // Scheme must be the default language before the body runs.
    Language.setDefaults(Scheme.getInstance());
    try
    {
      // A failing body is reported, and setup continues with whatever was queued.
      run();
    }
    catch (Exception exception)
    {
      // Logging receives only the message; processException gets the full exception.
      androidLogForm(exception.getMessage());
      processException(exception);
    }
    // Set even when run() failed, so the static reference always points here once $define() gets
    // this far.
    Index = this;
    // Must come before the component loop, because top-level components name Index as their
    // container.
    addToFormEnvironment(screenSym, this);
    // Walked as stored, newest first, so Pages_Marfan's Click is registered before Pages_Cover's.
    LList events = this.events$Mnto$Mnregister;
    for (Object rest = events; rest != LList.Empty; rest = ((Pair)rest).getCdr())
    {
      // Each entry is a (component . event) pair: car is the component name and cdr the event
      // name.
      Object eventInfo = ((Pair)rest).getCar();
      Object componentName = lists.car.apply1(eventInfo);
      String componentString = componentName == null ? null : componentName.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      // Registers with this instance, unlike the REPL path in run(), which uses the runtime's
      // current form.
      EventDispatcher.registerEventForDelegation(this, componentString, eventName == null ? null : eventName.toString());
    }
    // Only YailRuntimeError is caught below. Any other throwable from globals, promises or
    // components propagates out of $define().
    try
    {
      // Queued last, so after the reverse below it is created after all declared globals.
      addToGlobalVars(theNullValueSym, nullThunk);
      // With no globals declared on this screen, the list holds just (*the-null-value* nullThunk).
      LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
      for (Object rest = varValPairs; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object varVal = ((Pair)rest).getCar();
        Object var = lists.car.apply1(varVal);
        Object valThunk = lists.cadr.apply1(varVal);
        // Thunks run in declaration order, so a value may use globals created before it.
        addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
      }
      // Forced oldest first. Here the only promise sets Scrollable and Title before any component
      // exists.
      for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        // Forcing a Promise runs its thunk once and keeps the value.
        misc.force(((Pair)rest).getCar());
      }
      // Reversed once here; all three passes below walk the same declaration-ordered list.
      LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
      // create each component inside its container and bind it by name
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object componentInfo = ((Pair)rest).getCar();
        // Descriptor layout is (container type name thunk); caddr is the component name.
        Object componentName = lists.caddr.apply1(componentInfo);
        lists.cadddr.apply1(componentInfo);
        Object componentType = lists.cadr.apply1(componentInfo);
        // For Pages_Cover this is HorizontalArrangement1; for the other buttons it is Index, bound
        // to this form above.
        Object containerName = lists.car.apply1(componentInfo);
        // The container must already be bound, so a parent has to precede its children in the
        // queue.
        Object componentContainer = lookupInFormEnvironment((Symbol)containerName);
        // Instantiates the class by name, passing the container to its constructor.
        Object componentObject = Invoke.make.apply2(componentType, componentContainer);
        // Sets the field whose name equals the component name. A name with no matching field would
        // fail here.
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
        // Binding by name lets later descriptors use this component as their container. For
        // example, HorizontalArrangement1 is bound before Pages_Cover looks it up.
        addToFormEnvironment((Symbol)componentName, componentObject);
      }
      // Properties are applied only after every component exists, so a thunk may refer to any
      // component.
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object componentInfo = ((Pair)rest).getCar();
        lists.caddr.apply1(componentInfo);
        // The fourth element is the queued setter, for example pagesCoverThunk for Pages_Cover.
        Object initThunk = lists.cadddr.apply1(componentInfo);
        // FALSE stands for a component that has no property thunk.
        if (initThunk != Boolean.FALSE)
          Scheme.applyToArgs.apply1(initThunk);
      }
      // Initialize is called only once all properties are set.
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object componentInfo = ((Pair)rest).getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        lists.cadddr.apply1(componentInfo);
        // Reads each component back from its field and passes it to callInitialize, in creation
        // order.
        callInitialize(SlotGet.field.apply2(this, componentName));
      }
    }
    catch (YailRuntimeError exception)
    {
      // A YailRuntimeError stops the remaining passes; components already created stay bound and
      // set.
      processException(exception);
    }
  }

  /**
   * Throws the throwable unchanged even if it is checked. It never returns; the return type lets
   * callers write "throw".
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // Because T is erased, the cast checks nothing at run time, and the same object is thrown
    // without being wrapped.
    throw (T)thrown;
  }
}
