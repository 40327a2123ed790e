package p6;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.iterable.IterableAdapter;

/** Walks the array a kind-1 IterableAdapter holds, from the first element to the last. */
public final class a_2 implements Iterator {
    public final Object[] array;
    public int index;

    public a_2(IterableAdapter adapter) {
        this.array = (Object[]) adapter.source;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
