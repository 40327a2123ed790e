package m1;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

/** Builds the fetcher of one local Uri. */
public interface C_2 {
    e_2 k(Uri uri);
}
