/*
 * Named script object backed by a property map; as a string it gives its name, as a number NaN and
 * as a boolean true. Named calls go through JsObjectApi.callFunction, except "toString", which it
 * answers itself. Subclasses supply invoke for when the object itself is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements ScriptValue, JsObjectApi {

    public final HashMap properties = new HashMap();
    public final String name;

    public ScriptObject(String name) {
        this.name = name;
    }

    public ScriptValue copy() {
        // Returns the same instance, so a "copy" shares its property map with the original.
        return this;
    }

    public final Double toNumber() {
        return Double.NaN;
    }

    /**
     * Equality goes by name only: two objects with the same name are equal whatever their
     * properties, and an object without a name equals only itself.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ScriptObject) {
            ScriptObject scriptObject = (ScriptObject) o;
            String str = this.name;
            if (str != null) {
                return str.equals(scriptObject.name);
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public final String toStringValue() {
        return this.name;
    }

    public final Boolean toBoolean() {
        return true;
    }

    public final boolean hasProperty(String str) {
        return this.properties.containsKey(str);
    }

    public final void setProperty(String str, ScriptValue scriptValue) {
        HashMap hashMap = this.properties;
        // A null value deletes the key, so the map never holds null and getProperty returns
        // UNDEFINED for that key.
        if (scriptValue == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, scriptValue);
        }
    }

    public final ScriptValue getProperty(String str) {
        if (this.properties.containsKey(str)) {
            return (ScriptValue) this.properties.get(str);
        }
        return ScriptValue.UNDEFINED;
    }

    public final ScriptValue call(String str, ServiceDispatcher serviceDispatcher, ArrayList arrayList) {
        if ("toString".equals(str)) {
            // "toString" is answered from the name before any property lookup, so a stored
            // "toString" property is never called.
            return new ScriptIdentifier(this.name);
        }
        return JsObjectApi.callFunction(this, new ScriptIdentifier(str), serviceDispatcher, arrayList);
    }

    public final Iterator keyIterator() {
        return new ConvertingIterator(this.properties.keySet().iterator());
    }

    public abstract ScriptValue invoke(ServiceDispatcher serviceDispatcher, List args);
}
