/*
 * A script-callable log function. It evaluates its arguments through the context's LanguageData
 * and passes the message to the host's ScriptLogger, along with the local and remote flags given
 * at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends ScriptObject {
    public final LogHost host;
    public final boolean logLocal;
    public final boolean logRemote;

    public LogFunction(LogHost logHost, boolean logLocal, boolean logRemote) {
        super("log");
        this.host = logHost;
        this.logLocal = logLocal;
        this.logRemote = logRemote;
    }

    @Override
    public final ScriptValue invoke(ServiceDispatcher context, List parameters) {
        int i;
        ScriptArgs.checkArgCount(parameters, "log", 1);
        // With a single argument, that argument is the message, logged at code 3 with no format
        // arguments.
        if (parameters.size() == 1) {
            LanguageData bridge = (LanguageData) context.second;
            ((ScriptLogger) this.host.logger).log(3, bridge.evaluate(context, (ScriptValue) parameters.get(0)).toStringValue(), Collections.EMPTY_LIST, this.logLocal, this.logRemote);
            return ScriptValue.UNDEFINED;
        } else {
            LanguageData bridge2 = (LanguageData) context.second;
            LanguageData bridge3 = (LanguageData) context.second;
            // With two or more arguments, the first is a level number and the second is the
            // message.
            int level = ScriptArgs.toInt(bridge2.evaluate(context, (ScriptValue) parameters.get(0)).toNumber());
            // Maps the script's level argument onto the logger's level codes.
            if (level != 2) {
                if (level != 3) {
                    if (level != 5) {
                        // Script levels 2, 3, 5 and 6 become logger codes 4, 1, 5 and 2. Any other
                        // level falls back to 3, so level 4 logs at 3.
                        i = level != 6 ? 3 : 2;
                    } else {
                        i = 5;
                    }
                } else {
                    i = 1;
                }
            } else {
                i = 4;
            }
            String stringValue = bridge3.evaluate(context, (ScriptValue) parameters.get(1)).toStringValue();
            if (parameters.size() == 2) {
                ((ScriptLogger) this.host.logger).log(i, stringValue, Collections.EMPTY_LIST, this.logLocal, this.logRemote);
                return ScriptValue.UNDEFINED;
            } else {
                // Arguments at indexes 2 to 4 become string format arguments. At most three are
                // passed, and anything past the fifth argument is ignored.
                int length = Math.min(parameters.size(), 5);
                ArrayList arrayList = new ArrayList();
                for (int index = 2; index < length; index++) {
                    arrayList.add(bridge3.evaluate(context, (ScriptValue) parameters.get(index)).toStringValue());
                }
                ((ScriptLogger) this.host.logger).log(i, stringValue, arrayList, this.logLocal, this.logRemote);
                return ScriptValue.UNDEFINED;
            }
        }
    }
}
