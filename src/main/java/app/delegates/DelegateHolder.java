/*
 * Acts as one callback object for many unrelated interfaces: menu presenter callbacks, a provider,
 * ad-load and banner-request callbacks, loader and data-fetcher factories, window insets and an
 * impression timer. Each method casts target to the type it needs, and several switch on kind. A
 * holder must therefore be built with the kind and target that match the interface it is
 * registered under, or a ClassCastException follows. kind is fixed, while target is the only other
 * state and is not final.
 */
package app.delegates;

import inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import inappmessaging.ImpressionTimerCallback;
import inappmessaging.InAppMessage;
import inappmessaging.Logging;
import inappmessaging.TimerCallback;

import banner.AdRequestConfig;

import C5.n_2;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.ads.nw;

import actionbar.ActionMenuHost;
import actionbar.ToolbarActionBar;
import actionbar.ToolbarCallbackWrapper;

import unityads.ScarAdLoad;
import unityads.ScarAdMetadata;
import unityads.ScarAdapterBase;
import unityads.ScarLoadListener;
import banner.AdRequestFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import m1.C_2;
import m1.s;
import m1.x_2;

import o.D_2;
import o.f_2;
import o.g_2;
import o.k_2;
import o.w_2;

import p.I0;
import p.m_2;

import glide.HttpUrlStreamLoader;
import popupmenu.SubMenuHoverRunnable;
import snackbar.BottomBarInsetMargins;
import t2.j;

public final class DelegateHolder
        implements
            w_2,
            k_2,
            inject.Provider,
            nw,
            ScarLoadListener,
            s,
            m1.a_2,
            C_2,
            I0,
            m_2,
            OnApplyWindowInsetsListener,
            TimerCallback {
    public final int kind;
    public Object target;
    public DelegateHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds its own target from kind. The holder of kind 8 nested for kind 11 is what the default
     * branch of g later wraps, and kind 20 leaves target null.
     */
    public DelegateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
               target = new DelegateHolder(8);
               break;
            case 20:
               break;
            case 22:
               // The third argument true orders iteration by access, least recently accessed
               // first.
               target = new LinkedHashMap<>(0, 0.75f, true);
               break;
            default:
               target = new m1.o_2(0, 500L);
        }
    }
    @Override
    public AdRequestConfig a_6() {
	    AdRequestFactory u = ((AdRequestFactory) target);
	    // Requests the "BANNER" format on the factory's own context with an empty extras Bundle,
	    // then returns what d() gives on the result's W field.
	    return (AdRequestConfig) u.newRequest(u.context, null, "BANNER", null, null, 0,
	            null, new Bundle(),
	            null).W.d();
    }

    @Override
    public Object get() {
    	n_2 obj = (n_2) target;

        // Returns a new object on every call, and nothing is cached between calls.
        return new i1.i_2((j) obj.d, (G2.e_2) obj.b);
    }

    @Override
    public void c(o.m_2 menu, boolean allMenusAreClosing) {
    	// Kind 1 hands the menu to an ActionMenuHost. Every other kind expects a p.j target.
    	switch (kind) {
    		case 1: ((ActionMenuHost) target).checkCloseActionMenu(menu); return;
    		default: {
	            // A D_2 submenu first has c(false) applied through its W field. A null B callback
	            // then ends the call without further work.
	            if (menu instanceof D_2) {
	                (((D_2)menu).W).k().c(false);
	            }
	
	            w_2 callback = ((p.j) target).B;
	            if (callback == null) {
	                return;
	            }
	
	            callback.c(menu, allMenusAreClosing);
            }
    	}
    }

    @Override public void d() {
        ImpressionTimerCallback m = (ImpressionTimerCallback) target;
        final InAppMessage message = m.display.G;
        // Both the displayed message G and the callbacks H must be set, otherwise the timer's end
        // is ignored.
        if (message != null && m.display.H != null) {
            Logging.logi(
                    "Impression timer onFinish for: ".concat(
                            message.campaignMetadata.campaignId));
            FirebaseInAppMessagingDisplayCallbacks listener = m.display.H;
            listener.b();
        }
    }

    @Override
    public m1.r_2 g(x_2 factory) {
        // Kind 9 fetches a Uri-to-InputStream loader from the factory and pairs it with the
        // Resources target. The default wraps a DelegateHolder target.
        switch (kind) {
            case 10: return new m1.D_2(this);
            case 7:
                AssetManager au = ((AssetManager) target);
                return new m1.b_2(0, au, this);
            case 9:
                m1.r_2 uriLoader = factory.c(Uri.class, InputStream.class);
                Resources r = (Resources) target;
                return new m1.b_2(
                        r,
                        uriLoader);
            default: return new HttpUrlStreamLoader(((DelegateHolder) target));
        }
    }
    @Override
    public void e(o.m_2 topCallbackMenu, o.o_2 toDismiss) {
        g_2 presenter = (g_2) target;
        // Cancels only the callbacks posted with this menu as token, which is how h posts them.
        presenter.C.removeCallbacksAndMessages(topCallbackMenu);
    }

    @Override public void h(o.m_2 menu, o.o_2 toDismiss) {
    	// Drop all pending callbacks before scheduling the next menu
        g_2 presenter = (g_2) target;

        presenter.C.removeCallbacksAndMessages(null);

        final ArrayList<f_2> menuInfos = presenter.E;
        int i = 0;
        list: {
            final int count = menuInfos.size();
            for (; i < count; i++) {
                if (menu == menuInfos.get(i).b) {
                    break list;
                }
            }
            return;
        }
        // Example with entries 0, 1 and 2: if menu is in entry 1, nextInfo is entry 2, and if it
        // is in entry 2, nextInfo is null. If no entry holds it, the method returned above without
        // posting anything.
        i++;
        f_2 nextInfo = i < menuInfos.size() ?
                menuInfos.get(i) : null;

            SubMenuHoverRunnable a = new SubMenuHoverRunnable(this, nextInfo, toDismiss, menu, 21);
            // Posted 200 ms ahead on the uptime clock with menu as the token, so e can cancel it.
            presenter.C.postAtTime(a, menu,
                    SystemClock.uptimeMillis() + 200L);

    }
    @Override public boolean i(o.m_2 menu, MenuItem item) {
        // Always reports the item as not handled.
        return false;
    }
    @Override public WindowInsetsCompat onApplyWindowInsets(
                              View v, WindowInsetsCompat i) {
        BottomBarInsetMargins b = (BottomBarInsetMargins) target;
        // Saves the bottom, left and right system insets on the target before e() runs, and the
        // insets are returned unchanged.
        b.extraBottomInset = i.getSystemWindowInsetBottom();
        b.extraLeftInset = i.getSystemWindowInsetLeft();
        b.extraRightInset = i.getSystemWindowInsetRight();
        b.e();
        return i;
    }
    @Override
    public boolean n(o.m_2 subMenu) {
        switch (kind) {
            case 1: {
                Window.Callback cb =
                        (((ActionMenuHost) target).window).getCallback();
                // Kind 1 returns true even when the window has no callback.
                if (cb != null) {
                    cb.onMenuOpened(
                            108,
                            subMenu);
                }
                return true;
            }
            default: {
		        p.j invokingItem = ((p.j) target);
		        // The item's own submenu z is refused. Other submenus go to B, and the result is
		        // false when B is null.
		        if (subMenu == invokingItem.z) {
		            return false;
		        }
		
		        w_2 cb = invokingItem.B;
		        return cb != null && cb.n(subMenu);
	        }
        }
    }
    @Override
    public com.bumptech.glide.load.data.e_2 k(Uri uri) {
		return new com.bumptech.glide.load.data.a_2(
				(ContentResolver) target, uri, 1);
	}

	@Override
	public com.bumptech.glide.load.data.e_2
	l(AssetManager ua, String av) {
		return new com.bumptech.glide.load.data.k_2(
				ua, av, 1);
	}

	@Override
	public void o(o.m_2 menu) {
		ToolbarActionBar holder = (ToolbarActionBar) target;
		// When p() is true the panel is reported closed. Otherwise onMenuOpened follows only if
		// onPreparePanel returns true.
		boolean goingBack = holder.a.a.p();
		ToolbarCallbackWrapper win = holder.windowCallback;
		if (goingBack) {
		    win.onPanelClosed(
		            108, menu);
		} else {
		    if (win.onPreparePanel(0, null, menu)) {
                win.onMenuOpened(
                        108, menu);
            }
		}
	}
	@Override public void onAdLoaded() {
		// All three kinds store y under its placement id and differ only in the cast of y. ConcurrentHashMap
		// throws on a null key or value, and a repeated key replaces the earlier entry.
		switch (kind) {
			case 6:
		    	ScarAdLoad b = (ScarAdLoad) target;
			    ((ScarAdapterBase)(b.adapter)).loadedAds
			        .put(((ScarAdMetadata) b.metadata).placementId,
			        (m5.f_2) b.y);
				return;
			case 13:
		    	ScarAdLoad c = (ScarAdLoad) target;
			    ((ScarAdapterBase)(c.adapter)).loadedAds
			        .put(((ScarAdMetadata) c.metadata).placementId,
			        (q5.d_2) c.y);
				return;
			default:
		    	ScarAdLoad e = (ScarAdLoad) target;
			    ((ScarAdapterBase)(e.adapter)).loadedAds
			        .put(((ScarAdMetadata) e.metadata).placementId,
			        (u5.c_2) e.y);
				return;
		}
			
	}
}
