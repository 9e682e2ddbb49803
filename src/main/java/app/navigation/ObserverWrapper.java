/*
 * Wraps a one-argument function so it can be passed where an Observer is expected, forwarding
 * every changed value to that function. It also exposes the function through FunctionAdapter, so
 * two wrappers built separately around the same function compare equal and hash alike, which lets
 * an observer be found again by equality.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a function to an observer; equality follows the wrapped function.
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * All kinds behave identically. kind never affects getFunctionDelegate, onChanged, equals or hashCode.
     */
    public final int kind;
    /**
     * The only state any method uses; it is never replaced, and onChanged, equals and hashCode
     * each dereference it, so a null function makes those calls throw NullPointerException.
     */
    public final Function1 function;

    public ObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        // Returns the same function in every branch; equals on another wrapper calls this to get
        // the function it compares against.
        switch (this.kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            case 2:
                return this.function;
            case 3:
                return this.function;
            case 4:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed through unchanged, nulls included, and whatever the function returns
        // is dropped.
        switch (this.kind) {
            case 0:
                this.function.invoke(value);
                return;
            case 1:
                this.function.invoke(value);
                return;
            case 2:
                this.function.invoke(value);
                return;
            case 3:
                this.function.invoke(value);
                return;
            case 4:
                this.function.invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }

    /**
     * Equal to any object that implements both Observer and FunctionAdapter and exposes an equal function, whatever
     * its kind. This lets a fresh wrapper around the same function match one made earlier. An
     * object implementing only one of the two interfaces is never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        // Example: new ObserverWrapper(0, f).equals(new ObserverWrapper(4, f)) passes both
        // instanceof checks, then compares f with f obtained through getFunctionDelegate and
        // returns true. The comparison uses this.function.equals, so the result depends on how the
        // wrapped function defines equality.
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        // Uses the function's hash so it agrees with equals: both wrappers in the example above
        // return f.hashCode().
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
