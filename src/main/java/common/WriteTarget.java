package common;

import storage.KeysWriter;

/** Where a session's keys go: the writer and the session id. */
public class WriteTarget {
    public final KeysWriter writer;
    public final String sessionId;

    public WriteTarget(KeysWriter writer, String sessionId) {
        this.writer = writer;
        this.sessionId = sessionId;
    }
}
