/*
 * Adapts a Function1 to ChangeObserver: each value passed to onChanged goes straight to the
 * callback, and getFunction exposes that callback so equality and hashing follow it. classId
 * selects a switch branch in every method, but in each of the four methods all twelve branches do
 * the same thing, so classId has no effect on behaviour.
 */
package unnamed;

public final class ObserverAdapter implements ChangeObserver, FunctionHolder {
    public final int classId;
    /**
     * Dereferenced without checks by equals, hashCode and onChanged, so it must be non-null for
     * any of them to work.
     */
    public final Function1 callback;

    /**
     * Only the int is stored besides the callback. Two adapters built with the same callback and
     * different ids still act the same.
     */
    public ObserverAdapter(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    /**
     * Each case returns the same field. Because the result is typed SourceInterface2, Function1
     * has to be a subtype of it for this to compile.
     */
    @Override // unnamed.FunctionHolder
    public final SourceInterface2 getFunction() {
        switch (this.classId) {
            case 0:
                return this.callback;
            case 1:
                return this.callback;
            case 2:
                return this.callback;
            case 3:
                return this.callback;
            case 4:
                return this.callback;
            case 5:
                return this.callback;
            case 6:
                return this.callback;
            case 7:
                return this.callback;
            case 8:
                return this.callback;
            case 9:
                return this.callback;
            case 10:
                return this.callback;
            default:
                return this.callback;
        }
    }

    /**
     * Equality is decided by the callback alone. new ObserverAdapter(f, 0).equals(new
     * ObserverAdapter(f, 7)) is true because both report f from getFunction.
     */
    public final boolean equals(Object obj) {
        switch (this.classId) {
            case 0:
                // The other object must implement both ChangeObserver and FunctionHolder. That
                // object can be of any class, not only ObserverAdapter, as long as its getFunction
                // returns an equal callback.
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 1:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 2:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 3:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 4:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 5:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 6:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 7:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 8:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 9:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 10:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            // Ids above 10, and negative ones, fall through to this branch, which does the same as
            // every numbered case.
            default:
                if ((obj instanceof ChangeObserver) && (obj instanceof FunctionHolder)) {
                    return this.callback.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
        }
    }

    /**
     * Matches equals: adapters that compare equal share a callback and so return the same hash,
     * for example f.hashCode() for both ids 0 and 7.
     */
    public final int hashCode() {
        switch (this.classId) {
            case 0:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            case 2:
                return this.callback.hashCode();
            case 3:
                return this.callback.hashCode();
            case 4:
                return this.callback.hashCode();
            case 5:
                return this.callback.hashCode();
            case 6:
                return this.callback.hashCode();
            case 7:
                return this.callback.hashCode();
            case 8:
                return this.callback.hashCode();
            case 9:
                return this.callback.hashCode();
            case 10:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }

    /**
     * Passes the value on unchanged, null included, and adds nothing before or after the call.
     */
    @Override // unnamed.ChangeObserver
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
