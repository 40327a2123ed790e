package registry;

import android.webkit.WebView;

import org.json.JSONObject;

/** Calls the measurement script of an ad session's web view (its omidBridge). */
public final class SessionMessenger {
    public static final SessionMessenger instance = new SessionMessenger();

    /** Runs omidBridge.method(json, adSessionId) in the web view; nothing without a web view. */
    public void send(WebView webView, String method, String json, String adSessionId) {
        if (webView == null) {
            return;
        }
        String script = "if(window.omidBridge!==undefined){omidBridge." + method + "("
                + json + "," + JSONObject.quote(adSessionId) + ")}";
        webView.evaluateJavascript(script, null);
    }
}
