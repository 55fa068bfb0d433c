/*
 * Adds no members; only the implicit no-argument JSONObject constructor exists.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
}
