/*
 * Wraps one ValueSource in a final reference set at construction.
 */
package unnamed;

public final class SourceHolder
{
    public final ValueSource source;

    public SourceHolder(ValueSource source)
    {
        super();
        this.source = source;
    }
}
