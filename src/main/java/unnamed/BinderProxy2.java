/*
 * Client-side proxy that turns four session-creating calls into Binder transactions through the
 * inherited BinderProxy helpers. Each method gets a request Parcel from obtainParcel. It writes
 * the callback binder, the session id and the call's extra arguments in a fixed order, then sends
 * them with transactForReply under its own transaction code (2, 4, 7 or 8). The reply's strong
 * binder becomes a SessionInterface through ErrorDataHolder.asInterface, and the reply Parcel is
 * recycled before the method returns.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy2 extends BinderProxy {

    public BinderProxy2(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }

    /**
     * The write order (callback, sessionId, flags) must match the order the remote side reads
     * them, or the arguments arrive shifted.
     */
    public final SessionInterface createSession(ErrorDataHolder callback, String sessionId, int flags) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelConstants.writeStrongInterface(data, callback);
        data.writeString(sessionId);
        data.writeInt(flags);
        Parcel reply = transactForReply(2, data);
        // The binder must be read out before the reply is recycled on the next line, since a
        // recycled Parcel can be reused.
        SessionInterface result = ErrorDataHolder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final SessionInterface createWindow(ErrorDataHolder callback, String sessionId, int flags) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelConstants.writeStrongInterface(data, callback);
        data.writeString(sessionId);
        data.writeInt(flags);
        Parcel reply = transactForReply(4, data);
        SessionInterface result = ErrorDataHolder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The boolean goes over the wire as an int (1 for true, 0 for false), followed by the 64-bit
     * timeout.
     */
    public final SessionInterface createTimedSession(ErrorDataHolder callback, String sessionId, boolean keepAlive, long timeoutMs) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelConstants.writeStrongInterface(data, callback);
        data.writeString(sessionId);
        data.writeInt(keepAlive ? 1 : 0);
        data.writeLong(timeoutMs);
        Parcel reply = transactForReply(7, data);
        SessionInterface result = ErrorDataHolder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The second callback is written last, after flags, so the receiving side reads it fourth.
     */
    public final SessionInterface createBoundSession(ErrorDataHolder callback, String sessionId, int flags, ErrorDataHolder callback2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelConstants.writeStrongInterface(data, callback);
        data.writeString(sessionId);
        data.writeInt(flags);
        ParcelConstants.writeStrongInterface(data, callback2);
        Parcel reply = transactForReply(8, data);
        SessionInterface result = ErrorDataHolder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
