package jobstate;

/** Whether a job was cancelled or has finished. */
public class JobState {
    public boolean cancelled;
    public boolean finished;
}
