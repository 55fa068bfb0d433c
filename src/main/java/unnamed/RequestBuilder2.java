/*
 * Mutable builder whose build casts each loosely typed field to the type it needs and assembles a
 * MediaItem. A MediaSourceConfig is made only when uri is set; label defaults to an empty string
 * and fallback to FallbackConfig.EMPTY. owner and config must be non-null because getClass is
 * called on them, and builder must be set because its build supplies another part.
 */
package unnamed;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;

public final class RequestBuilder2 {

    public String label;
    public String title;
    public Comparable uri;
    public Object config;
    public Object owner;
    public Object headers;
    public Serializable listener;
    public Object cache;
    public Object fallback;
    public Object builder;
    public Object errorHandler;

    public MediaItem build() {
        ((DataHub) owner).getClass();
        final Uri uri= (Uri) this.uri;
        MediaSourceConfig config;
        if ( uri!=null ) {
            ((DataHub) owner).getClass();
            config= new MediaSourceConfig( uri, title, null, (UriKey) cache, (List) headers, (List3) listener);
        } else {
            config= null;
        }
        Object defaultValue= MediaItem.x;
        RequestHeaders headerConfig= (RequestHeaders) this.config;
        headerConfig.getClass();
        // errorHandler is passed on as cast, so it may be null.
        return new MediaItem(label== null? "": label, new HeaderHolder(headerConfig), config, ((RequestConfigBuilder) builder).build(), fallback== null?FallbackConfig.EMPTY:(FallbackConfig) fallback, (Key2)errorHandler);
    }

}
