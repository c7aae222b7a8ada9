/* Stand-in for Kawa (kawa.standard), written from this app's calls alone: not Kawa's own code. */
package kawa.standard;

import gnu.expr.ModuleInfo;

/** Loads a module: its one instance, made through its public no-argument constructor the first time. */
public class require {
  public static synchronized Object find(String className) {
    Object instance = ModuleInfo.find(className);
    if (instance == null) {
      try {
        instance = Class.forName(className).getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot load module " + className, e);
      }
      ModuleInfo.register(instance);
    }
    return instance;
  }
}
