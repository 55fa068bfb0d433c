/*
 * Supplies one of two values for a DataStore, chosen by kind. Kind 0 reads the content of the
 * holder's connection. Any other kind opens a new FileStorageConnection for the storage file.
 * Before opening, it records the file's canonical absolute path in a shared static set under a
 * lock, so a second open on the same file fails before any connection is built.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreInit extends Lambda implements Function0 {

    public final int kind;
    public final DataStore holder;

    public DataStoreInit(DataStore dataStore, int i) {
        super(0);
        this.kind = i;
        this.holder = dataStore;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return ((FileStorageConnection) this.holder.connection.getValue()).content;
                default:
                    final FileStorageConfig config = this.holder.storage;
                    // Canonicalizing first makes different spellings of one file, such as relative
                    // or linked paths, produce the same set entry; getCanonicalFile can throw
                    // IOException.
                    final File canonicalFile = ((File) config.produceFile.invoke()).getCanonicalFile();
                    synchronized (FileStorageConfig.activeFilesLock) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set set = FileStorageConfig.activeFiles;
                        if (set.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                        // A null path fails here with NullPointerException before it can be added.
                        absolutePath.getClass();
                        set.add(absolutePath);
                    }
                    return new FileStorageConnection(canonicalFile, config.serializer, (ResultSource) config.coordinatorProducer.invoke(canonicalFile), new FileCallback(canonicalFile, 0));
            }
        } catch (Throwable thrown) {
            // Every failure leaves through rethrow unchanged, including the IllegalStateException
            // for a duplicate file and any checked exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from getCanonicalFile) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
