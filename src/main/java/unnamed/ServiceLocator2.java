package unnamed;

/**
 * Process-wide holder of lazily created services. getInstance uses double-checked locking on a
 * volatile field. The getters below take no lock.
 */
public final class ServiceLocator2 {
    public static volatile ServiceLocator2 instance;

    public static ServiceLocator2 getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator2.class) {
                if (instance == null) {
                    instance = new ServiceLocator2();
                }
            }
        }
        return instance;
    }
}
