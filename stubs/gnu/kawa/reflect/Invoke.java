/* Stand-in for Kawa (gnu.kawa.reflect), written from this app's calls alone: not Kawa's own code. */
package gnu.kawa.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import gnu.mapping.Procedure;

/** Builds objects and calls static methods of a class given by name or as a Class. */
public class Invoke extends Procedure {
  /** (make class argument...): a new instance through the public constructor that takes the arguments. */
  public static final Invoke make = new Invoke(true);
  /** (invoke-static class method-name argument...). */
  public static final Invoke invokeStatic = new Invoke(false);

  private final boolean construct;

  private Invoke(boolean construct) { this.construct = construct; }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
    if (!construct)
      return invokeMethod(type, null, args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    Object[] rest = Arrays.copyOfRange(args, 1, args.length);
    for (Constructor<?> constructor : type.getConstructors()) {
      Object[] converted = convert(constructor.getParameterTypes(), rest);
      if (converted != null) {
        try {
          return constructor.newInstance(converted);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException("no constructor of " + type.getName() + " takes " + Arrays.toString(rest));
  }

  /**
   * Calls the public method of that name whose parameters take the arguments: a static one when
   * target is null, else one of target's.
   */
  public static Object invokeMethod(Class<?> type, Object target, String name, Object[] args) throws Throwable {
    for (Method method : type.getMethods()) {
      if (!method.getName().equals(name) || Modifier.isStatic(method.getModifiers()) != (target == null))
        continue;
      Object[] converted = convert(method.getParameterTypes(), args);
      if (converted != null) {
        try {
          return method.invoke(target, converted);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException("no method " + type.getName() + "." + name + " takes " + Arrays.toString(args));
  }

  /** The arguments as the parameter types take them (numbers narrowed, strings made String, booleans unboxed), or null. */
  static Object[] convert(Class<?>[] types, Object[] args) {
    if (types.length != args.length)
      return null;
    Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> type = types[i];
      Object arg = args[i];
      if (arg instanceof Number && (type == int.class || type == Integer.class))
        converted[i] = ((Number) arg).intValue();
      else if (arg instanceof Number && (type == double.class || type == Double.class))
        converted[i] = ((Number) arg).doubleValue();
      else if (arg instanceof CharSequence && type == String.class)
        converted[i] = arg.toString();
      else if (arg instanceof Boolean && type == boolean.class)
        converted[i] = arg;
      else if (!type.isPrimitive() && (arg == null || type.isInstance(arg)))
        converted[i] = arg;
      else
        return null;
    }
    return converted;
  }
}
