package flow.bridge;

import app.coroutines.Completion;

import functions.CoroutineOperation;

/**
 * The transform FlowDataSource hands to its store: it runs the caller's operation on the current
 * value. completion is the continuation the transform was created for (null for a fresh one).
 */
public final class UpdateTransform implements CoroutineOperation {
    public final CoroutineOperation operation;
    public final Completion completion;

    public UpdateTransform(CoroutineOperation operation, Completion completion) {
        this.operation = operation;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return operation.invoke(value, continuation);
    }
}
