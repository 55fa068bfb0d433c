/*
 * Property reference for a synthetic Java property whose invoke never returns normally.
 * invokeSynthetic reports synthetic properties as unsupported. Otherwise it fetches the reflected
 * object and throws ReflectionUnavailableException when that object is this same instance, or
 * repeats the check on the reflected reference.
 */
package unnamed;

public final class SyntheticPropertyReference extends PropertyReferenceBase implements ReflectiveProperty, TwoArgFunction {
    @Override
    public final ReflectiveCallable createReflected() {
        // Returning this is exactly the case that invokeSynthetic checks for with reflective ==
        // this.
        ReflectionHelper.factory.getClass();
        return this;
    }

    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invokeSynthetic();
        // If invokeSynthetic comes back, throw null raises a NullPointerException, so invoke
        // always throws.
        throw null;
    }

    public final void invokeSynthetic() {
        if (!this.syntheticJavaProperty) {
            ReflectiveCallable reflective = getReflected();
            if (reflective == this) {
                throw new ReflectionUnavailableException("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }
            ((SyntheticPropertyReference) ((ReflectiveProperty) reflective)).invokeSynthetic();
            return;
        }
        ErrorReporter.failUnsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
    }
}
