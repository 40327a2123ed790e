/*
 * Finds a browser package that supports Custom Tabs and opens sessions on an already bound Custom
 * Tabs service. getPackageName is static and needs only a Context. newSession uses the service and
 * component name given to the constructor, and passes both to the CustomTabsSession it creates.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomTabsClient {

    public final ICustomTabsService service;

    public final ComponentName componentName;

    public CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static String getPackageName(Context context) {
        PackageManager pm = context.getPackageManager();

        List<String> packages = new ArrayList<>();

        // Only the single default handler for a bare http VIEW intent is considered, so packages
        // holds zero or one entry.
        ResolveInfo defaultViewHandlerInfo =
                pm.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0);

        if (defaultViewHandlerInfo != null) {
            String packageName = defaultViewHandlerInfo.activityInfo.packageName;
            packages = new ArrayList<>(packages.size() + 1);
            packages.add(packageName);
        }

        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");

        // A package qualifies only if it also resolves the Custom Tabs service action; when none
        // does, the method falls through and returns null.
        for (String packageName : packages) {
            serviceIntent.setPackage(packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return packageName;
            }
        }

        // From API 30, package visibility filtering can hide other apps' components from these
        // queries, which is why the warning is limited to those versions.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries>"
                    + " element to your manifest. See the docs for"
                    + " CustomTabsClient#getPackageName.");
        }

        return null;
    }

    public final CustomTabsSession newSession(CustomTabsCallback callback) {
        CustomTabsCallbackStub callbackStub = new CustomTabsCallbackStub(callback);
        ICustomTabsService client = service;
        try {
            // A false answer from the service and a RemoteException both yield null, so callers
            // must check the result before using a session.
            if (!((ICustomTabsServiceProxy) client).newSession(callbackStub)) return null;
        } catch (RemoteException e) {
            return null;
        }
        return new CustomTabsSession(client, callbackStub, componentName);
    }
}
