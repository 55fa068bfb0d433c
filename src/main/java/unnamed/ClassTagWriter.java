/*
 * Request parameter handler that tags the HTTP request builder with the given value, keyed by the
 * class fixed at construction.
 */
package unnamed;

public final class ClassTagWriter extends ParamHandler {
    public final Class intendedClass;

    public ClassTagWriter(Class cls) {
        this.intendedClass = cls;
    }

    @Override
    public final void apply(HttpRequestBuilder httpRequestBuilder, Object obj) {
        Class cls = this.intendedClass;
        httpRequestBuilder.requestBuilder.tag(cls, obj);
    }
}
