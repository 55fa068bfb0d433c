/*
 * Converter that reads a ResponseBody as JSON through a Gson TypeAdapter, rejects bodies with
 * content after the first JSON value, and closes the body whether reading succeeds or fails. Kind
 * 0 just parses; any other kind also logs the elapsed parse time. Any throwable, checked or not,
 * leaves convert unwrapped through sneakyThrow.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.util.Iterator;

import okhttp3.ResponseBody;

public final class JsonResponseConverter implements Converter {
    /**
     * A kind of 0 selects the plain branch, and every other value selects the timed branch.
     */
    public final int kind;
    public final Gson gson;
    public final TypeAdapter adapter;


    public JsonResponseConverter(Gson gson, TypeAdapter typeAdapter, int kind) {
        this.kind = kind;
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override // unnamed.Converter
    public final Object convert(Object responseBody) {
        try {
            switch (this.kind) {
                case 0:
                {
                    ResponseBody value = (ResponseBody) responseBody;
                    // The reader takes the Gson instance's configuration, such as leniency.
                    JsonReader jsonReader = this.gson.newJsonReader(value.charStream());
                    Object read;
                    try {
                        read = this.adapter.read(jsonReader);
                        // Peeking after the read catches trailing data. A body of {} [] parses the
                        // object, then peek finds an array start instead of END_DOCUMENT and
                        // fails.
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } finally {
                        // Closing in finally releases the body whether parsing succeeds or throws.
                        value.close();
                    }
                    return read;
                }
                default:
                {
                    ResponseBody value = (ResponseBody) responseBody;

                    // Timing starts before the reader is created, so the logged duration covers
                    // reader setup and the adapter read but not the trailing-data check.
                    long start = System.currentTimeMillis();
                    JsonReader jsonReader = this.gson.newJsonReader(value.charStream());
                    Object read;
                    try {
                        read = this.adapter.read(jsonReader);
                        // The message is a fixed prefix followed by the elapsed milliseconds. It
                        // is logged before the trailing-data check, so it is written even when
                        // that check fails.
                        StringBuilder sb = new StringBuilder("-> json解析耗时：");

                        long duration = System.currentTimeMillis() - start;
                        sb.append(duration);
                        Logger2.logDebug(sb.toString());
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                        Iterator it = AppConfig.getInstance().listeners.iterator();
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (next != null) {
                                throw new ClassCastException();
                            }
                            throw null;
                        }
                    } finally {
                        value.close();
                    }
                    return read;
                }
            }
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException here, so checked exceptions such as an IOException
            // from reading the body pass out without being wrapped or declared. The throw keyword
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows checked exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
