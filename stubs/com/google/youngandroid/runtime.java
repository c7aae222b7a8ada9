/* Stand-in for the app builder's com.google.youngandroid.runtime, written from this app's calls alone: not its own code. */
package com.google.youngandroid;

import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

/**
 * The runtime module that every screen requires and runs: it holds the current form and sets
 * properties, calls methods and primitives with each value coerced to its declared type.
 */
public class runtime implements Runnable {
  /** FALSE: only a live-development host sets it, and this app has none. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The form that properties, methods and primitives act for. */
  public static Object $Stthis$Mnform$St;

  /** (open another screen name): starts the activity of that name in the form's package. */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Form form = (Form) $Stthis$Mnform$St;
      Class<?> screen;
      try {
        screen = Class.forName(form.getPackageName() + "." + args[0]);
      } catch (ClassNotFoundException e) {
        throw new YailRuntimeError("There is no screen named " + args[0] + " in this app", "Screen not found");
      }
      form.startActivity(new Intent(form, screen));
      return null;
    }
  };

  /** The runtime's definitions are its static members, so running the module has nothing left to do. */
  @Override
  public void run() {}

  public static void initRuntime() { setThisForm(); }

  /** Makes the form in front the one the runtime acts for. */
  public static void setThisForm() { $Stthis$Mnform$St = Form.getActiveForm(); }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) throws Throwable {
    Object component = component(componentName);
    Object coerced = coerce(value, type, "set " + componentName + "." + propertyName);
    return Invoke.invokeMethod(component.getClass(), component, propertyName.toString(), new Object[] { coerced });
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
    Object component = component(componentName);
    return Invoke.invokeMethod(component.getClass(), component, methodName.toString(), coerceAll(args, types, methodName));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) procedure).applyN(coerceAll(args, types, name));
  }

  /** Creates a component in the current form at once: its field, its binding, then its properties. */
  public static Object addComponentWithinRepl(Object containerName, Object className, Object componentName, Object initThunk) throws Throwable {
    Form form = (Form) $Stthis$Mnform$St;
    Object component = Invoke.make.apply2(className, component(containerName));
    SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
    form.addToFormEnvironment((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE)
      ((Procedure) initThunk).apply0();
    return component;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
  }

  /** The current form's component of that name; the screen's own name gives the form. */
  private static Object component(Object name) {
    Form form = (Form) $Stthis$Mnform$St;
    return name.toString().equals(form.getClass().getSimpleName()) ? form : form.lookupInFormEnvironment((Symbol) name);
  }

  private static Object[] coerceAll(Object args, Object types, Object operation) {
    Object[] values = ((LList) args).toArray();
    Object[] typeNames = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++)
      values[i] = coerce(values[i], typeNames[i], operation);
    return values;
  }

  /** The value as the type asks: text as a String, number as a Number; any other type as it is. */
  private static Object coerce(Object value, Object type, Object operation) {
    switch (type.toString()) {
      case "text":
        if (value instanceof CharSequence || value instanceof Number)
          return value.toString();
        break;
      case "number":
        if (value instanceof Number)
          return value;
        if (value instanceof CharSequence) {
          try {
            return Double.valueOf(value.toString().trim());
          } catch (NumberFormatException notANumber) {
            // reported below
          }
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The operation " + operation + " cannot accept the argument " + value + " as " + type, "Bad arguments to " + operation);
  }
}
