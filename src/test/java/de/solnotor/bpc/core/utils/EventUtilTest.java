/*
 * Checks that EventUtil turns an OSGi event into JSON holding its topic and properties, each shown
 * as text, and that a SimpleSetting property becomes a per-user value only when both a session and
 * a manager are given.
 */
package de.solnotor.bpc.core.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.solnotor.bpc.api.Module;
import de.solnotor.bpc.core.auth.ClientSessionImpl;
import de.solnotor.bpc.module.simple.SimpleSetting;

import java.util.Map;

import org.junit.Test;
import org.osgi.service.event.Event;

public class EventUtilTest {
    private final ClientSessionImpl session = new ClientSessionImpl("s1");
    private final Event event = new Event("a/b", Map.of("m", new Module() {
        @Override
        public String toString() {
            return "mod";
        }
    }, "c", session, "s", new SimpleSetting("key")));

    @Test
    public void writesEvent() throws Exception {
        final String json = EventUtil.eventAsJsonString(event);
        assertTrue(json, json.contains("\"topic\":\"a/b\"") && json.contains("\"m\":\"mod\"")
                && json.contains("\"c\":\"s1\"") && json.contains("\"s\":\"key\""));
        // The topic appears only as the topic field, not as the event.topics property.
        assertFalse(json.contains("event.topics"));
    }

    @Test
    public void writesSettingAsUserValue() throws Exception {
        // The lambda acts as the ModuleManager, so session s1 and key key give s1key.
        assertTrue(EventUtil.eventAsJsonString(event, session, (user, key) -> user.getSessionId() + key).contains("\"s\":\"s1key\""));
        // With a null manager the setting falls back to its bare key.
        assertTrue(EventUtil.eventAsJsonString(event, session, null).contains("\"s\":\"key\""));
    }
}
