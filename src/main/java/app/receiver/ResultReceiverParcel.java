package app.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a result receiver binder.
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiverParcel implements Parcelable {

    /**
     * Null when the parcel held no binder; writeToParcel fills it with a local stub on first
     * write.
     */
    public ResultReceiverInterface receiver;

    /**
     * Reads the receiver binder from the incoming parcel. A local implementation
     * is used directly, a remote one is wrapped in a proxy.
     *
     * @param in The incoming parcel.
     */
    public ResultReceiverParcel(Parcel in) {
        IBinder binder = in.readStrongBinder();
        ResultReceiverInterface result;
        if (binder == null) {
            result = null;
        } else {
            // A non-null result only comes back when the binder lives in this process and was
            // attached under this exact descriptor. A descriptor mismatch wraps even local
            // receivers in a proxy.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            result = local instanceof ResultReceiverInterface
                    ? (ResultReceiverInterface) local
                    : new ResultReceiverInterface.Stub.Proxy(binder);
        }
        receiver = result;
    }

    /**
     * Called with a result; does nothing here.
     *
     * @param resultCode The result code.
     * @param resultData Additional result data.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public static final Creator<ResultReceiverParcel> CREATOR = new Creator() {

        @Override
        public ResultReceiverParcel createFromParcel(Parcel in) {
                return new ResultReceiverParcel(in);
        }

        @Override
        public ResultReceiverParcel[] newArray(int size) {
            return new ResultReceiverParcel[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates a local stub on first use and writes its binder to the parcel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Locking keeps concurrent writes from creating two stubs and sending different binders
        // for the same holder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ReceiverStub();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public class ReceiverStub extends ResultReceiverInterface.Stub {

        @Override
        public void send(int resultCode, Bundle resultData) {
            onReceiveResult(resultCode, resultData);
        }
    }
}
