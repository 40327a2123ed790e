/*
 * Receives incoming Binder transactions for the Custom Tabs callback interface and turns them into
 * calls on a CustomTabsCallback. onTransact checks the interface token and reads each
 * transaction's arguments from the Parcel in the order the sender wrote them. For most codes it
 * then wraps the arguments in a Runnable and posts it to a Handler bound to the main Looper, so
 * the callback runs on the UI thread. Code 7 is the exception: it calls extraCallbackWithResult
 * directly on the calling Binder thread, because its result must be written to the reply before
 * the transaction returns.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsCallbackStub extends Binder implements ICustomTabsCallback {
    /**
     * May be null; every dispatch branch in onTransact checks it before posting work or calling
     * it.
     */
    public final CustomTabsCallback callback;
    /**
     * Created on the main Looper in the constructor, so every posted event runs on the UI thread
     * no matter which Binder thread received the transaction.
     */
    public final Handler handler;

    public CustomTabsCallbackStub(CustomTabsCallback callback) {
        super();
        this.callback = callback;
        // Registering the descriptor lets queryLocalInterface on this binder return the stub
        // itself when the caller is in the same process, so that caller skips the Parcel round
        // trip.
        this.attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ICustomTabsCallback.DESCRIPTOR;
        // The range 1 through 16777215 runs from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION.
        // For those codes enforceInterface throws a SecurityException if the Parcel's token does
        // not match this descriptor; system codes such as INTERFACE_TRANSACTION skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // Answers the interface-name query with this descriptor, without touching the callback.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        // Copied to locals once so that every branch below works with the same references.
        final Handler handler = this.handler;
        final CustomTabsCallback callback = this.callback;

        switch (code) {
            case 2: {
                // Arguments are read before the null check, so the same Parcel fields are consumed
                // with or without a callback, in the order the sender wrote them: an int, then the
                // Bundle extras.
                final int value = data.readInt();
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                // Returns right after posting, so the event reaches the callback later on the main
                // thread and no reply data is written for this code.
                handler.post(
                        new NavigationEventRunnable(
                                this,
                                value,
                                extras,
                                7));
                return true;
            }
            case 3: {
                final String name = data.readString();
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new NamedEventRunnable(
                                this,
                                name,
                                extras,
                                0));
                return true;
            }
            case 4: {
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(
                            new MessageChannelReadyRunnable(
                                    24, this, extras, false));
                }
                // Unlike codes 2 and 3, this branch and code 5 write an empty exception header, so
                // a caller waiting on the reply sees success even when the callback is null.
                reply.writeNoException();
                return true;
            }
            case 5: {
                final String text = data.readString();
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(
                            new NamedEventRunnable(
                                    this,
                                    text,
                                    extras,
                                    1));
                }
                reply.writeNoException();
                return true;
            }
            case 6: {
                final int status = data.readInt();
                final Uri uri = (Uri) E3.b_2.b(data, Uri.CREATOR);
                // A boolean travels as an int, and any nonzero value means true.
                final boolean success = data.readInt() != 0;
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new RelationshipResultRunnable(
                                this, status, uri, success, extras));
                return true;
            }
            case 7: {
                final String name = data.readString();
                final Bundle args = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                // Runs synchronously rather than through the handler because the result Bundle
                // must exist before the reply is written; a null callback is treated the same as a
                // null result.
                final Bundle result = callback == null ? null : callback.extraCallbackWithResult(name, args);
                reply.writeNoException();
                // The reply is laid out as a no-exception header, then a presence flag: 1 followed
                // by the Bundle, or 0 alone. Write flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                    return true;
                }
                reply.writeInt(0);
                return true;
            }
            case 8: {
                final int firstValue = data.readInt();

                final int secondValue = data.readInt();
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new ActivityResizedRunnable(
                                this,
                                firstValue,
                                secondValue,
                                extras));
                return true;
            }
            case 9: {
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new CallbackEventRunnable(
                                this, extras, 1));
                return true;
            }
            case 10: {
                // Five ints are read in the sender's order before the Bundle. Swapping or skipping
                // any read would misalign every value after it.
                final int firstInt = data.readInt();

                final int secondInt = data.readInt();

                final int thirdInt = data.readInt();

                final int fourthInt = data.readInt();

                final int fifthInt = data.readInt();
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new CallbackEventRunnable(
                                this, firstInt, secondInt, thirdInt, fourthInt, fifthInt, extras));
                return true;
            }
            case 11: {
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new CallbackEventRunnable(
                                this, extras, 3));
                return true;
            }
            case 12: {
                final Bundle extras = (Bundle) E3.b_2.b(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new CallbackEventRunnable(
                                this, extras, 0));
                return true;
            }
        }
        // Any other code, including unknown ones, goes to Binder's default handling, which returns
        // false for codes it does not recognize.
        return super.onTransact(code, data, reply, flags);
    }
}
