/*
 * Looks up the value of a setting by key for one user session.
 */
package de.solnotor.bpc.api;

import de.solnotor.bpc.api.auth.UserSession;

public interface ModuleManager {
    Object getSettingValue(UserSession userSession, String key);
}
