/*
 * Abstract access to list and object fields located by a long offset, with two shared instances: a
 * SafeFieldAccessor and a ProtoListSchema.
 */
package unnamed;

import java.util.List;

public abstract class FieldAccessor {

    public static final SafeFieldAccessor safeAccessor;
    public static final ProtoListSchema unsafeAccessor;

    static {
        safeAccessor = new SafeFieldAccessor();
        unsafeAccessor = new ProtoListSchema();
    }

    public abstract List getList(Object obj, long offset);

    public abstract void putObjectAt(Object obj, long offset, Object newValue);

    public abstract void putObject(long offset, Object additional);
}
