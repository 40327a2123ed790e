package session;

import publish.StatePublisher;

/** One open ad session: its id and the publisher of its state. */
public final class AdSessionRecord {
    public final String sessionId;
    public final StatePublisher publisher;

    public AdSessionRecord(String sessionId, StatePublisher publisher) {
        this.sessionId = sessionId;
        this.publisher = publisher;
    }
}
