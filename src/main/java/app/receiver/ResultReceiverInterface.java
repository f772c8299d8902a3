/*
 * Implements a binder interface that sends a result code and an optional bundle between processes.
 * Proxy writes the interface token, the code and a bundle-presence flag into a parcel and
 * transacts one-way. Stub reads the same fields in the same order and calls its own send.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a result receiver: one one-way call carrying a result code and a bundle.
 */
public interface ResultReceiverInterface extends IInterface {

    void send(int resultCode, Bundle resultData) throws RemoteException;

    /**
     * Local side: attached under the descriptor, turns incoming transactions into send.
     */
    abstract class Stub extends Binder implements ResultReceiverInterface {

        /**
         * Both sides use this descriptor: Proxy writes it as the token and Stub enforces it, so
         * changing it on one side breaks calls from the other.
         */
        static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this binder implements; the answer is the
            // descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == IBinder.FIRST_CALL_TRANSACTION) {
                // Throws SecurityException if the caller wrote a different interface token.
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                // A non-zero flag means a bundle follows.
                Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                send(resultCode, resultData);
                return true;
            }
            // Unknown codes fall back to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Remote side: writes the call into a parcel and transacts it one-way.
         */
        public static class Proxy implements ResultReceiverInterface {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting, so no reply parcel is passed.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel goes back to the pool whether or not transact throws.
                    data.recycle();
                }
            }
        }
    }
}
