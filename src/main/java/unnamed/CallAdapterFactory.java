/*
 * Builds a result adapter only for Retrofit Call return types. Any other type gets null, so the
 * next factory can be tried, and a raw Call is logged and also refused. The adapter's callbacks go
 * to the stored executor unless the method carries the NoCallbackExecutor annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;

public final class CallAdapterFactory extends AnnotationAdapterFactory
{

    public final Executor callbackExecutor;

    public CallAdapterFactory(Executor executor)
    {
        callbackExecutor = executor;
    }

    @Override
    public final ResponseAdapter createAdapter(Type type, Annotation[] annotations)
    {
        if (ButtonStyler.getRawType(type) != Call.class)
        {
            return null;
        }
        if (!(type instanceof ParameterizedType))
        {
            DebugToaster.log("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
            return null;
        }
        // For Call<? extends Foo> the upper bound Foo becomes the response type.
        final Type responseType = ButtonStyler.getParameterUpperBound(0, (ParameterizedType)type);
        // With the annotation present, null is passed in place of the executor.
        Executor callbackExecutor = (!ButtonStyler.isAnnotationPresent(annotations, NoCallbackExecutor.class)) ? this.callbackExecutor : null;
        return new ResultSink(responseType, callbackExecutor, false);
    }
}
