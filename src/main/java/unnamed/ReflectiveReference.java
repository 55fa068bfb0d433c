package unnamed;

import java.io.Serializable;

/**
 * Base for callable references that keep their receiver, owner class, name and signature.
 */
public abstract class ReflectiveReference implements ReflectiveCallable, Serializable {
    /**
     * Base for references to a callable that keep its receiver, declaring class, name and
     * signature.
     */
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    /**
     * Decides whether getKClass returns a package container or a class.
     */
    public final boolean topLevel;
    /**
     * This field is transient, so it is not serialized and is null after deserialization.
     */
    public transient ReflectiveCallable cachedReflection;

    /**
     * Creates a callable reference with a given receiver.
     *
     * @param receiver   the receiver of the callable
     * @param ownerClass the class in which the callable is declared
     * @param name       the name of the callable
     * @param signature  the signature of the callable
     * @param topLevel   whether the callable is top-level
     */
    public ReflectiveReference(Object receiver, Class ownerClass, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    /**
     * Computes the reflection object corresponding to this reference.
     */
    public abstract ReflectiveCallable computeReflection();

    /**
     * Returns the container of this callable; top-level callables get a package container.
     */
    public final DeclarationContainer getKClass() {
        // A new PackageContainer is built on every call; ownerClass stands for the package.
        if (topLevel) {
            return new PackageContainer(ownerClass);
        } else {
            // Non-top-level callables resolve to the class that declares them.
            return ReflectionHelper.kotlinClassOf(ownerClass);
        }
    }
}
