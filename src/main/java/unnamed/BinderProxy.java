/*
 * Base for Binder client proxies: it holds the remote IBinder, an interface descriptor and a
 * version number, and builds request parcels that start with the descriptor token. Callers get a
 * parcel from obtainParcel, write their arguments, then hand it to one transact method. Each
 * transact method recycles the data parcel in a finally block.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int interfaceVersion;

    public BinderProxy(IBinder remote, String descriptor, int interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        int version = this.interfaceVersion;
        String descriptor = this.descriptor;
        // Version 2, version 3 and any other version all take the same steps: obtain a parcel and
        // write the descriptor token before any arguments.
        switch (version) {
            case 2: {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(descriptor);
                return _data;
            }
            case 3: {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(descriptor);
                return _data;
            }
            default: {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(descriptor);
                return _data;
            }
        }
    }

    /**
     * Synchronous call (flag 0) that returns the reply, which the caller then owns and must
     * recycle. readException rethrows an exception the remote side wrote; on a RuntimeException
     * the reply is recycled before the exception propagates.
     */
    public Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel reply;
        reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the remote side and no reply
     * parcel is passed.
     */
    public void transactOneway(int transactionCode, Parcel data) throws RemoteException {
        try {
            this.remote.transact(transactionCode, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    /**
     * Same contract as transactForReply, but the return sits inside the try block.
     */
    public Parcel transactForReplyAlt(int max, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(max, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * The reply carries only a possible exception, so both parcels are recycled and nothing is
     * returned.
     */
    public void transactVoidReply(int schdlUpdate, Parcel data) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            this.remote.transact(schdlUpdate, data, _reply, 0);
            _reply.readException();
        } finally {
            data.recycle();
            _reply.recycle();
        }
    }

    public Parcel transactForReplyRead(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply;
        reply = Parcel.obtain();
        try {
            this.remote.transact(transactionCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Like {@link #transactVoidReply}, but rethrows checked exceptions unchecked. */
    public void transactVoid(int msgID, Parcel data) {
        // Any Throwable, including a checked RemoteException, goes through rethrow, so this method
        // needs no throws clause.
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(msgID, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override public final IBinder asBinder() {
        int version = this.interfaceVersion;
        return this.remote;
    }

    /**
     * One-way call with the fixed transaction code 2.
     */
    public void transactOnewayDefault(Parcel parcel) throws RemoteException {
        try {
            remote.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * T is erased, so the cast does nothing at run time and the original throwable leaves
     * unchanged. The RuntimeException return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
