/*
 * Abstract factory whose subclasses build an AnnotationAdapter from a reflected type and the
 * annotations on it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class AnnotationAdapterFactory
{
    public abstract AnnotationAdapter createAdapter(final Type p0, final Annotation[] p1);
}
