package com.meltevia.integrate.bean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK settings, one string value per key, as read from the manifest's meta-data.
 */
public class SDKConfigData {

    private final Map<String, String> values;

    public SDKConfigData(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public String getValue(String key) {
        return values.get(key);
    }

    public String toJsonString() {
        return new JSONObject(values).toString();
    }
}
