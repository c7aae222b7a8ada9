/*
 * Drives each screen as a user would under Robolectric. It starts the activity through its full
 * setup, walks its layout to list the controls in screen order, and checks the title, the first
 * row of equal-width buttons, the picture shown last and where each button leads. A click is
 * judged by the next activity the screen started. For a screen the app lacks, it is judged instead
 * by an error alert with an End Application button and no activity started. ErrorPathsTest starts
 * its screens through start.
 */
package valvadex.ai_john_k_dickson.PicturingED;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each screen as a user sees it: what it shows, and where each of its buttons goes. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
  /**
   * setup() runs create, start, post-create, resume and visible, so the returned screen is built,
   * resumed and in front.
   */
  static <T extends Activity> T start(Class<T> screen) {
    return Robolectric.buildActivity(screen).setup().get();
  }

  /** The screen's controls in screen order. */
  static List<View> controls(Activity screen) {
    List<View> found = new ArrayList<>();
    // The walk begins at the form's own column, below any ScrollView that Scrollable may have put
    // around it.
    collect(((Form) screen).getLayout(), found);
    return found;
  }

  private static void collect(View view, List<View> found) {
    // Descends only into LinearLayouts, so a row opens up into its buttons; any other view counts
    // as one control, in depth-first order.
    if (view instanceof LinearLayout)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
        collect(((ViewGroup) view).getChildAt(i), found);
    else
      found.add(view);
  }

  static List<String> buttonTexts(Activity screen) {
    List<String> texts = new ArrayList<>();
    // Keeps only Buttons, in control order; images and other views are skipped.
    for (View view : controls(screen))
      if (view instanceof Button)
        texts.add(((Button) view).getText().toString());
    return texts;
  }

  static Button button(Activity screen, String text) {
    // Returns the first button whose text matches exactly; with no match, the test fails with the
    // button's text named.
    for (View view : controls(screen))
      if (view instanceof Button && ((Button) view).getText().toString().equals(text))
        return (Button) view;
    throw new AssertionError("no button " + text);
  }

  /** Clicks the button and gives the class of the screen it started. */
  static String clickOpens(Activity screen, String text) {
    button(screen, text).performClick();
    // getNextStartedActivity takes the recorded intent off the queue, so each click is read once;
    // a click that started nothing gives null here.
    return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
  }

  /** Clicks the button and checks that it shows the error alert for the missing screen. */
  static void clickAlerts(Activity screen, String text, String missingScreen) {
    button(screen, text).performClick();
    // The newest alert must be showing, must name the screen in its message and must offer End
    // Application as its neutral button.
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    assertTrue(shadowOf(alert).getMessage().toString().contains(missingScreen));
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    // The failed click must have started no activity.
    assertEquals(null, shadowOf(screen).getNextStartedActivity());
  }

  static void assertPicture(Activity screen, int width, int height) {
    // The picture is expected as the last control, and the casts fail if another kind of view
    // comes last. The size is compared as text such as 96x64, so a mismatch shows both numbers.
    View last = controls(screen).get(controls(screen).size() - 1);
    Bitmap picture = ((BitmapDrawable) ((ImageView) last).getDrawable()).getBitmap();
    assertEquals(width + "x" + height, picture.getWidth() + "x" + picture.getHeight());
  }

  /** The first row holds these buttons, each taking an equal share of the full width. */
  static void assertRow(Activity screen, String... texts) {
    // Child 0 of the column must be the row, spanning the full width, with every button at weight
    // 1; with three buttons, each gets a third of the width.
    LinearLayout row = (LinearLayout) ((Form) screen).getLayout().getChildAt(0);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
    assertEquals(texts.length, row.getChildCount());
    for (int i = 0; i < texts.length; i++) {
      assertEquals(texts[i], ((Button) row.getChildAt(i)).getText().toString());
      assertEquals(1f, ((LinearLayout.LayoutParams) row.getChildAt(i).getLayoutParams()).weight, 0f);
    }
  }

  @Test
  public void screen1StartsAsTheCover() {
    Screen1 screen = start(Screen1.class);
    assertEquals("Cover", screen.getTitle().toString());
    assertRow(screen, "Info", "Enter", "More Apps");
    assertPicture(screen, 96, 64);
  }

  @Test
  public void screen1ButtonsOpenIndexTheOtherAppsPageAndTheAlertForInfo() {
    Screen1 screen = start(Screen1.class);
    // Enter opens Index, and More Apps starts a view intent for the other-apps page. Info has no
    // screen of its own, so it shows the alert.
    assertEquals(Index.class.getName(), clickOpens(screen, "Enter"));
    button(screen, "More Apps").performClick();
    Intent view = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("http://apps.example/other_apps.html", view.getDataString());
    clickAlerts(screen, "Info", "Info");
  }

  @Test
  public void indexListsThePagesAndOpensThoseInTheProgram() {
    Index screen = start(Index.class);
    assertEquals("Index", screen.getTitle().toString());
    assertRow(screen, "Cover");
    // Back and Chest are the only pages expected to have screens; every other page must raise the
    // alert that names itself.
    List<String> pages = Arrays.asList("Abdo", "AbdoChild", "Back", "Chest", "Coma", "Burns", "Fever",
        "Haem", "Head", "PerVag", "SOB", "Kawasaki", "HSP", "Marfan");
    // Cover comes first, from the row, followed by the pages in this order.
    List<String> expected = new ArrayList<>(List.of("Cover"));
    expected.addAll(pages);
    assertEquals(expected, buttonTexts(screen));
    // The buttons are taller than the phone's screen: the form scrolls, and the last keeps its full height.
    View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // The content view must hold a ScrollView, and the column must be taller than it, which shows
    // that scrolling is on.
    assertTrue(content instanceof ScrollView && screen.getLayout().getHeight() > content.getHeight());
    assertTrue(button(screen, "Marfan").getHeight() > 0);
    // Equal heights for the first and last buttons show that the last is not squeezed to fit the
    // screen.
    assertEquals(button(screen, "Abdo").getHeight(), button(screen, "Marfan").getHeight());
    assertEquals(Screen1.class.getName(), clickOpens(screen, "Cover"));
    assertEquals(Back.class.getName(), clickOpens(screen, "Back"));
    assertEquals(Chest.class.getName(), clickOpens(screen, "Chest"));
    for (String page : pages)
      if (!page.equals("Back") && !page.equals("Chest"))
        clickAlerts(screen, page, page);
  }

  /** Back and Chest: a row of Pages and Remove Labels over the page's picture. */
  static void assertPainPage(Activity screen, String title, int width, int height, String unlabelledScreen) {
    // Pages leads back to Index, while Remove Labels names a screen that the app lacks, so it
    // raises the alert.
    assertEquals(title, screen.getTitle().toString());
    assertRow(screen, "Pages", "Remove Labels");
    assertPicture(screen, width, height);
    assertEquals(Index.class.getName(), clickOpens(screen, "Pages"));
    clickAlerts(screen, "Remove Labels", unlabelledScreen);
  }

  @Test
  public void backShowsItsPictureAndOpensIndex() {
    // Back's picture is expected at 64 by 64, and its Remove Labels must name BackU.
    assertPainPage(start(Back.class), "Back Pain", 64, 64, "BackU");
  }

  @Test
  public void chestShowsItsPictureAndOpensIndex() {
    // Chest's picture is expected at 64 by 48, and its Remove Labels must name ChestU.
    assertPainPage(start(Chest.class), "Chest Pain", 64, 48, "ChestU");
  }
}
