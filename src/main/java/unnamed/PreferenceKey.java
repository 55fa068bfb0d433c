/*
 * Names one value in a PreferencesState. Equality and hash follow the name alone, so two keys
 * built separately from "fire-count" find the same entry.
 */
package unnamed;

/**
 * Written from its callers (BrowseDataHandler, DispatchFunction, CoroutineTask,
 * PreferencesToStateMapper): the name of one value in a PreferencesState. Keys with the same name
 * are equal, so a key made anew finds the value stored under an older one.
 */
public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // name must be non-null: a null name makes equals and hashCode throw NullPointerException.
        return other instanceof PreferenceKey && this.name.equals(((PreferenceKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
