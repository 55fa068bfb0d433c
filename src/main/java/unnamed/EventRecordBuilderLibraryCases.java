/*
 * Holds untyped fields that its methods cast as each needs them: build checks the required ones
 * and assembles a StoredEvent, putMetadata adds to the metadata map, and scheduleUpload keeps one
 * upload future shared by its callers. readFile and writeFile move a protobuf message through a
 * file storage. autoMetadata must be set before putMetadata, build or scheduleUpload, since each
 * of them uses it.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsk;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * The members of EventRecordBuilder that nothing calls and that lean on a file-storage and
 * protobuf library's internals the build lacks (FileStorage, Request2, StorageBackend, ProtoParser,
 * ProtoSerializer, Tracer, SyncHolder, ChainedCallable, FutureTask2, ...): readFile and writeFile
 * reuse transportName, eventCode and encodedPayload as name, serializer and storage; kept here, out
 * of the build.
 */
public abstract class EventRecordBuilderLibraryCases {
    public String transportName;
    public Object eventCode;
    public Object productId;
    public Object encodedPayload;
    /**
     * Also the lock that scheduleUpload synchronizes on.
     */
    public Object autoMetadata;
    public Object extras;
    /**
     * scheduleUpload keeps the shared upload future here between calls.
     */
    public Object pendingFuture;
    public Object packageName;
    public Serializable eventMillis;
    public Object uptimeMillis;

    /**
     * A duplicate key replaces its earlier value; with no map set, Errors.fail is called and
     * nothing is stored.
     */
    public void putMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.autoMetadata;
        if (metadata != null) {
            metadata.put(key, value);
        } else {
            Errors.fail("Property \"autoMetadata\" has not been set");
        }
    }

    public StoredEvent build() {
        // Each missing required field adds its name with a leading space, so one message lists all
        // of them; with transportName and eventMillis unset it reads "Missing required properties:
        // transportName eventMillis".
        String missing = "";
        if (this.transportName == null) {
            missing = " transportName";
        }

        if ((EncodedPayload) this.encodedPayload == null) {
            missing = missing + " encodedPayload";
        }

        if ((Long) this.eventMillis == null) {
            missing = missing + " eventMillis";
        }

        if ((Long) this.uptimeMillis == null) {
            missing = missing + " uptimeMillis";
        }

        if ((HashMap) this.autoMetadata == null) {
            missing = missing + " autoMetadata";
        }

        if (!missing.isEmpty()) {
            Errors.fail("Missing required properties:" + missing);
            // Reached only if fail returns instead of throwing.
            return null;
        } else {
            // eventCode, productId, packageName, extras and pendingFuture are not checked and are
            // passed on even when null.
            return new StoredEvent(this.transportName, (Integer) this.eventCode, (EncodedPayload) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis, (HashMap) this.autoMetadata, (Integer) this.productId, (String) this.packageName, (byte[]) this.extras, (byte[]) this.pendingFuture);
        }
    }

    public ListenableFuture scheduleUpload(FutureTransform transform, Executor executor) {
        ListenableFuture future;
        synchronized (this.autoMetadata) {
            Future current = (ListenableFuture) this.pendingFuture;
            // A finished future that failed throws ExecutionException from getDone and is cleared;
            // one that succeeded stays and is reused by later calls.
            if (current != null && current.isDone()) {
                try {
                    FutureUtils.getDone((ListenableFuture) this.pendingFuture);
                } catch (ExecutionException e) {
                    this.pendingFuture = null;
                }
            }

            // Under the lock, concurrent callers cannot both submit: only the first one that finds
            // no future starts a new upload.
            if ((ListenableFuture) this.pendingFuture == null) {
                this.pendingFuture = FutureUtils.nonCancellationPropagating(((SyncHolder) this.extras).submitAsync(ExecutorConstants.wrap(new AppExecutors(this, 25)), (ExecutorCallback) this.productId));
            }

            future = (ListenableFuture) this.pendingFuture;
        }
        // Each caller gets its own chained task, which applies transform on executor after the
        // shared future; it is submitted after the lock is released.
        return ((SyncHolder) this.extras).submitAsync(ExecutorConstants.wrap(new ChainedCallable(this, future, transform, executor, 2)), DirectExecutor.INSTANCE);
    }

    public ProtoMessage readFile(Uri uri) throws IOException {
        ProtoSerializer serializer = (ProtoSerializer) this.eventCode;
        String name = this.transportName;
        FileStorage storage = (FileStorage) this.encodedPayload;
        try {
            try (TraceSpan span = Tracer.beginSpan("Read " + name);
                 InputStream stream = ChannelFactories.openStream(storage.resolve(uri))) {
                // The parser comes from the serializer's default instance and is used with its
                // extension registry; the span and the stream close on every exit.
                ProtoParser parser = (ProtoParser) serializer.defaultInstance.dynamicMethod(7);
                ExtensionLookup registry = serializer.extensionRegistry;
                return ((DefaultInstanceParser) parser).parseFrom(stream, registry);
            }
        } catch (FileNotFoundException notFound) {
            // A file that does not exist reads as the default instance.
            try {
                Request2 request = storage.resolve(uri);
                // A not-found error for a file the backend says exists is thrown again, and as an
                // IOException it is wrapped by the catch below like other errors.
                if (request.backend.exists(request.uri)) {
                    throw notFound;
                }
                return serializer.defaultInstance;
            } catch (IOException e) {
                throw StorageErrors.wrap(storage, uri, e, name);
            }
        } catch (IOException e) {
            // Errors from opening or parsing are wrapped with the storage, uri and name.
            throw StorageErrors.wrap(storage, uri, e, name);
        }
    }

    /**
     * A failure before the rename leaves the file at uri untouched; on an IOException the
     * temporary file is deleted if present and the error is thrown again.
     */
    public void writeFile(Uri uri, Object message) throws IOException {
        String name = this.transportName;
        FileStorage storage = (FileStorage) this.encodedPayload;
        // The data is written to a temporary file that is then renamed over the target.
        Uri tmpUri = uri.buildUpon().path(String.valueOf(uri.getPath()) + ".tmp").build();
        try {
            try (TraceSpan span = Tracer.beginSpan("Write " + name)) {
                try {
                    FutureTask2 sink = new FutureTask2(1);
                    // sinks[0] is sink itself, so what collect records is read back through sink
                    // below.
                    FutureTask2[] sinks = new FutureTask2[]{sink};
                    Request2 request = storage.resolve(tmpUri);
                    ArrayList streams = request.applyTransforms(request.backend.openForWrite(request.uri));
                    sinks[0].collect(streams);
                    try (OutputStream stream = (OutputStream) streams.get(0)) {
                        ((ProtoMessage) message).writeTo(stream);
                        // The message is flushed and synced to disk before the stream closes and
                        // the rename runs; with no sync target the write fails instead.
                        if ((FileBackedOutputStream) sink.syncTarget == null) {
                            throw new zzsk("Cannot sync underlying stream");
                        }

                        ((OutputStream) sink.outputStream).flush();
                        ((FileBackedOutputStream) sink.syncTarget).fileOutput.getFD().sync();
                    }
                } catch (IOException e) {
                    throw StorageErrors.wrap(storage, uri, e, name);
                }
            }

            Request2 source = storage.resolve(tmpUri);
            Request2 target = storage.resolve(uri);
            StorageBackend backend = source.backend;
            // A rename needs one backend for both paths, so a temporary file that resolves to a
            // different backend than the target fails here.
            if (backend != target.backend) {
                throw new zzsk("Cannot rename file across backends");
            }

            backend.rename(source.uri, target.uri);
        } catch (IOException e) {
            Request2 request = storage.resolve(tmpUri);
            if (request.backend.exists(request.uri)) {
                try {
                    Request2 tmpRequest = storage.resolve(tmpUri);
                    tmpRequest.backend.deleteFile(tmpRequest.uri);
                } catch (IOException deleteError) {
                    // A failed delete is attached as suppressed, so the caller still gets the
                    // original error.
                    e.addSuppressed(deleteError);
                }
            }

            throw e;
        }
    }
}
