/*
 * Represents a user session that can report its own session identifier.
 */
package de.solnotor.bpc.api.auth;

public interface UserSession {
    String getSessionId();
}
