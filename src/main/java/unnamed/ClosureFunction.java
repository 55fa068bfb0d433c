/*
 * Represents a script function that keeps its parameter names, its body statements and the scope
 * it was defined in. invoke makes a child of that defining scope and binds each parameter to an
 * argument evaluated in the caller's scope. It then evaluates the body in order and stops at the
 * first ReturnValue. copy duplicates the name and both lists but keeps the same defining scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ClosureFunction extends ScriptObject {
    public final ArrayList body;
    public final ServiceDispatcher closureScope;
    public final ArrayList paramNames;

    public ClosureFunction(String str, ArrayList arrayList, List list, ServiceDispatcher serviceDispatcher) {
        super(str);
        this.paramNames = new ArrayList();
        this.closureScope = serviceDispatcher;
        if (!arrayList.isEmpty()) {
            for (ScriptValue value : (ArrayList<ScriptValue>) arrayList) {
                // Parameters are stored in their string form, so later binding is done by name.
                this.paramNames.add(value.toStringValue());
            }
        }
        this.body = new ArrayList(list);
    }

    @Override
    public final ScriptValue invoke(ServiceDispatcher serviceDispatcher, List list) {
        ServiceDispatcher childScope = this.closureScope.childScope();
        LanguageData languageData = (LanguageData) childScope.second;
        for (int i = 0; i < this.paramNames.size(); i++) {
            // Arguments are evaluated in the calling scope by the caller's evaluator. Missing ones
            // become UNDEFINED and extra ones are never evaluated; for example, two parameters and
            // one argument leave the second bound to UNDEFINED.
            childScope.defineLocal((String) this.paramNames.get(i), i < list.size() ? ((LanguageData) serviceDispatcher.second).evaluate(serviceDispatcher, (ScriptValue) list.get(i)) : ScriptValue.UNDEFINED);
        }
        for (ScriptValue scriptValue : (ArrayList<ScriptValue>) this.body) {
            ScriptValue evaluate = languageData.evaluate(childScope, scriptValue);
            // A statement that yields an UnresolvedValue is evaluated exactly once more, and that
            // second result is used as it is.
            if (evaluate instanceof UnresolvedValue) {
                evaluate = languageData.evaluate(childScope, scriptValue);
            }
            if (evaluate instanceof ReturnValue) {
                return ((ReturnValue) evaluate).value;
            }
        }
        // Reaching the end of the body without a ReturnValue gives UNDEFINED.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue copy() {
        return new ClosureFunction(this);
    }

    public ClosureFunction(ClosureFunction closureFunction) {
        super(closureFunction.name);
        this.paramNames = new ArrayList(closureFunction.paramNames.size());
        this.paramNames.addAll(closureFunction.paramNames);
        this.body = new ArrayList(closureFunction.body.size());
        this.body.addAll(closureFunction.body);
        this.closureScope = closureFunction.closureScope;
    }
}
