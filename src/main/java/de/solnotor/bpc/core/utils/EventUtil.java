/*
 * Turns an OSGi event into a JSON string holding a "topic" field and a "properties" map. Module
 * values become their toString text, ClientSessionImpl values become their session id, and other
 * values pass through unchanged. When both a user session and a module manager are given, the
 * Jackson mapper gets a serialization config built from them; otherwise default settings apply.
 */
package de.solnotor.bpc.core.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.solnotor.bpc.api.ModuleManager;
import de.solnotor.bpc.api.auth.UserSession;
import de.solnotor.bpc.core.auth.ClientSessionImpl;
import de.solnotor.bpc.module.simple.SimpleSettingSerializer;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.osgi.service.event.Event;

public class EventUtil {
    private static final Logger LOG = Logger.getLogger(EventUtil.class.getName());

    public static String eventAsJsonString(Event event) throws JsonProcessingException {
        LOG.info("eventAsJsonString event=" + event);
        // Passing nulls skips the custom mapper configuration below.
        return eventAsJsonString(event, null, null);
    }

    public static String eventAsJsonString(Event event, UserSession userSession, ModuleManager moduleManager) throws JsonProcessingException {
        LOG.info("eventAsJsonString event=" + event + ", userSession=" + userSession + ", moduleManager=" + moduleManager);
        final Map<String, Object> props = new HashMap<>();
        for(String propertyName : event.getPropertyNames()) {
            Object propertyValue = event.getProperty(propertyName);
            if (propertyValue instanceof de.solnotor.bpc.api.Module) {
                props.put(propertyName, propertyValue.toString());
            } else if (propertyValue instanceof ClientSessionImpl) {
                final ClientSessionImpl clientSession = (ClientSessionImpl) propertyValue;
                props.put(propertyName, clientSession.getSessionId());
            } else {
                props.put(propertyName, propertyValue);
            }
        }
        // The topic is already written under "topic", so the standard event.topics entry would
        // duplicate it.
        props.remove("event.topics");

        Map<String, Object> eventProps = new HashMap<>();
        eventProps.put("topic", event.getTopic());
        eventProps.put("properties", props);

        // A fresh mapper per call keeps any config set below from reaching other calls.
        ObjectMapper mapper = new ObjectMapper();
        // If either argument is null, the custom config is skipped entirely.
        if (userSession != null && moduleManager != null) {
            mapper.setConfig(SimpleSettingSerializer.getSerializationConfig(mapper, userSession, moduleManager));
        }
        return mapper.writeValueAsString(eventProps);
    }
}
