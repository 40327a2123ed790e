/*
 * Turns a bound Custom Tabs service into a client object for subclasses. When the service
 * connects, onServiceConnected converts the raw IBinder into an ICustomTabsService. That is either
 * the in-process implementation or a proxy around the remote binder, and it is handed with the
 * component name to onCustomTabsServiceConnected.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    public Context appContext;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // appContext must be assigned before the binding completes; otherwise the connection fails
        // with an IllegalStateException.
        if (appContext == null) {
            throw new IllegalStateException(
                    "Custom Tabs Service connected before an application"
                            + "context has been provided.");
        }
        // reads the stub's static field; the value itself is not used
        int stubValue = ICustomTabsServiceStub.x;
        ICustomTabsService client;
        // A null binder is passed on as a null client rather than rejected, so subclasses receive
        // a client whose service may be null.
        if (service == null) {
            client = null;
        } else {
            // use the local implementation if the binder lives in this process, otherwise wrap it in a proxy
            IInterface localInterface = service.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof ICustomTabsService) {
                client = (ICustomTabsService) localInterface;
            } else {
                ICustomTabsServiceProxy proxy = new ICustomTabsServiceProxy();
                proxy.remote = service;
                client = proxy;
            }
        }
        onCustomTabsServiceConnected(new ConnectedCustomTabsClient(client, name));
    }

    public abstract void onCustomTabsServiceConnected(ConnectedCustomTabsClient client);
}
