/*
 * Maps the selector numbers on the ModuleMethod objects built by the Chest constructor to calls on
 * that form or on its static thunk bodies. The matchN methods check argument types for an
 * N-argument call and record the arguments, the procedure and the arity in a CallContext. The
 * applyN methods cast the same arguments and invoke the target. Selectors must stay in step with
 * the Chest constructor, and any selector not handled here falls through to the ModuleBody
 * implementation. form must be set before any instance-method selector is used.
 */
package valvadex.ai_john_k_dickson.PicturingED;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class ChestFrame
        extends ModuleBody
{
    /**
     * Back-reference assigned by the Chest constructor right after this frame is created.
     * Selectors 15, 21 and 24 and every selector in apply1, apply2 and apply4 dereference it.
     */
    Chest form;

    /**
     * Zero-argument calls. Selectors 14, 16 to 20, 22, 23, 25 and 26 run static bodies on Chest
     * and return their results; 15 runs $define, and 21 and 24 run the click handlers on form.
     * $define returns nothing, so Values.empty is returned as the empty result.
     */
    @Override
    public Object apply0(ModuleMethod method)
            throws Throwable
    {
        switch (method.selector)
        {
            case 14:
                return Chest.returnNull();
            case 15:
                this.form.$define();
                return Values.empty;
            case 16:
                return Chest.setChestPainTitle();
            case 17:
                return Chest.setArrangementWidth();
            case 18:
                return Chest.setArrangementWidthInit();
            case 19:
                return Chest.setPagesButton();
            case 20:
                return Chest.setPagesButtonInit();
            case 21:
                return this.form.Chest_Pages$Click();
            case 22:
                return Chest.setRemoveLabelsButton();
            case 23:
                return Chest.setRemoveLabelsButtonInit();
            case 24:
                return this.form.Chest_ChestU$Click();
            case 25:
                return Chest.setImagePicture();
            case 26:
                return Chest.setImagePictureInit();
        }
        return super.apply0(method);
    }

    /**
     * One-argument calls. Selector 3 here is the lookup that defaults to FALSE, while apply2
     * handles the form with an explicit default. A failed Symbol cast becomes a WrongType naming
     * the Scheme procedure and argument position 1.
     */
    @Override
    public Object apply1(ModuleMethod method, Object value)
            throws Throwable
    {
        switch (method.selector)
        {
            case 1:
                this.form.androidLogForm(value);
                return Values.empty;
            case 3:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) value;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value);
                }
                return form.lookupInFormEnvironment(symbol);
            }
            case 5:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) value;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value);
                }
                // The Java boolean is boxed to the canonical Boolean constants, matching how Chest
                // tests results with != Boolean.FALSE.
                return form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10:
                this.form.addToFormDoAfterCreation(value);
                return Values.empty;
            case 11:
                this.form.processException(value);
                return Values.empty;
        }
        return super.apply1(method, value);
    }

    /**
     * Two-argument calls. Selectors 2, 3 and 6 cast the first argument to Symbol and pass the
     * second through unchanged; void targets return Values.empty.
     */
    @Override
    public Object apply2(ModuleMethod method, Object value1, Object value2)
            throws Throwable
    {
        switch (method.selector)
        {
            case 2:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) value1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "add-to-form-environment", 1, value1);
                }
                form.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
            case 3:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) value1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return form.lookupInFormEnvironment(symbol, value2);
            }
            case 6:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) value1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                }
                form.addToGlobalVarEnvironment(symbol, value2);
                return Values.empty;
            }
            // These selectors take their arguments as plain Objects with no cast, matching match2,
            // which also accepts any values for 7, 9 and 13.
            case 7:
                this.form.addToEvents(value1, value2);
                return Values.empty;
            case 9:
                this.form.addToGlobalVars(value1, value2);
                return Values.empty;
            case 13:
                return this.form.lookupHandler(value1, value2);
        }
        return super.apply2(method, value1, value2);
    }

    /**
     * Four-argument calls. Selector 8 queues a component descriptor. Selector 12 casts each
     * argument to the Java type dispatchEvent expects, reports a failed cast as WrongType with
     * that argument's 1-based position, and boxes the boolean result.
     */
    @Override
    public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
            throws Throwable
    {
        switch (method.selector)
        {
            case 8:
                this.form.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            case 12:
            {
                Component component;
                try
                {
                    component = (Component) value1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "dispatchEvent", 1, value1);
                }
                String componentName;
                try
                {
                    componentName = (String) value2;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "dispatchEvent", 2, value2);
                }
                String eventName;
                try
                {
                    eventName = (String) value3;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "dispatchEvent", 3, value3);
                }
                Object[] args;
                try
                {
                    args = (Object[]) value4;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType(e, "dispatchEvent", 4, value4);
                }
                return form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
        }
        return super.apply4(method, value1, value2, value3, value4);
    }

    /**
     * Each zero-argument selector accepts unconditionally: the method is recorded as the
     * procedure, pc is set to 0 (the argument count), and 0 is returned.
     */
    @Override
    public int match0(ModuleMethod method, CallContext context)
    {
        switch (method.selector)
        {
            case 14:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 15:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 16:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 17:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 18:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 19:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 20:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 21:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 22:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 23:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 24:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 25:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 26:
                context.proc = method;
                context.pc = 0;
                return 0;
        }
        return super.match0(method, context);
    }

    /**
     * Selectors 3 and 5 require a Symbol and 11 a Throwable; 1 and 10 accept anything. An accepted
     * argument goes into value1 with pc set to 1. A rejected one returns a nonzero code without
     * touching the context.
     */
    @Override
    public int match1(ModuleMethod method, Object value, CallContext context)
    {
        switch (method.selector)
        {
            case 1:
                context.value1 = value;
                context.proc = method;
                context.pc = 1;
                return 0;
            case 3:
                if ((value instanceof Symbol))
                {
                    context.value1 = value;
                    context.proc = method;
                    context.pc = 1;
                    return 0;
                }
                return -786431;
            case 5:
                if ((value instanceof Symbol))
                {
                    context.value1 = value;
                    context.proc = method;
                    context.pc = 1;
                    return 0;
                }
                return -786431;
            case 10:
                context.value1 = value;
                context.proc = method;
                context.pc = 1;
                return 0;
            case 11:
                if ((value instanceof Throwable))
                {
                    context.value1 = value;
                    context.proc = method;
                    context.pc = 1;
                    return 0;
                }
                return -786431;
        }
        return super.match1(method, value, context);
    }

    /**
     * Selectors 2, 3 and 6 require the first argument to be a Symbol, the one apply2 casts.
     * Selectors 7, 9 and 13 accept any pair and store both values with pc set to 2.
     */
    @Override
    public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
    {
        switch (method.selector)
        {
            case 2:
                if ((value1 instanceof Symbol))
                {
                    context.value1 = value1;
                    context.value2 = value2;
                    context.proc = method;
                    context.pc = 2;
                    return 0;
                }
                return -786431;
            case 3:
                if ((value1 instanceof Symbol))
                {
                    context.value1 = value1;
                    context.value2 = value2;
                    context.proc = method;
                    context.pc = 2;
                    return 0;
                }
                return -786431;
            case 6:
                if ((value1 instanceof Symbol))
                {
                    context.value1 = value1;
                    context.value2 = value2;
                    context.proc = method;
                    context.pc = 2;
                    return 0;
                }
                return -786431;
            case 7:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = method;
                context.pc = 2;
                return 0;
            case 9:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = method;
                context.pc = 2;
                return 0;
            case 13:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = method;
                context.pc = 2;
                return 0;
        }
        return super.match2(method, value1, value2, context);
    }

    /**
     * Selector 8 accepts any four values. Selector 12 checks its arguments in order and returns a
     * different code for each failing position. Arguments checked before the failing one have
     * already been stored in the context by then.
     */
    @Override
    public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
    {
        switch (method.selector)
        {
            case 8:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = method;
                context.pc = 4;
                return 0;
            case 12:
                if ((value1 instanceof Component))
                {
                    context.value1 = value1;
                    if ((value2 instanceof String))
                    {
                        context.value2 = value2;
                        if ((value3 instanceof String))
                        {
                            context.value3 = value3;
                            if ((value4 instanceof Object[]))
                            {
                                context.value4 = value4;
                                context.proc = method;
                                context.pc = 4;
                                return 0;
                            }
                            return -786428;
                        }
                        return -786429;
                    }
                    return -786430;
                }
                return -786431;
        }
        return super.match4(method, value1, value2, value3, value4, context);
    }
}
