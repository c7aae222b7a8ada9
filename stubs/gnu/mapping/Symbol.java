/* Stand-in for Kawa (gnu.mapping), written from this app's calls alone: not Kawa's own code. */
package gnu.mapping;

/** A name; the environments are keyed by the one shared instance of each name. */
public abstract class Symbol {
  final String name;

  Symbol(String name) { this.name = name; }

  public String getName() { return name; }

  @Override
  public String toString() { return name; }
}
