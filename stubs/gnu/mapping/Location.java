/* Stand-in for Kawa (gnu.mapping), written from this app's calls alone: not Kawa's own code. */
package gnu.mapping;

/** A place that may hold a value. */
public abstract class Location {
  public abstract Object get();
}
