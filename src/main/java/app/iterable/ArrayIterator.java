package app.iterable;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.iterable.IterableAdapter;

/** Walks the array a kind-1 IterableAdapter holds, from the first element to the last. */
public final class ArrayIterator implements Iterator {
    public final Object[] array;
    public int index;

    public ArrayIterator(IterableAdapter adapter) {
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
