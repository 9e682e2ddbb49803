package app.navigation;

import androidx.lifecycle.I_2;

import v5.l_2;

import w5.f_2;

// Adapts a function to an observer; equality follows the wrapped function.
public final class ObserverWrapper implements I_2, f_2 {
    /**
     * All kinds behave identically. kind never affects a, b, equals or hashCode.
     */
    public final int kind;
    public final l_2 function;

    public ObserverWrapper(int i, l_2 function1) {
        this.kind = i;
        this.function = function1;
    }

    /**
     * Returns the wrapped function, which is the value equals compares.
     */
    @Override
    public final l_2 a() {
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

    /**
     * Passes the value unchanged to the wrapped function.
     */
    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.a(obj);
                return;
            case 1:
                this.function.a(obj);
                return;
            case 2:
                this.function.a(obj);
                return;
            case 3:
                this.function.a(obj);
                return;
            case 4:
                this.function.a(obj);
                return;
            default:
                this.function.a(obj);
                return;
        }
    }

    /**
     * Equal to any object that implements both I_2 and f_2 and exposes an equal function, whatever
     * its kind. This lets a fresh wrapper around the same function match one made earlier. An
     * object implementing only one of the two interfaces is never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof I_2) || !(obj instanceof f_2)) {
                    return false;
                }
                return this.function.equals(((f_2) obj).a());
            case 1:
                if (!(obj instanceof I_2) || !(obj instanceof f_2)) {
                    return false;
                }
                return this.function.equals(((f_2) obj).a());
            case 2:
                if (!(obj instanceof I_2) || !(obj instanceof f_2)) {
                    return false;
                }
                return this.function.equals(((f_2) obj).a());
            case 3:
                if (!(obj instanceof I_2) || !(obj instanceof f_2)) {
                    return false;
                }
                return this.function.equals(((f_2) obj).a());
            case 4:
                if (!(obj instanceof I_2) || !(obj instanceof f_2)) {
                    return false;
                }
                return this.function.equals(((f_2) obj).a());
            default:
                if (!(obj instanceof I_2) || !(obj instanceof f_2)) {
                    return false;
                }
                return this.function.equals(((f_2) obj).a());
        }
    }

    /**
     * Uses the function's hash so hashCode stays consistent with equals.
     */
    @Override
    public final int hashCode() {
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
