/*
 * Implementers receive Lottie's JSON reader and a float scale and return an untyped Object, which
 * callers must cast to the value type they expect; read failures surface as IOException.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value (gradient stops, a shape, a point, a scale) from Lottie's JSON reader,
 * scaled by the given factor. Lottie's own parser interface is package-private.
 */
public interface AeadCipher {
    Object parse(JsonReader reader, float scale) throws IOException;
}
