/*
 * A Parcelable callback that carries a binder, so whoever receives it can send a result code and
 * Bundle back. Writing it to a parcel lazily creates one LocalReceiverStub and writes that binder;
 * reading it back wraps the binder, using the stub itself within one process or a Proxy otherwise.
 * Results end in onReceiveResult, which subclasses override, run on the given Handler when one was
 * supplied.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    /**
     * Null for instances read from a parcel; when set, incoming results are posted to it rather
     * than handled on the binder thread.
     */
    public final Handler handler;
    public IResultReceiver receiver;

    public ResultReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The lock makes concurrent writes share one stub, so every parcel written from this
        // receiver carries the same binder.
        synchronized (this)
        {
            if (receiver == null)
            {
                receiver =  new LocalReceiverStub();
            }
            parcel.writeStrongBinder(receiver.asBinder());
        }
    }

    public ResultReceiver(Parcel parcel)
    {
        handler = null;
        android.os.IBinder binder = parcel.readStrongBinder();
        int resultReceiver = IResultReceiver.Stub.NO_FLAGS;
        IResultReceiver iresultReceiver;
        if (binder != null)
        {
            // Returns the stub object only when the binder lives in this process; across processes
            // it is null and the Proxy branch runs.
            android.os.IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if ((localInterface != null) && (localInterface instanceof IResultReceiver))
            {
                iresultReceiver = (IResultReceiver)localInterface;
            } else
            {
                iresultReceiver = new IResultReceiver.Stub.Proxy(binder);
            }
        } else
        {
            iresultReceiver = null;
        }
        receiver = iresultReceiver;
    }

    /**
     * Empty by default; subclasses override it to act on the result.
     */
    public void onReceiveResult(int resultCode, Bundle resultData)
    {
    }

    public class ResultRunnable implements Runnable
    {
        public final int resultCode;
        public final Bundle resultData;

        public ResultRunnable(int resultCode, Bundle resultData)
        {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run()
        {
            onReceiveResult(resultCode, resultData);
        }
    }

    public class LocalReceiverStub extends IResultReceiver.Stub {
        final ResultReceiver outer;

        LocalReceiverStub()
        {
            super();
            outer = ResultReceiver.this;
        }
    }

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
}
