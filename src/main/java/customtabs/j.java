package customtabs;

import android.content.ComponentName;

/** The client a CustomTabsServiceConnection hands over once the browser's service is bound. */
public final class j extends CustomTabsClient {
    public j(b.d_2 service, ComponentName componentName) {
        super(service, componentName);
    }
}
