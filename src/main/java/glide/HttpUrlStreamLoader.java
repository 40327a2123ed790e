package glide;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import app.delegates.DelegateHolder;

/** Loads http(s) URLs as streams, caching built URLs in the cache its holder keeps (target). */
public final class HttpUrlStreamLoader extends HttpGlideUrlLoader implements m1.r_2 {
    public final DelegateHolder cacheHolder;

    public HttpUrlStreamLoader(DelegateHolder cacheHolder) {
        super(cacheHolder == null ? null : (ModelCache) cacheHolder.target);
        this.cacheHolder = cacheHolder;
    }
}
