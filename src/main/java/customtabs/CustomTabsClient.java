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

import customtabs.a_2;

public abstract class CustomTabsClient {

    public final b.d_2 service;

    public final ComponentName componentName;

    public CustomTabsClient(b.d_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Only the default handler for an http VIEW intent is checked. Its package is returned only if
     * it also resolves the Custom Tabs service action; otherwise the result is null.
     */
    public static String getPackageName(Context context) {
        PackageManager pm = context.getPackageManager();

        List<String> packages = new ArrayList<>();

        ResolveInfo defaultViewHandlerInfo =
                pm.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0);

        if (defaultViewHandlerInfo != null) {
            String packageName = defaultViewHandlerInfo.activityInfo.packageName;
            packages = new ArrayList<>(packages.size() + 1);
            packages.add(packageName);
        }

        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");

        for (String packageName : packages) {
            serviceIntent.setPackage(packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return packageName;
            }
        }

        // From API 30, package visibility rules can hide these results unless the manifest
        // declares queries.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries>"
                    + " element to your manifest. See the docs for"
                    + " CustomTabsClient#getPackageName.");
        }

        return null;
    }

    /**
     * Returns null if the service refuses the callback or the remote call fails.
     */
    public final CustomTabsSession newSession(a_2 callback) {
        CustomTabsCallbackStub callbackStub = new CustomTabsCallbackStub(callback);
        b.d_2 client = service;
        try {
            if (!((b.b_2) client).L(callbackStub)) return null;
        } catch (RemoteException e) {
            return null;
        }
        return new CustomTabsSession(client, callbackStub, componentName);
    }
}
