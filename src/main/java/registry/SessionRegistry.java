package registry;

import java.util.ArrayList;
import java.util.Collection;

import session.AdSessionRecord;

/** The ad sessions that are open now. */
public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    public final Collection<AdSessionRecord> sessions = new ArrayList<>();
}
