package store;

import app.coroutines.Completion;

import flow.DataStream;

import functions.CoroutineOperation;

/** The store that keeps the value: its stream, and update, which applies a transform and stores its result. */
public abstract class CoreStore {
    public final DataStream data;

    protected CoreStore(DataStream data) {
        this.data = data;
    }

    public abstract Object update(CoroutineOperation transform, Completion completion);
}
