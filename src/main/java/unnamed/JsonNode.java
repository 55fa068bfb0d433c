/*
 * Base for JSON values. The typed accessors fail unless a subclass overrides them, and toString
 * serializes the node through JsonElementAdapter with a lenient JsonTextWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonNode {

    public int getAsInt() {
        // The message is only the subclass's simple name.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final JsonObjectWrapper getAsJsonObject() {
        if (this instanceof JsonObjectWrapper) {
            return (JsonObjectWrapper) this;
        }
        toString();
        // Reports the node's JSON text; if failWithMessage returns, the caller gets null.
        BundleHelper.failWithMessage("Not a JSON Object: ".concat(toString()));
        return null;
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            StringWriter writer = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(writer);
            jsonWriter.lenient = true;
            JsonElementAdapter.write(jsonWriter, this);
            return writer.toString();
        } catch (IOException e) {
            // A write failure is logged and toString returns null.
            ErrorReporter.log(e);
            return null;
        }
    }

}
