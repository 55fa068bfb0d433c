/*
 * Abstract source of FactoryInstance objects; subclasses decide how each is built.
 */
package unnamed;

public abstract class InstanceFactory {
   public abstract FactoryInstance createInstance();
}
