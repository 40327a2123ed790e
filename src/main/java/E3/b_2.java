package E3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.coroutines.CoroutineContext;

import j6.j;

/** Static helpers: the default get/minusKey/plus of a context element, and nullable parcel reads. */
public final class b_2 {
    private b_2() {
    }

    /** An element holds only itself, under its own key. */
    public static CoroutineContext.Element t(CoroutineContext.Element element, CoroutineContext.Key key) {
        return element.getKey().equals(key) ? element : null;
    }

    /** Removing an element's own key leaves the empty context; any other key leaves the element. */
    public static CoroutineContext y(CoroutineContext.Element element, CoroutineContext.Key key) {
        return element.getKey().equals(key) ? j.x : element;
    }

    /** Adds context to element, each of its elements replacing any element under the same key. */
    public static CoroutineContext z(CoroutineContext.Element element, CoroutineContext context) {
        return context == j.x ? element : (CoroutineContext) context.fold(element, j6.b_2.z);
    }

    /** Reads the presence flag, then the object when the flag is not 0; null otherwise. */
    public static Object b(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
