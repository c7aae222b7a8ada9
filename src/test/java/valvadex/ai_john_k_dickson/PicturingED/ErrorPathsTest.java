/*
 * Checks, on each of the four screens, two paths that every screen's jobs rest on. First, a
 * failure handed to the screen's procedure with selector 11 must become an alert titled by its
 * error type, whose one button finishes the screen. Second, an event must reach a handler only
 * when its name is bound to the very component that fired it. The procedures are found by
 * reflection over the screen's public ModuleMethod fields and called directly, as the screen's
 * frame would call them.
 */
package valvadex.ai_john_k_dickson.PicturingED;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The error reporting and event routing that every screen's jobs rest on, for each screen. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {
  /**
   * The screens each test repeats its checks on, starting a fresh activity for each through
   * JobsTest.start.
   */
  private static final List<Class<? extends Form>> SCREENS = List.of(Screen1.class, Index.class, Back.class, Chest.class);

  private static SimpleSymbol symbol(String name) { return (SimpleSymbol) new SimpleSymbol(name).readResolve(); }

  /** A handler that counts its calls. */
  private static class CountingHandler extends Procedure {
    /**
     * Counts only calls that arrive through applyN, and returns null for each.
     */
    int calls;

    @Override
    public Object applyN(Object[] args) {
      calls++;
      return null;
    }
  }

  /** The screen's procedure with this selector, called as its frame dispatches it. */
  private static ModuleMethod procedure(Form screen, int selector) throws Exception {
    // getFields sees only public fields, inherited ones included, so a procedure kept in a
    // non-public field is never found and ends in the AssertionError; the first field whose
    // selector matches wins.
    for (Field field : screen.getClass().getFields())
      if (field.getType() == ModuleMethod.class && ((ModuleMethod) field.get(screen)).selector == selector)
        return (ModuleMethod) field.get(screen);
    throw new AssertionError("no selector " + selector);
  }

  /**
   * Hands the failure to the selector-11 procedure and returns the newest alert Robolectric
   * recorded, which is the one this call showed if it showed any.
   */
  private static AlertDialog reported(Form screen, Throwable failure) throws Throwable {
    procedure(screen, 11).apply1(failure);
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void processExceptionTitlesTheAlertByErrorTypeAndItsButtonEndsTheScreen() throws Throwable {
    for (Class<? extends Form> type : SCREENS) {
      Form screen = JobsTest.start(type);
      // A YailRuntimeError carries its own error type, expected as the alert's title, with its
      // message as the alert's text.
      AlertDialog alert = reported(screen, new YailRuntimeError("no such list item", "Bad index"));
      assertEquals(type + " title", "Bad index", shadowOf(alert).getTitle().toString());
      assertEquals("no such list item", shadowOf(alert).getMessage().toString());
      // Any other throwable is expected to fall back to the title Runtime Error while keeping its
      // own message.
      alert = reported(screen, new IllegalStateException("broken"));
      assertEquals(type + " title", "Runtime Error", shadowOf(alert).getTitle().toString());
      assertEquals("broken", shadowOf(alert).getMessage().toString());
      // Showing the alert must not end the screen; only its neutral button may.
      assertFalse(screen.isFinishing());
      alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
      // Idles the main looper so that any work posted by the click runs before isFinishing is
      // read.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(type + " finished", screen.isFinishing());
    }
  }

  @Test
  public void dispatchEventDropsAnUnboundNameAndIgnoresAnotherObjectUnderABoundOne() throws Throwable {
    for (Class<? extends Form> type : SCREENS) {
      Form screen = JobsTest.start(type);
      CountingHandler handler = new CountingHandler();
      // The screen is registered for Ghost's Click while no Ghost is bound, so dispatch is
      // expected to find nothing to run and answer false.
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
      assertFalse(EventDispatcher.dispatchEvent(screen, "Click"));
      // Even with Ghost bound to the screen and a handler bound under Ghost$Click, this dispatch
      // is still expected to answer false without calling the handler.
      screen.addToFormEnvironment(symbol("Ghost"), screen);
      screen.addToFormEnvironment(symbol("Ghost$Click"), handler);
      assertFalse(EventDispatcher.dispatchEvent(screen, "Click"));
      assertEquals(type + " unregistered", 0, handler.calls);

      // Given another component under the bound name Ghost, the selector-12 procedure must answer
      // false, because Ghost is bound to the screen and not to that component.
      Component other = (Component) screen.lookupInFormEnvironment(symbol("HorizontalArrangement1"));
      assertEquals(Boolean.FALSE, procedure(screen, 12).apply4(other, "Ghost", "Click", new Object[0]));
      assertEquals(type + " other object", 0, handler.calls);
      // Given the screen itself, the object bound to Ghost, the same call runs the handler once
      // and answers true.
      assertEquals(Boolean.TRUE, procedure(screen, 12).apply4(screen, "Ghost", "Click", new Object[0]));
      assertEquals(1, handler.calls);
    }
  }
}
