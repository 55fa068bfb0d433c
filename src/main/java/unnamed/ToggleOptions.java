/*
 * Immutable pair of booleans with value equality. The no-arg constructor sets both to false, while
 * the one-arg constructor sets usesDefault to true and flag as given. The static fields hold
 * base-36 strings and an ErrorLog built with 7.
 */
package unnamed;

import java.util.Arrays;

public final class ToggleOptions extends BundleableBase
{
    public final boolean usesDefault;
    public final boolean flag;

    static
    {
        int sdkInt = BuildInfo.SDK_INT;
        // In radix 36, 1 and 2 print as "1" and "2".
        FIELD_FIRST = Integer.toString(1, 36);
        FIELD_SECOND = Integer.toString(2, 36);
        CREATOR2 = new ErrorLog(7);
    }

    public static final String FIELD_FIRST;
    public static final String FIELD_SECOND;
    public static final ErrorLog CREATOR2;


    public ToggleOptions()
    {
        this.usesDefault = false;
        this.flag = false;
    }

    @Override
    public final boolean equals(Object other)
    {
        if(other instanceof ToggleOptions)
        {
            ToggleOptions options = (ToggleOptions)other;

            // Two instances are equal only when both booleans match, the same two inputs that
            // hashCode uses.
            if(this.flag == options.flag && this.usesDefault == options.usesDefault)
                return true;
            else
                return false;
        }
        else
            return false;
    }

    @Override
    public final int hashCode()
    {
        // Built from the same two fields that equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[] {Boolean.valueOf(this.usesDefault), Boolean.valueOf(this.flag)} );
    }

    public ToggleOptions(boolean flag)
    {
        this.usesDefault = true;
        this.flag = flag;
    }
}
