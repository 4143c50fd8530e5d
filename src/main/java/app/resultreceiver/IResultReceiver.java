/*
 * Defines the binder interface that carries a result code and an optional Bundle back to a
 * ResultReceiver. The Stub is the receiving side: it registers under a fixed descriptor, decodes
 * transaction 1 and hands the values to its owning ResultReceiver, posted to that receiver's
 * Handler or called inline. Proxy wraps a binder from elsewhere and gives it back from asBinder.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    abstract class Stub extends Binder implements IResultReceiver {

        public static final int NO_FLAGS = 0;

        public Stub()
        {
            // Registering under the descriptor makes queryLocalInterface on this binder return
            // this object, so a ResultReceiver read back in the same process uses the stub itself
            // instead of a Proxy.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final String descriptor = "android.support.v4.os.IResultReceiver";
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                // Transaction 1 holds an int result code, then an int marker: non-zero means a
                // Bundle follows, zero means the data is null. No reply is written.
                case 1:
                    data.enforceInterface(descriptor);
                    int resultCode = data.readInt();
                    Bundle resultData;
                    if (data.readInt() != 0)
                    {
                        resultData = (Bundle) Bundle.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        resultData = null;
                    }
                    // Deliver the result on the receiver's handler if it has one, else directly
                    ResultReceiver thisStub = ((ResultReceiver.LocalReceiverStub) this).outer;
                    Handler handler = thisStub.handler;
                    if (handler != null)
                    {
                        handler.post(thisStub.new ResultRunnable(resultCode, resultData));
                    }
                    else
                    {
                        thisStub.onReceiveResult(resultCode, resultData);
                    }
                    return true;

            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


       public static class Proxy implements IResultReceiver {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return this.remote;
            }
        }
    }

}
