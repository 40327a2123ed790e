package core;

/** Something that refreshes itself when RunnableDispatcher case 2 runs. */
public interface Updater {
    void update();
}
