/*
 * Chooses between an XML converter factory and a JSON converter factory, based on the value of a
 * ResponseFormat annotation. The JSON factory is built from a lenient Gson, and JSON is the
 * fallback whenever no annotation names "json" or "xml". Response converters read the annotations
 * passed with the type. Request converters read only the method annotations.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class DualFormatConverterFactory extends DataConverterFactory {

    public final ConverterFactory xmlFactory = new ConverterFactory();
    public final ConverterFactory jsonFactory;

    public DualFormatConverterFactory() {
        // newBuilder copies the shared Gson's settings, and create returns a new instance. The
        // lenient parsing therefore applies only to this factory, and GsonHolder.GSON itself stays
        // unchanged.
        Gson gson = GsonHolder.GSON.newBuilder()
                .setLenient()
                .create();
        jsonFactory = new ConverterFactory(gson, 1);
    }

    @Override
    public final Converter stringConverter(
            Type type, Annotation[] annotations, ServiceConfig config) {
        // The first ResponseFormat whose value is exactly "json" or "xml" decides the result. Any
        // other value is skipped and the loop goes on. The match is case-sensitive, so "XML" or
        // "yaml" ends at the JSON default below.
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseFormat) {
                String format = ((ResponseFormat) annotation).value();
                if ("json".equals(format)) {
                    return jsonFactory.stringConverter(
                            type, annotations, config);
                } else if ("xml".equals(format)) {
                    return xmlFactory.stringConverter(
                            type, annotations, config);
                }
            }
        }
        // 默认JSON
        return jsonFactory.stringConverter(
                type, annotations, config);
    }

    @Override
    public final Converter requestConverter(
            Type type, Annotation[] paramAnnotations,
            Annotation[] methodAnnotations, ServiceConfig config) {
        // Parameter annotations are not searched. A ResponseFormat placed on a parameter therefore
        // has no effect, and only one on the method can pick XML.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof ResponseFormat) {
                String format = ((ResponseFormat) annotation).value();
                if ("json".equals(format)) {
                    return jsonFactory.requestConverter(
                            type, paramAnnotations, methodAnnotations, config);
                } else if ("xml".equals(format)) {
                    return xmlFactory.requestConverter(
                            type, paramAnnotations, methodAnnotations, config);
                }
            }
        }
        // 默认JSON
        return jsonFactory.requestConverter(
                type, paramAnnotations, methodAnnotations, config);
    }
}
