/* Stand-in for Kawa (gnu.expr), written from this app's calls alone: not Kawa's own code. */
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps the instance of each module class, by class name. */
public class ModuleInfo {
  private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object instance) { instances.put(instance.getClass().getName(), instance); }

  /** The registered instance of that class, or null. */
  public static Object find(String className) { return instances.get(className); }
}
