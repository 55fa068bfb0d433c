/*
 * Kotlin suspend lambda that copies SharedPreferences entries into a PreferencesState. Each invoke
 * creates a fresh instance holding the store and the current state, then runs invokeSuspend at
 * once with no suspension point. The run filters the stored entries by the store's key set, copies
 * Set values and drops names the state already holds. The remaining entries go into a mutable copy
 * of the state, and a new state is returned, built from another map copy with true as its second
 * argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

public final class PreferencesToStateMapper extends SuspendLambda implements SuspendFunction3
{
    public SharedPrefsEntry store;
    public PreferencesState state;
    
    public PreferencesToStateMapper(final int n, final Continuation continuation) {
        super(n, continuation);
    }
    
    @Override
    public final Object invoke(final Object store, final Object state, final Object continuation) {
        // A new instance per call keeps store and state from being shared between invocations; 3
        // is the lambda's arity, matching invoke's three parameters.
        final PreferencesToStateMapper preferencesToStateMapper = new PreferencesToStateMapper(3, (Continuation) continuation);
        preferencesToStateMapper.store = (SharedPrefsEntry) store;
        preferencesToStateMapper.state = (PreferencesState) state;
        return preferencesToStateMapper.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the incoming result is a failure; when called from invoke, the result is
        // always Unit.
        CoroutinesUtils.throwOnFailure(o);
        final SharedPrefsEntry sharedPrefsEntry = this.store;
        final PreferencesState preferencesState = this.state;
        final Iterable<PreferenceKey> iterable = preferencesState.asMap().keySet();
        final ArrayList<String> existingNames = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        // Only key names are kept, and this list is searched linearly during the filtering below.
        for (final PreferenceKey key : iterable) {
            existingNames.add(key.name);
        }

        final Map<String, ?> all = sharedPrefsEntry.preferences.getAll();

        // without a key set every stored entry is taken over
        final LinkedHashMap linkedHashMap = new LinkedHashMap();
        // With keys {a} and stored {a=1, b=2}, only a passes.
        for (final Map.Entry<String, ?> entry : all.entrySet()) {
            final Set keys = sharedPrefsEntry.keys;
            boolean included = true;
            if (keys != null) {
                included = keys.contains(entry.getKey());
            }
            if (included) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }

        final LinkedHashMap convertedMap = new LinkedHashMap(MapUtils2.mapCapacity(linkedHashMap.size()));
        for (final Object item : linkedHashMap.entrySet()) {
            final Map.Entry entry = (Map.Entry) item;
            Object value = entry.getValue();
            if (value instanceof Set) {
                // Set values are copied so the new state does not hold the set returned by getAll.
                value = new LinkedHashSet((Set) value);
            }
            convertedMap.put(entry.getKey(), value);
        }

        // entries the state already holds are not overwritten
        final LinkedHashMap newEntries = new LinkedHashMap();
        for (final Object item : convertedMap.entrySet()) {
            final Map.Entry entry = (Map.Entry) item;
            if (!existingNames.contains((String) entry.getKey())) {
                newEntries.put(entry.getKey(), entry.getValue());
            }
        }

        // Working copy of the current entries, built with false as its second constructor
        // argument, while the returned state gets true.
        final PreferencesState preferencesState2 = new PreferencesState(new LinkedHashMap(preferencesState.asMap()), false);

        for (final Object item : newEntries.entrySet()) {
            final Map.Entry entry = (Map.Entry) item;
            final String s = (String) entry.getKey();
            final Object value = entry.getValue();

            // Only Boolean, Float, Integer, Long, String and Set values are added; a value of any
            // other type is skipped without error.
            if (value instanceof Boolean) {
                preferencesState2.set(new PreferenceKey(s), value);
                continue;
            }
            if (value instanceof Float) {
                preferencesState2.set(new PreferenceKey(s), value);
                continue;
            }
            if (value instanceof Integer) {
                preferencesState2.set(new PreferenceKey(s), value);
                continue;
            }
            if (value instanceof Long) {
                preferencesState2.set(new PreferenceKey(s), value);
                continue;
            }
            if (value instanceof String) {
                preferencesState2.set(new PreferenceKey(s), value);
                continue;
            }
            if (value instanceof Set) {
                preferencesState2.set(new PreferenceKey(s), (Set) value);
            }
        }

        final Map asMap = preferencesState2.asMap();
        final LinkedHashMap map4 = new LinkedHashMap(asMap);

        // Example: state {a=true} and store {a=false, b=5} give {a=true, b=5}.
        return new PreferencesState(map4, true);
    }
}
