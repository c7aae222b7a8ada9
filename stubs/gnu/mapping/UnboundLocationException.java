/* Stand-in for Kawa (gnu.mapping), written from this app's calls alone: not Kawa's own code. */
package gnu.mapping;

/** Raised when a variable with no value is read. */
public class UnboundLocationException extends RuntimeException {
  private final Object symbol;
  private String where = "";

  public UnboundLocationException(Object symbol) { this.symbol = symbol; }

  public void setLine(String file, int line, int column) { where = file + ":" + line + ":" + column + ": "; }

  @Override
  public String getMessage() { return where + "unbound location " + symbol; }
}
