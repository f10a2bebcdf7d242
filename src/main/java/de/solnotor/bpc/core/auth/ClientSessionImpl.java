/*
 * Holds a session identifier fixed at construction and returns it unchanged whenever the
 * UserSession id is asked for.
 */
package de.solnotor.bpc.core.auth;

import de.solnotor.bpc.api.auth.UserSession;

public class ClientSessionImpl implements UserSession {
    private final String sessionId;

    public ClientSessionImpl(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }
}
