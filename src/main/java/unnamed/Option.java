/*
 * A named option with a default value and a codec. Two options are equal when their keys match,
 * whatever their values or codecs. The hash comes from the key too, so options work as map keys by
 * name. Options made with of share the DEFAULT_CACHE codec.
 */
package unnamed;

import android.text.TextUtils;

public final class Option
{
    public static final NoOpProvider DEFAULT_CACHE = new NoOpProvider(16);

    public final Closeable2 codec;
    public final Object value;
    public final String key;
    public volatile byte[] keyBytes;

    public Option(String key, Object defaultValue, Closeable2 codec)
    {
        // A null or empty key is logged and then rejected with NullPointerException.
        if (TextUtils.isEmpty(key))
        {
            DebugToaster.log("Must not be null or empty");
            throw null;
        }
        this.key = key;
        this.value = defaultValue;
        this.codec = codec;
    }

    /**
     * Note the order of arguments: value first, then key.
     */
    public static Option of(Object value, String key)
    {
        return new Option(key, value, DEFAULT_CACHE);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o instanceof Option)
        {
            Option option = (Option) o;
            return this.key.equals(option.key);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return this.key.hashCode();
    }

    @Override
    public final String toString()
    {
        return DimenUtil2.appendTo(new StringBuilder("Option{key='"), key, "'}");
    }
}
