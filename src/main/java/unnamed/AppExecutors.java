/*
 * Pairs an object with an int type tag; both are set once in the constructor and cannot change
 * afterwards.
 */
package unnamed;

/**
 * The vendor list whose rows a ViewModelHolder shows (type 19, target the VendorListView): a row's
 * click (ClickDispatcher's vendor click) finds the list through it.
 */
public final class AppExecutors {
    public final Object target;
    public final int type;

    public AppExecutors(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
