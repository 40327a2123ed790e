package flow.bridge;

import app.coroutines.Completion;

import flow.DataStream;

import functions.CoroutineOperation;

import store.CoreStore;
import store.ValueStore;

/**
 * Wraps a store: updates go through to it, and its data is exposed as is.
 */
public final class FlowDataSource implements ValueStore {

  public final CoreStore source;

  public FlowDataSource(CoreStore source) {
    this.source = source;
  }

  @Override
  public final Object update(CoroutineOperation operation, Completion completion) {
    // The operation is wrapped in UpdateTransform with a null second argument. The source's return
    // value passes through unchanged.
    return source.update(new UpdateTransform(operation, null), completion);
  }

  @Override
  public final DataStream getData() {
    // The source's stream is returned directly.
    return source.data;
  }
}
