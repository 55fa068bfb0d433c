/*
 * Builds one of four components from a stored Context, chosen by the type fixed at construction.
 * Types 0 to 2 give a new object on each get() call, while any other type returns a zf0 that is
 * built once on first use and then kept in the static zf0.t.
 */
package unnamed;

import android.content.Context;

public final class ComponentProvider implements Provider3 {
    public final int type;
    public final Context context;

    public ComponentProvider(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Context context = this.context;
        switch (i) {
            case 0:
                return new ContextHolder(context);
            case 1: {
                SinkOptions sinkOptions = new SinkOptions();
                ResultSink resultSink = new ResultSink(context, 26);
                return new SinkComponent(resultSink, sinkOptions);
            }
            case 2:
                return new DataSourceFactory(context, new AppDataUtils(6));
            default: {
                DefaultValues defaults = zf0.n;
                zf0 instance;
                // Locking on zf0.class makes the null check and the creation atomic, so concurrent
                // callers get the same instance; it keeps the Context of the first call to reach
                // this point.
                synchronized (zf0.class) {
                    if (zf0.t == null) {
                        DataSourceParams params = new DataSourceParams(context);
                        zf0.t = new zf0(params.context, params.valueMap, params.count, params.source, params.enabled);
                    }
                    instance = zf0.t;
                }
                return instance;
            }
        }
    }
}
