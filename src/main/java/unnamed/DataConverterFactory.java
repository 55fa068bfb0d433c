/*
 * Abstract factory whose subclasses build an h70 for a type, its annotations and an ApiClient;
 * createAdapter returns null unless a subclass overrides it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class DataConverterFactory {

    public abstract h70 createConverter(Type type, Annotation annotation[], ApiClient retrofit);

    public h70 createAdapter(Type type, Annotation annotation1[], Annotation annotation2[], ApiClient retrofit) {
        return null;
    }
}
