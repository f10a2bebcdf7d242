/*
 * Names a setting by key; Jackson writes it through SimpleSettingSerializer, which may swap the
 * key for a per-user value.
 */
package de.solnotor.bpc.module.simple;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(using = SimpleSettingSerializer.class)
public class SimpleSetting {
    private final String key;

    public SimpleSetting(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
