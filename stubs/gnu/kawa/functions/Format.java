/* Stand-in for Kawa (gnu.kawa.functions), written from this app's calls alone: not Kawa's own code. */
package gnu.kawa.functions;

/** Text formatting with format directives; this app uses only ~A. */
public class Format {
  /**
   * args[0] is the format; each ~A in it shows the next argument, as display would. The column
   * the text starts at changes nothing for ~A.
   */
  public static String formatToString(int column, Object... args) {
    String format = args[0].toString();
    StringBuilder out = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++) {
      if (format.startsWith("~A", i)) {
        out.append(args[next++]);
        i++;
      } else {
        out.append(format.charAt(i));
      }
    }
    return out.toString();
  }
}
