package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy of a Custom Tabs service in another process: each call is one binder transaction on remote. */
public final class ICustomTabsServiceProxy implements ICustomTabsService {
    /** Transaction codes of ICustomTabsService: FIRST_CALL_TRANSACTION + the method's id. */
    public static final int NEW_SESSION = IBinder.FIRST_CALL_TRANSACTION + 2;
    public static final int MAY_LAUNCH_URL = IBinder.FIRST_CALL_TRANSACTION + 3;

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Registers the callback; true when the service accepts it. */
    public boolean newSession(CustomTabsCallbackStub callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback == null ? null : callback.asBinder());
            remote.transact(NEW_SESSION, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Tells the browser the URL will likely be opened soon; true when it accepts. */
    public boolean mayLaunchUrl(CustomTabsCallbackStub callback, String url, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback == null ? null : callback.asBinder());
            // Each parcelable goes with a presence flag: the Uri, the extras, then no other likely URLs.
            writeNullable(data, url == null ? null : Uri.parse(url));
            writeNullable(data, extras);
            data.writeTypedList(null);
            remote.transact(MAY_LAUNCH_URL, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static void writeNullable(Parcel data, android.os.Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }
}
