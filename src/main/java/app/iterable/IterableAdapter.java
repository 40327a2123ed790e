/*
 * Exposes a source as a Kotlin Sequence. Kind 0 iterates an Iterable, 1 builds an ArrayIterator
 * over this adapter, and other kinds return the source Iterator itself, the same object on every
 * call.
 */
package app.iterable;

import java.util.Iterator;

public final class IterableAdapter implements kotlin.sequences.Sequence {
    public final int kind;
	public final Object source;
    public IterableAdapter(Object source, int kind) {
    	this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
    	switch (kind) {
    		case 0: return ((Iterable) source).iterator();
    		case 1: return new ArrayIterator(this);
    		default: return (Iterator) source;
    	}
    }
}
