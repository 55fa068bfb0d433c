/*
 * Opens the resource named by the request's path through its opener and keeps it, plus a content
 * decoder when one is built, in a list of stream layers. With no transforms, the last layer added
 * is returned as an InputStream.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class ChannelFactories implements StreamProvider {

    public static final InputStream openStream(Request2 target)
    {
        // The opened resource is the innermost layer, and any wrapper added later sits on top of
        // it.
        Resource resource = target.opener.open(target.path);
        ArrayList list = new ArrayList<>();
        list.add(resource);
        ArrayList decoders = target.decoders;
        // Decoder handling runs only when the request lists decoders. An empty list keeps the raw
        // resource.
        if (!decoders.isEmpty())
        {
            int defaultMode = ContentDecoder.defaultMode;
            ArrayList listContainer = new ArrayList<>();
            Iterator iterator = decoders.iterator();
            if (iterator.hasNext())
            {
                throw IteratorErrors.castFailure(iterator);
            }
            ContentDecoder dec;
            if (!listContainer.isEmpty())
            {
                dec = new ContentDecoder(resource, listContainer);
            }
            else
            {
                dec = null;
            }
            if (dec != null)
            {
                list.add(dec);
            }
        }
        Iterator transformIterator = target.transforms.iterator();
        if (!transformIterator.hasNext())
        {
            // Reversing puts the most recently added layer first, so index 0 is the outermost
            // stream. For example, [resource, decoder] becomes [decoder, resource] and the decoder
            // is returned.
            Collections.reverse(list);
            return (InputStream) list.get(0);
        }
        if (transformIterator.next() == null)
        {
            InputStream inputStream = (InputStream) ListUtils.lastOf(list);
            throw null;
        }
        Failures.unsupported();
        return null;
    }

}
