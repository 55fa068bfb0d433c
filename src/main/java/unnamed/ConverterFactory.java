/*
 * Builds request and response converters for a type, choosing the backend by kind: kinds 0 and 1
 * wrap a Gson adapter for the requested type, and any other kind uses an XStream instance. For the
 * XStream kinds the instance is looked up only on the first request, taken from a shared
 * InstanceHolder singleton created on demand. It is then cached in delegate, so later requests
 * reuse it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.thoughtworks.xstream.XStream;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory backed by Gson (kinds 0 and 1) or by a shared XStream (other kinds).
 */
public final class ConverterFactory extends DataConverterFactory {

    /**
     * Fixed per instance; both create methods switch on it, so the constructor and both methods
     * must agree on what each value means.
     */
    public final int kind;

    public Object delegate; // Gson or XStream, depending on kind

    public ConverterFactory(Gson gson, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.delegate = gson;
                break;
            case 1: // checks that the Gson is non-null
                if (gson == null) {
                    Errors.reportNull("gson is null");
                    // throw null raises a NullPointerException after the report, so a kind 1
                    // factory cannot be built without a Gson.
                    throw null;
                }
                this.delegate = gson;
                break;
            default:
                this.delegate = gson;
                break;
        }
    }

    /**
     * Uses kind 2 and leaves delegate null, so the XStream instance is resolved lazily by the
     * create methods.
     */
    public ConverterFactory() {
        super();
        this.kind = 2;
    }

    @Override
    public final Converter createAdapter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RetrofitInstance retrofit) {
        return switch (kind) {
        case 0 -> {
                Gson gson = (Gson) this.delegate;
                // The adapter is resolved on each call from the type's TypeToken; kind 1 differs
                // from kind 0 only in the request converter class it returns.
                TypeAdapter typeAdapter = gson.getAdapter(TypeToken.get(type));
                yield new JsonRequestConverter(gson, typeAdapter);
            }
        case 1 -> {
                Gson gson = (Gson) this.delegate;
                TypeAdapter typeAdapter = gson.getAdapter(TypeToken.get(type));
                yield new CheckedJsonRequestConverter(gson, typeAdapter);
            }
        default -> {
            // XStream-backed converter, only for plain Class types.
            if (!(type instanceof Class<?>)) {
                // Returning null means this factory supplies no converter for parameterized or
                // other non-Class types.
                yield null;
            } else {
                Object mediaType = XmlRequestConverter.MEDIA_TYPE;
                // The holder is created once and then shared by every factory; its value becomes
                // this factory's cached delegate.
                if (this.delegate == null) {
                    if (InstanceHolder.instance == null) {
                        InstanceHolder.instance = new InstanceHolder(0x13);
                    }

                    this.delegate = (XStream) InstanceHolder.instance.value;
                }

                XStream xstream = (XStream) this.delegate;
                yield new XmlRequestConverter(xstream);
            }
        }
        };
    }

    @Override
    public final Converter createConverter(Type type, Annotation[] annotations, RetrofitInstance retrofit) {
        return switch (kind) {
            case 0 -> {
                    Gson gson0 = (Gson) this.delegate;
                    TypeAdapter typeAdapter = gson0.getAdapter(TypeToken.get(type));
                    // The kind is passed on to the response converter, and that is the only
                    // difference between kinds 0 and 1 here.
                    yield new JsonResponseConverter(gson0, typeAdapter, 0);
                }
            case 1 -> {
                    Gson gson1 = (Gson) this.delegate;
                    TypeAdapter typeAdapter = gson1.getAdapter(TypeToken.get(type));
                    yield new JsonResponseConverter(gson1, typeAdapter, 1);
                }
            default -> {
                // XStream-backed converter, only for plain Class types.
                if (!(type instanceof Class<?>)) {
                    yield null;
                } else {
                    if (this.delegate == null) {
                        if (InstanceHolder.instance == null) {
                            InstanceHolder.instance = new InstanceHolder(0x13);
                        }

                        this.delegate = (XStream) InstanceHolder.instance.value;
                    }

                    XStream xstream = (XStream) this.delegate;
                    yield new CallbackDispatcher(xstream, 0x15);
                }
            }
        };
    }
}
