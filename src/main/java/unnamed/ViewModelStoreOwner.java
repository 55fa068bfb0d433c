/*
 * Implemented by objects that can hand out their ViewModelContainer.
 */
package unnamed;

public interface ViewModelStoreOwner {
    ViewModelContainer getViewModelStore();
}
