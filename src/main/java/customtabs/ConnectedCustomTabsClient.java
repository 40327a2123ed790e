package customtabs;

import android.content.ComponentName;

/** The client a CustomTabsServiceConnection hands over once the browser's service is bound. */
public final class ConnectedCustomTabsClient extends CustomTabsClient {
    public ConnectedCustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
