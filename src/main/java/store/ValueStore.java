package store;

import app.coroutines.Completion;

import flow.DataStream;

import functions.CoroutineOperation;

/** A store of one value: its stream, and atomic updates through a suspending transform (DataStore). */
public interface ValueStore {
    Object update(CoroutineOperation operation, Completion completion);

    DataStream getData();
}
