/*
 * Property access contract for script objects, plus a shared helper that dispatches a named call
 * on such an object.
 */
package unnamed;

import java.util.ArrayList;

public interface JsObjectApi {

    ScriptValue getProperty(String key);
    void setProperty(String key, ScriptValue value);
    boolean hasProperty(String key);

    static ScriptValue callFunction(JsObjectApi object, ScriptIdentifier identifier, ServiceDispatcher serviceDispatcher, ArrayList arrayList) {
        ScriptValue resolve;
        String str = identifier.name;
        // A stored property is checked first, so an own "hasOwnProperty" entry shadows the
        // built-in check below.
        if (object.hasProperty(str)) {
            ScriptValue property = object.getProperty(str);
            if (property instanceof ScriptObject) {
                return ((ScriptObject) property).invoke(serviceDispatcher, arrayList);
            }
            // A property that cannot be called is reported and gives null, the same result as an
            // unknown name.
            ErrorReporter.report(DimenUtil.appendSuffix(str, " is not a function"));
            return null;
        } else if ("hasOwnProperty".equals(str)) {
            ArgumentValidator.checkArgCount(arrayList, "hasOwnProperty", 1);
            ScriptValue scriptValue = (ScriptValue) arrayList.get(0);
            // The single argument is resolved through the dispatcher's LanguageData before its
            // string form is looked up, so an argument that evaluates to "x" tests for the key
            // "x".
            if (object.hasProperty(((LanguageData) serviceDispatcher.second).resolve(serviceDispatcher, scriptValue).toStringValue())) {
                resolve = ScriptValue.TRUE;
            } else {
                resolve = ScriptValue.FALSE;
            }
            return resolve;
        } else {
            ErrorReporter.report(ErrorLogger4.concatStrings("Object has no function ", str));
            return null;
        }
    }
}
