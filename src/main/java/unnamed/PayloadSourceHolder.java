/*
 * Wraps one PayloadSource in a final reference set at construction.
 */
package unnamed;

public final class PayloadSourceHolder
{
    public final PayloadSource source;

    public PayloadSourceHolder(PayloadSource source)
    {
        super();
        this.source = source;
    }
}
