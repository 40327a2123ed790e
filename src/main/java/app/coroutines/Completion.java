package app.coroutines;

import kotlin.coroutines.Continuation;

/** The continuation a suspending call resumes when its result is ready. */
public interface Completion<T> extends Continuation<T> {
}
