package core;

import jobstate.JobState;

/** A running job of a TaskRunner; its state is a JobState. */
public class ActiveJob {
    public final Object state = new JobState();

    /** Marks the job finished. */
    public void finish() {
        ((JobState) state).finished = true;
    }
}
