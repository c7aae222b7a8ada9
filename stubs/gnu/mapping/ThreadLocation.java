/* Stand-in for Kawa (gnu.mapping), written from this app's calls alone: not Kawa's own code. */
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A dynamic variable, one per name. Only a live-development host gives these a value, and nothing
 * in this app binds one, so reading it reports the variable unbound.
 */
public class ThreadLocation extends Location {
  private static final ConcurrentHashMap<Symbol, ThreadLocation> locations = new ConcurrentHashMap<>();
  private final Symbol name;

  private ThreadLocation(Symbol name) { this.name = name; }

  public static ThreadLocation getInstance(Symbol name, Object defaultValue) {
    return locations.computeIfAbsent(name, ThreadLocation::new);
  }

  @Override
  public Object get() { throw new UnboundLocationException(name); }
}
