/*
 * Holds one Custom Tabs session: the service, the callback stub that identifies the session to it,
 * and the component name. mayLaunchUrl sends a URL hint to the service under a lock, with an empty
 * Bundle of extras.
 */
package customtabs;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class CustomTabsSession {
    public final Object lock = new Object();
    public final ICustomTabsService service;
    public final CustomTabsCallbackStub callback;
    public final ComponentName componentName;

    public CustomTabsSession(
            ICustomTabsService service, CustomTabsCallbackStub callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    public final void mayLaunchUrl(String url) {
        Bundle extras = new Bundle();
        synchronized (lock) {
            // Calls on one session are serialized by lock; a RemoteException is swallowed, so a
            // failed hint goes unreported.
            try {
                ((ICustomTabsServiceProxy) service).mayLaunchUrl(callback, url, extras);
            } catch (RemoteException ignore) {
            }
        }
    }
}
