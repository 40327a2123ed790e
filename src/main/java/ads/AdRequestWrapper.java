package ads;

import com.google.android.gms.ads.AdRequest;

/** An AdMob request built from its Builder. */
public class AdRequestWrapper extends AdRequest {
    public AdRequestWrapper(AdRequest.Builder builder) {
        super(builder);
    }
}
