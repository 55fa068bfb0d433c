/*
 * Contract for a Glide data loader: loadData reports through LoadCallback, and cancel and cleanup
 * end the load.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher {
    Class getDataClass();

    void cleanup();

    void cancel();

    DataSource getDataSource();

    void loadData(Priority priority, LoadCallback callback);
}
