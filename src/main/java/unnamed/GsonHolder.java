/*
 * Two shared Gson instances: one writes null fields, and the other keeps Gson's defaults and omits
 * them.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonHolder {
    public static final Gson gsonSerializeNulls;
    public static final Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        gsonSerializeNulls  = gsonBuilder.create();
        // A fresh builder keeps the serializeNulls option off the second instance.
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }
}
