/*
 * Writes a SimpleSetting as the value a module manager reports for the current user, or as its
 * bare key when no user context is present. The writer must run with the config built by
 * getSerializationConfig, which stores the session and manager as attributes keyed by their
 * interface classes; serialize reads them back through the provider.
 */
package de.solnotor.bpc.module.simple;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import de.solnotor.bpc.api.ModuleManager;
import de.solnotor.bpc.api.auth.UserSession;

import java.io.IOException;

public class SimpleSettingSerializer extends StdSerializer<SimpleSetting> {
    public SimpleSettingSerializer() {
        super(SimpleSetting.class);
    }

    // Carried as config attributes, for serialize() to read.
    public static SerializationConfig getSerializationConfig(ObjectMapper mapper, UserSession userSession, ModuleManager moduleManager) {
        return mapper.getSerializationConfig().withAttribute(UserSession.class, userSession).withAttribute(ModuleManager.class, moduleManager);
    }

    @Override
    public void serialize(SimpleSetting setting, JsonGenerator gen, SerializerProvider provider) throws IOException {
        final UserSession userSession = (UserSession) provider.getAttribute(UserSession.class);
        final ModuleManager moduleManager = (ModuleManager) provider.getAttribute(ModuleManager.class);
        // Without a user to ask for, the setting is written as its key.
        provider.defaultSerializeValue(userSession == null || moduleManager == null ? setting.getKey()
                : moduleManager.getSettingValue(userSession, setting.getKey()), gen);
    }
}
