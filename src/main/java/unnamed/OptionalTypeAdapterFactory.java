/*
 * Retrofit-style converter factory. Kind 0, the shared optionalFactory, handles only Optional
 * types and wraps the next converter found for the Optional's type argument. Other kinds wrap the
 * next converter for the type unchanged.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalTypeAdapterFactory extends DataConverterFactory {
    public final int kind;
    public static final OptionalTypeAdapterFactory optionalFactory = new OptionalTypeAdapterFactory(0);

    public OptionalTypeAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final BodyConverter createConverter(Type type, Annotation[] annotations, RetrofitInstance retrofit) {
        switch (this.kind) {
            case 0:
                // A type that is not Optional returns null, so this factory declines it.
                if (ButtonStyler.rawType(type) != Optional.class) {
                    return null;
                }
                // For Optional<User>, this wraps the converter for User.
                return new ConverterAdapter(retrofit.nextConverter(null, ButtonStyler.parameterUpperBound(0, (ParameterizedType) type), annotations), 11);
            default:
                return new DelegatingConverter(retrofit.nextConverter(this, type, annotations), 4);
        }
    }
}
