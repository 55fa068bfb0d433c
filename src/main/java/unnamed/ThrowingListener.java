/*
 * Provides one shared handler whose accept always throws the class-cast exception built from its
 * first argument. Loading the class runs a registration that links RegisteredEntry five times,
 * with suffixes 2 to 5 wrapped around an argument of 1, then installs the result.
 */
package unnamed;

public final class ThrowingListener implements ErrorHandler {
    public static final ThrowingListener INSTANCE = new ThrowingListener();

    static {
        Class<RegisteredEntry> firstClass = RegisteredEntry.class;
        Class<RegisteredEntry> secondClass = RegisteredEntry.class;
        Class<RegisteredEntry> thirdClass = RegisteredEntry.class;
        Class<RegisteredEntry> fourthClass = RegisteredEntry.class;
        DimenUtil2.install(DimenUtil2.linkClass(RegisteredEntry.class, DimenUtil2.addSuffix(DimenUtil2.linkClass(fourthClass, DimenUtil2.addSuffix(DimenUtil2.linkClass(thirdClass, DimenUtil2.addSuffix(DimenUtil2.linkClass(secondClass, DimenUtil2.addSuffix(DimenUtil2.linkClass(firstClass, new ArgumentWrapper(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.classCastException(obj);
    }
}
