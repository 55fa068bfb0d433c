/*
 * Forwards each proxied call to delegate. It reloads the method's declaring class by name through
 * the delegate's class loader and invokes the same-named method with the same parameter types.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public ReflectiveInvocationHandler(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        Object obj2 = this.delegate;
        // Another handler is compared by its delegate; anything else is compared with the delegate
        // directly, which matches hashCode.
        return obj instanceof ReflectiveInvocationHandler ? obj2.equals(((ReflectiveInvocationHandler) obj).delegate) : obj2.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Object obj2 = this.delegate;
        ClassLoader classLoader = obj2.getClass().getClassLoader();
        try {
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(obj2, objArr);
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows the delegate's own exception rather than the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e2) {
            BundleHelper.failWithRuntime("Reflection failed for method ", method, e2);
            return null;
        }
    }
}
