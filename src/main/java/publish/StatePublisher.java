package publish;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Publishes an ad session's state to its web view: the state last sent (2 hierarchy update,
 * 3 hierarchy set) and the time it was set from.
 */
public final class StatePublisher {
    public final String adSessionId;
    public final WeakReference<WebView> webViewRef;
    public long timestamp;
    public int state;

    public StatePublisher(WebView webView, String adSessionId, long timestamp) {
        this.webViewRef = new WeakReference<>(webView);
        this.adSessionId = adSessionId;
        this.timestamp = timestamp;
    }

    public WebView getWebView() {
        return webViewRef.get();
    }
}
