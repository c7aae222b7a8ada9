/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Routes each component event to the forms that asked for that event of a named component. */
public class EventDispatcher {
  private record Delegation(HandlesEventDispatching dispatcher, String componentName) {}

  private static final HashMap<String, List<Delegation>> delegations = new HashMap<>();

  public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    delegations.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new Delegation(dispatcher, componentName));
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    List<Delegation> registered = delegations.get(eventName);
    if (registered != null)
      registered.removeIf(new Delegation(dispatcher, componentName)::equals);
  }

  /**
   * Offers the event to each delegation registered for its name; each form checks that the name
   * is bound to this very component. True when a handler ran.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    List<Delegation> registered;
    synchronized (EventDispatcher.class) {
      registered = new ArrayList<>(delegations.getOrDefault(eventName, List.of()));
    }
    boolean handled = false;
    for (Delegation delegation : registered)
      handled |= delegation.dispatcher().dispatchEvent(component, delegation.componentName(), eventName, args);
    return handled;
  }

  /** The symbol a handler is bound under, such as Cover_Index$Click. */
  public static String makeFullEventName(String componentName, String eventName) { return componentName + "$" + eventName; }
}
