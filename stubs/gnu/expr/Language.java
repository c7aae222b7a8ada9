/* Stand-in for Kawa (gnu.expr), written from this app's calls alone: not Kawa's own code. */
package gnu.expr;

/** A language of the runtime; the one last made the default is the one code runs in. */
public class Language {
  private static Language defaultLanguage;

  public static void setDefaults(Language language) { defaultLanguage = language; }
}
