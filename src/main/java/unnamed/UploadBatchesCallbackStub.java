/*
 * Binder callback that receives a list of upload batches from a remote service and hands it over
 * through a shared AtomicReference. onTransact decodes transaction code 2 into the list and calls
 * onUploadBatchesReceived. That method stores the list and wakes any thread waiting on the
 * reference's monitor.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStub implements UploadBatchesCallback {
    public final AtomicReference batchesRef;
    public final MeasurementServiceHolder serviceHolder;

    public UploadBatchesCallbackStub(MeasurementServiceHolder measurementServiceHolder, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.batchesRef = atomicReference;
        this.serviceHolder = measurementServiceHolder;
    }

    @Override
    public final void onUploadBatchesReceived(ParcelableItemList itemList) {
        AtomicReference atomicReference = this.batchesRef;
        // The set and notifyAll happen under the reference's own lock, which notifyAll requires. A
        // waiter on the same monitor sees the new value when it wakes.
        synchronized (atomicReference) {
            ErrorLogger2 errorLogger2 = ((ChunkErrorHandler) this.serviceHolder.host).logger;
            ChunkErrorHandler.checkInitialized(errorLogger2);
            errorLogger2.verbose.log(itemList.items.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(itemList);
            atomicReference.notifyAll();
        }
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Any other transaction code returns false and is left unhandled by this stub.
        if (i != 2) {
            return false;
        }
        ParcelableItemList itemList = (ParcelableItemList) ParcelUtil.readTyped(parcel, ParcelableItemList.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        onUploadBatchesReceived(itemList);
        return true;
    }
}
