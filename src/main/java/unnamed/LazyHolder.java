/*
 * Shared Guava Supplier whose constructor wraps a new EdpbServiceFlag in an InstanceSupplier; get
 * returns that supplier's instance field, cast to EdpbServiceFlag.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class LazyHolder implements Supplier<Object> {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public final InstanceSupplier lazy;

    public LazyHolder() {
        EdpbServiceFlag flag = new EdpbServiceFlag();
        this.lazy = new InstanceSupplier(flag);
    }

    @Override
    public final Object get() {
        return (EdpbServiceFlag) this.lazy.instance;
    }
}
