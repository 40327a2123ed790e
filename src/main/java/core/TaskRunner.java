package core;

/** Runs one job at a time and tells a callback; RunnableDispatcher case 1 ends it. */
public class TaskRunner {
    public ActiveJob activeJob;
    public Runnable callback;
}
